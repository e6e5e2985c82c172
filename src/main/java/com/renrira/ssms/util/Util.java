/*
 * Holds helpers used across the app: one shared Gson for all JSON, the signed-in user read from
 * the preferences, short toasts, model conversion through a JSON tree, and opening an address in
 * the browser.
 */
package com.renrira.ssms.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renrira.ssms.user.model.User;

public class Util {

    public static final Gson GSON = new Gson();

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public static User getUser(Context context) {
        // With no "user" key the default is null, and Gson's fromJson returns null for a null
        // string.
        return GSON.fromJson(PreferencesUtil.get(context).getString("user", null), User.class);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static <T> T convert(Object object, Class<T> type) {
        // Converts by a round trip through a JsonElement, matching fields by name; for example, a
        // CategoryModel becomes the JsonObject sent as an update's body.
        return GSON.fromJson(GSON.toJsonTree(object), type);
    }

    public static void openInBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
