/*
 * Keeps a set of permission names in the private "permission_sdk" preferences file, adding to it
 * and handing out copies of it.
 */
package com.torsavex.awesome.permission.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PrefsUtil {

    public static final String PRE_FILE_NAME = "permission_sdk";
    public static final String KEY_REQUESTED_PERMISSION = "requested_permission_set";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PRE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void addRequestedPermissions(Context context, List<String> permissions) {
        SharedPreferences prefs = getPreferences(context);
        // The stored set is copied before adding, because a set returned by getStringSet must not
        // be modified. Duplicates merge, so adding [A, B] to {A} stores {A, B}.
        Set<String> requestedPermissions = prefs.getStringSet(KEY_REQUESTED_PERMISSION, new HashSet<String>());
        if (requestedPermissions == null) {
            requestedPermissions = new HashSet<>();
        } else {
            requestedPermissions = new HashSet<>(requestedPermissions);
        }
        requestedPermissions.addAll(permissions);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(KEY_REQUESTED_PERMISSION, requestedPermissions);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after it already sees the new set.
        editor.apply();
    }

    public static Set<String> getRequestedPermissions(Context context) {
        SharedPreferences prefs = getPreferences(context);
        Set<String> requestedPermissions = prefs.getStringSet(KEY_REQUESTED_PERMISSION, new HashSet<String>());
        // Returns a fresh copy, so callers may change it without touching the stored data.
        return requestedPermissions == null ? new HashSet<String>() : new HashSet<String>(requestedPermissions);
    }

}
