/*
 * Queries the Huawei app market content provider for this package's install referrer. It returns
 * the string in the first column of the first row, or null if the query fails or returns no
 * cursor.
 */
package com.cylavik.framework.service.expand;

import android.database.Cursor;
import android.net.Uri;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.cylavik.framework.core.base.GlobalConfig;

public final class Huawei {

    private static final String trackSelection = GlobalConfig.packageName;

    public static String getTrackId() {
        Cursor cursor = null;
        String trackId = null;
        try {
            Uri referrerUri = Uri.parse("content://com.huawei.appmarket.commondata/item/3");
            // Passes the package name as the selection string with no selection arguments.
            cursor = Common.getInstance().getAppContext().getContentResolver().query(referrerUri, null, trackSelection, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                trackId = cursor.getString(0);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so callers just see null.
            LogHelper.withTag("Huawei").error("getTrackId %s", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return trackId;
    }
}
