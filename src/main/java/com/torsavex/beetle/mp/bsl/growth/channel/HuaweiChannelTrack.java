/*
 * Reads an install track id for the current package from an app-market content provider. It
 * returns "" when the provider returns no row, exposes too few columns, or throws. The package
 * name is passed as the selection arguments, with a null selection and projection. The column
 * count of the first row decides which column is used.
 */
package com.torsavex.beetle.mp.bsl.growth.channel;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.growth.utils.GLogger;

public class HuaweiChannelTrack {
    /**
     * 华为追踪id
     */
    public static String getTrackId() {
        String result = "";
        // The content URI is fixed. On a device without this provider, query returns null or
        // throws, and both cases end with "".
        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver resolver = Common.getInstance().getContext().getContentResolver();

        String packageName = Common.getInstance().getContext().getPackageName();
        // Declared outside the try so that finally can close the cursor on every path, including
        // exceptions.
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, new String[]{packageName}, null);
            if (cursor != null && cursor.moveToFirst()) {
                GLogger.logInfo("[HuaweiChannelTrack.getTrackId()] {packageName=" + packageName + "}");

                // With more than four columns index 4 holds the track id. The log reads index 5
                // only when a sixth column is present.
                if (cursor.getColumnCount() > 4) {
                    GLogger.logInfo("[HuaweiChannelTrack.getTrackId()]  {refer=" + cursor.getString(0)
                      + ", agTime=" + cursor.getString(1)
                      + "finishTime=" + cursor.getString(2)
                      + ", downloadTime=" + cursor.getString(3)
                      + ", trackId=" + cursor.getString(4)
                      + (cursor.getColumnCount() > 5 ? ", referer2=" + cursor.getString(5) : "")
                      + "}");
                    result = cursor.getString(4);
                } else {
                    // With exactly four columns, column 0 is used instead. For example, 4 columns
                    // give getString(0), and 3 columns leave result as "".
                    if (cursor.getColumnCount() > 3) {
                        result = cursor.getString(0);
                        GLogger.logWarning("[HuaweiChannelTrack.getTrackId(INDEX_REFERRER)] {" + result + "}");
                    } else {
                        GLogger.logWarning("[HuaweiChannelTrack.getTrackId()] <appgallery not support!>");
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so result keeps whatever was assigned before
            // the failure.
            GLogger.logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }
}
