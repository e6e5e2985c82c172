package com.renrira.ssms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.base.BaseActivity;

/**
 * The sign-in screen; signing in itself is not part of this part of the app.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("Login", null, false);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
