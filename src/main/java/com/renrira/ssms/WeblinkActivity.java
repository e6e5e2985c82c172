package com.renrira.ssms;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.util.Util;

/**
 * Opens a web link menu's address, its "url" parameter, in the browser.
 */
public class WeblinkActivity {

    public static void openWebLinkInBrowser(Context context, JsonObject parameters) {
        Util.openInBrowser(context, parameters.get("url").getAsString());
    }
}
