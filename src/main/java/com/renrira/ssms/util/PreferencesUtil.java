package com.renrira.ssms.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, where sign-in leaves the user ("user") and the users cached on this
 * device ("users") as JSON.
 */
public class PreferencesUtil {

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("ssms", Context.MODE_PRIVATE);
    }

    public static void clear(Context context) {
        get(context).edit().clear().apply();
    }
}
