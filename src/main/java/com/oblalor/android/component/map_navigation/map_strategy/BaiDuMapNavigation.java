/*
 * Navigation strategy that opens Baidu Maps through a driving-directions URI scheme.
 */
package com.oblalor.android.component.map_navigation.map_strategy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.oblalor.android.utils.DLog;

public class BaiDuMapNavigation implements AbMapNavigation {
    //    {name}
//          目的地名称
//    latlng
//          目的地经纬度
    private static final String TAG = "BaiDuMapNavigation";

    @Override
    public void navigate(Context context, double end_long, double end_lat, String end_name, boolean isGCJ02) {
        try {
            // No package is set, so the system resolves the baidumap scheme; any failure to start
            // it, such as no matching activity, is only logged.
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?" +
                    "destination=latlng:" + end_lat + "," + end_long + "|name:" + end_name + "&mode=driving"));
            context.startActivity(intent);
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
            e.printStackTrace();
        }
    }
}
