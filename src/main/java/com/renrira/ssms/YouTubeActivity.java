package com.renrira.ssms;

import android.content.Context;

import com.renrira.ssms.R;
import com.renrira.ssms.util.Util;

/**
 * Opens the school's YouTube channel in the browser.
 */
public class YouTubeActivity {

    public static void openYouTubeLink(Context context) {
        Util.openInBrowser(context, context.getString(R.string.youtube_url));
    }
}
