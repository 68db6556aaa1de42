/*
 * Stores patch status in a preferences file named "patch_preference" through the multi-process
 * wrapper: a file path, an MD5 value, and serialized tracking records under caller-chosen keys.
 * One wrapper is created lazily with double-checked locking on the volatile field and reused by
 * every later call. Setters skip empty input, and getters return null when nothing is stored.
 */
package com.cylavik.common.data.tinker;

import android.content.Context;
import android.text.TextUtils;

import com.cylavik.common.data.preferences.MultiProcessSharedPreferences;
import com.cylavik.common.data.tinker.track.TrackInfo;

public class TinkerPatchStatusPreferences {

    private static volatile MultiProcessSharedPreferences instance;

    private static MultiProcessSharedPreferences getPrefs(Context context) {
        if (instance == null) {
            synchronized (TinkerPatchStatusPreferences.class) {
                if (instance == null) {
                    // The first caller's context decides the binding. The application context is
                    // preferred so the cached wrapper does not hold on to a shorter-lived context.
                    instance = MultiProcessSharedPreferences.getInstance(context.getApplicationContext() != null ?
                                    context.getApplicationContext() : context,
                            "patch_preference");
                }
            }
        }
        return instance;
    }

    public static void setPatchFilePath(Context context, String path) {
        // An empty path or a null context leaves the stored value untouched.
        if (!TextUtils.isEmpty(path) && context != null) {
            MultiProcessSharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString("patch_file_path", path);
            editor.apply();
        }
    }

    public static String getPatchMd5(Context context) {
        return getPrefs(context).getString("patch_md5_value", null);
    }


    public static void setPatchMd5(Context context, String md5value) {
        if(TextUtils.isEmpty(md5value)){
            return;
        }
        MultiProcessSharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("patch_md5_value", md5value);
        editor.apply();
    }

    public static String getPatchFilePath(Context context) {
        return getPrefs(context).getString("patch_file_path", null);
    }

    public static TrackInfo getTrackInfo(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // An empty stored string is treated the same as an absent key, so parse only ever sees
        // non-empty text.
        String sp = getPrefs(context).getString(key, null);
        if (TextUtils.isEmpty(sp)) {
            return null;
        }
        return TrackInfo.parse(sp);
    }


    public static void setTrackInfo(Context context, String key, TrackInfo info) {
        if (!TextUtils.isEmpty(key) && info != null) {
            MultiProcessSharedPreferences.Editor editor = getPrefs(context).edit();
            // The serialized text is what getTrackInfo later hands to TrackInfo.parse.
            editor.putString(key, info.serialize());
            editor.apply();
        }
    }


}
