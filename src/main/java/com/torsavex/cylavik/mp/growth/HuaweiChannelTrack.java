/*
 * Looks up the install-source track id that the app market's content provider records for this
 * package. getTrackId queries the provider with the package name as its selection argument and
 * reads only the first row. It picks a column by how many columns came back, and returns an empty
 * string when no row came back, the column count is too small, or the query threw.
 */
package com.torsavex.cylavik.mp.growth;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.torsavex.galaxy.common.base.Common;

public class HuaweiChannelTrack {

    // 从 AppGallery 查询安装来源的 trackId
    static String getTrackId() {
        String trackId = "";
        // Landing Uri
        final Uri url = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        final ContentResolver cr = Common.getInstance().getContext().getContentResolver();
        // 使用包名进行查询
        final String packageName = Common.getInstance().getContext().getPackageName();
        Cursor cur = null;
        try {
            String[] repostParams = new String[]{packageName};
            cur = cr.query(url, null, null, repostParams, null);
            if (cur != null && cur.moveToFirst()) {
                Logger.logInfo("[HuaweiChannelTrack.getTrackId()] {packageName=" + packageName + "}");
                // 索引 [0 ~ 5], 即 "refer,agTime,finishTime,downloadTime,trackId,referer2"
                if (cur.getColumnCount() > 4) {
                    Logger.logInfo("[HuaweiChannelTrack.getTrackId()]  {refer=" + cur.getString(0)
                            + ", agTime=" + cur.getString(1)
                            + "finishTime=" + cur.getString(2)
                            + ", downloadTime=" + cur.getString(3)
                            + ", trackId=" + cur.getString(4)
                            + ", referer2=" + cur.getString(5) + "}");

                    // Index 4 holds the track id when five or more columns exist.
                    trackId = cur.getString(4);
                } else if (cur.getColumnCount() > 3) {
                    // With exactly four columns, the first column, the referrer, is used instead.
                    trackId = cur.getString(0);
                    Logger.logWarning("[HuaweiChannelTrack.getTrackId(INDEX_REFERRER)]"
                            + " {" + trackId + "}");
                } else {
                    Logger.logWarning("[HuaweiChannelTrack.getTrackId()]"
                            + " <appgallery not support!>");
                }
            }
        } catch (Exception exception) {
            Logger.logError(exception);
        } finally {
            // The cursor is closed on every path, including when the query throws, so the provider
            // handle is not leaked.
            if (cur != null) {
                cur.close();
            }
        }
        return trackId;
    }
}
