/*
 * Opens the school's website, the website_url string resource, in the device's browser.
 */
package com.renrira.ssms;

import android.content.Context;

import com.renrira.ssms.util.Util;

public class WebsiteActivity {

    public static void openWebsite(Context context) {
        Util.openInBrowser(context, context.getString(R.string.website_url));
    }
}
