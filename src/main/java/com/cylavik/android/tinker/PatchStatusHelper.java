/*
 * Persists patch tracking state in two stores: a TrackInfo per patch key in the Bra instance named
 * "patch_status", and the key of the last patch result in the private SharedPreferences file
 * "patch_sp".
 */
package com.cylavik.android.tinker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cylavik.android.tinker.track.TrackInfo;
import com.cylavik.bra.Bra;

import common.base.Common;

public class PatchStatusHelper {

    private static final String SP_PATCH = "patch_sp";
    private static final String SP_PATCH_MD5_VALUE = "patch_md5_value";

    public static TrackInfo getTrackInfo(String md5Value) {
        // An empty key returns null without a lookup; getPatchMd5 returns "" when nothing was
        // saved, so that chain also ends in null.
        if (!TextUtils.isEmpty(md5Value)) {
            return Bra.getInstance("patch_status").get(md5Value, TrackInfo.class);
        }

        return null;
    }

    public static void saveTrackInfo(String md5Value, TrackInfo trackInfo) {
        if (!TextUtils.isEmpty(md5Value) && trackInfo != null) {
            Bra.getInstance("patch_status").put(md5Value, trackInfo);
        }
    }

    public static String getPatchMd5() {
        return Common.getInstance().getContext().getSharedPreferences(SP_PATCH, Context.MODE_PRIVATE)
                .getString(SP_PATCH_MD5_VALUE, "");
    }

    public static void savePatchMd5(String patchMD5Value) {
        // Empty values are ignored, so an md5 saved earlier is never cleared this way.
        if (TextUtils.isEmpty(patchMD5Value)) {
            return;
        }

        Context context = Common.getInstance().getContext();
        SharedPreferences preferences = context.getSharedPreferences(SP_PATCH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SP_PATCH_MD5_VALUE, patchMD5Value);
        editor.commit();
    }
}
