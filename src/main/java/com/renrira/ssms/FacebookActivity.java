/*
 * Opens the school's Facebook address, kept in the facebook_url string resource, in the device's
 * browser.
 */
package com.renrira.ssms;

import android.content.Context;

import com.renrira.ssms.util.Util;

public class FacebookActivity {

    public static void openFacebookLink(Context context) {
        Util.openInBrowser(context, context.getString(R.string.facebook_url));
    }
}
