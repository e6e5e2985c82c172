/*
 * Turns a tapped menu into navigation from the menu's target activity class. Payment, web link,
 * website and social targets each go to a dedicated static opener. Any other class is started by
 * an Intent carrying the menu's label and parameters, and a null class shows a Coming Soon dialog.
 * A flag ignores repeat taps until one second after the last handled one.
 */
package com.renrira.ssms.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.renrira.ssms.FacebookActivity;
import com.renrira.ssms.InstagramActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.WeblinkActivity;
import com.renrira.ssms.WebsiteActivity;
import com.renrira.ssms.YouTubeActivity;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.fees.PayFeeOnline;
import com.renrira.ssms.util.Util;

public class MenuClickHelper {

    private final Context context;

    /**
     * Set when a click is accepted and cleared by the reset posted in the finally block.
     */
    private boolean executing;

    public MenuClickHelper(Context context) {
        this.context = context;
    }

    public void handleMenuClick(Menu menu) {
        // With taps at 0 ms and 300 ms, the second returns here. A tap at 1200 ms is handled
        // because the reset ran at about 1000 ms.
        if (executing) {
            return;
        } else {
            executing = true;
        }

        try {
            Class targetClass = menu.getAppMenu().getTargetActivityClass();
            if (targetClass != null) {
                if (targetClass == PayFeeOnline.class) {
                    PayFeeOnline.makePayment(context);
                } else if (targetClass == WeblinkActivity.class) {
                    // A web link cannot open without its parameters, so a missing set only shows a
                    // toast.
                    if (menu.getParameters() == null) {
                        Util.showToast(context, "Link is not defined");
                    } else {
                        JsonObject parameters = Util.convert(menu.getParameters(), JsonObject.class);
                        WeblinkActivity.openWebLinkInBrowser(context, parameters);
                    }
                } else if(targetClass == WebsiteActivity.class) {
                    WebsiteActivity.openWebsite(context);
                } else if(targetClass == FacebookActivity.class) {
                    FacebookActivity.openFacebookLink(context);
                } else if (targetClass == YouTubeActivity.class) {
                    YouTubeActivity.openYouTubeLink(context);
                } else if (targetClass == InstagramActivity.class) {
                    InstagramActivity.openLink(context);
                } else {
                    // The started activity receives the label as menu_name, and menu_parameters is
                    // added only when parameters exist.
                    Intent intent = new Intent(context, targetClass);
                    intent.putExtra("menu_name", menu.getLabel());
                    if (menu.getParameters() != null) {
                        intent.putExtra("menu_parameters", menu.getParameters());
                    }
                    context.startActivity(intent);
                }

            } else {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle("Coming Soon");
                builder.setIcon(R.drawable.alert);
                builder.setPositiveButton("Ok", (dialog, which) -> {

                });
                builder.show();
            }

        } finally {
            // Because it sits in finally, the flag is cleared even if opening the target throws.
            // Posting the reset with a delay keeps the guard up for a second.
            new Handler(Looper.getMainLooper()).postDelayed(() -> executing = false, 1000);
        }
    }

}
