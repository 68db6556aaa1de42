/*
 * Navigation strategy that opens Amap with a route-planning URI, converting the coordinates first
 * unless the caller says they are already GCJ-02.
 */
package com.oblalor.android.component.map_navigation.map_strategy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.oblalor.android.component.map_navigation.util.MapNavigationUtils;
import com.oblalor.android.utils.DLog;

public class GaoDeMapNavigation implements AbMapNavigation {
    //   dlat—目的地纬度
//          dlon—目的地经度
//   dev—传入的坐标系为0:GPS或1:非GPS两种
//   已适配过的手机是0，一般情况下使用0
    private static final String TAG = "GaoDeMapNavigation";

    @Override
    public void navigate(Context context, double end_long, double end_lat, String end_name, boolean isGCJ02) {

        double[] data;
        if (isGCJ02) {
            data = new double[]{end_long, end_lat};
        } else {
            data = MapNavigationUtils.convertCoordinates(end_lat, end_long);
        }

        StringBuilder sb = new StringBuilder();
        // Builds the amapuri route-plan query with the destination's latitude, longitude and name;
        // the t value is passed as is.
        sb.append("amapuri://route/plan/?")
                .append("did=BGVIS2")
                .append("&dlat=").append(data[1])
                .append("&dlon=").append(data[0])
                .append("&dname=").append(end_name)
                .append("&dev=0")
                .append("&t=0");

        try {
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(sb.toString()));
            //将功能Scheme以URI的方式传入data
            //启动该页面即可
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            DLog.d(TAG, e.getMessage());
        }
    }
}
