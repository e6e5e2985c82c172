/*
 * Gives the app's screens a titled action bar whose up arrow closes the screen, and a blocking
 * progress dialog that is shown and hidden around slow work.
 */
package com.renrira.ssms.base;

import android.app.ProgressDialog;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /**
     * Titles the action bar; with showBack its back arrow closes the screen.
     */
    protected void setupToolbar(String title, String subtitle, boolean showBack) {
        // AppCompat returns null here when the theme has no action bar, so a subclass needs a
        // theme that provides one.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle);
        actionBar.setDisplayHomeAsUpEnabled(showBack);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes this screen, which returns to whichever screen started it rather than
        // to a fixed parent.
        finish();
        return true;
    }

    protected void showProgress(String message) {
        // The dialog is indeterminate and cannot be cancelled by the user, so it stays until
        // hideProgress dismisses it.
        progressDialog = ProgressDialog.show(this, null, message, true, false);
    }

    protected void hideProgress() {
        // Does nothing when showProgress was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
