/*
 * Reads the install record for this package from a second Huawei app market provider URI, picks
 * the track value by column count, and logs each field. readTrackId turns an empty result into
 * null.
 */
package com.cylavik.framework.service.expand;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.cylavik.framework.core.base.GlobalConfig;

public final class Huawei2 {
    private static final String packageName = GlobalConfig.packageName;

    private static String queryTrackId() {
        String jsonString = null;
        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver resolver = Common.getInstance().getAppContext().getContentResolver();
        String[] selectionArgs = {packageName};
        Cursor cursor = null;
        try {
            // Here the package name is passed as a selection argument with a null selection.
            cursor = resolver.query(uri, null, null, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                logInfo("packageName=" + packageName);
                // The row layout depends on the market version. With five or more columns the
                // track id is in column 4. With three or four columns the referrer in column 0 is
                // used. With fewer, the result stays null.
                if (cursor.getColumnCount() > 4) {
                    logInfo("referrer=" + cursor.getString(0));
                    logInfo("enter appgallery time=" + cursor.getString(1));
                    logInfo("donwload time=" + cursor.getString(2));
                    logInfo("track id=" + cursor.getString(4));
                    jsonString = cursor.getString(4);
                } else if (cursor.getColumnCount() > 2) {
                    jsonString = cursor.getString(0);
                    logInfo("referrer=" + cursor.getString(0));
                    logInfo("enter appgallery time=" + cursor.getString(1));
                    logInfo("donwload time=" + cursor.getString(2));
                } else {
                    logInfo("appgallery not support");
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return jsonString;
    }

    public static  String readTrackId(){
       String trackId = queryTrackId();
       // Both empty and null results become null, so callers need only a null check.
       if (TextUtils.isEmpty(trackId)){
           logInfo("read track json is null");
           trackId = null;
       }
       return trackId;
    }

    /**
     * Logs at error level under a fixed tag and swallows any failure from the logger itself.
     */
    private static void logInfo(String info) {
        try {
            LogHelper.withTag("Huawei2_lookfor").error(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
