/*
 * Asks the Baidu map app for a driving route to a point through a baidumap URI intent and returns
 * whether the launch succeeded.
 */
package com.cylavik.lbs.map.strategy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 百度地图导航
 */
public class BaiDuMapNavigation {


    public boolean navigate(Context context, double longitude, double latitude, String name, boolean isBaidu) {

        try {
            Intent intent = new Intent();
            intent.setData(
                    Uri.parse("baidumap://map/direction?" + "destination=latlng:"
                            + latitude + "," + longitude
                            + "|name:" + name//终点
                            + "&mode=driving"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }

    }
}
