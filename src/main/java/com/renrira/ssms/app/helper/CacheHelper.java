/*
 * Reads and rewrites the users cached on this device, a JSON array stored under the "users"
 * preference key. Removal loads the whole list, drops the matching users and writes what is left
 * back as JSON.
 */
package com.renrira.ssms.app.helper;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.PreferencesUtil;
import com.renrira.ssms.util.Util;

import java.util.List;

public class CacheHelper {

    public static List<User> getUserList(Context context) {
        // A missing key reads as "[]", so the result is an empty list rather than null.
        return Util.GSON.fromJson(PreferencesUtil.get(context).getString("users", "[]"), new TypeToken<List<User>>() {
        }.getType());
    }

    public static void removeUserFromCache(Context context, long userPk, boolean notify) {
        List<User> users = getUserList(context);
        // Every user with that pk is dropped, so duplicates go too; an unknown pk leaves the list
        // as it was, and it is still written back.
        users.removeIf(user -> user.getUser_pk() == userPk);
        PreferencesUtil.get(context).edit().putString("users", Util.GSON.toJson(users)).apply();
    }
}
