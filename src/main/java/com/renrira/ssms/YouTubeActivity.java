/*
 * Opens the address kept in the youtube_url string resource in the device's browser.
 */
package com.renrira.ssms;

import android.content.Context;

import com.renrira.ssms.util.Util;

public class YouTubeActivity {

    public static void openYouTubeLink(Context context) {
        Util.openInBrowser(context, context.getString(R.string.youtube_url));
    }
}
