/*
 * Opens the address kept in the instagram_url string resource in the device's browser, through
 * Util.openInBrowser.
 */
package com.renrira.ssms;

import android.content.Context;

import com.renrira.ssms.util.Util;

public class InstagramActivity {

    public static void openLink(Context context) {
        Util.openInBrowser(context, context.getString(R.string.instagram_url));
    }
}
