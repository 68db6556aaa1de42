/*
 * Launches a route plan in another map app through an amapuri intent. It converts the coordinates
 * first unless isBaidu is set, and returns false when the launch fails.
 */
package com.cylavik.lbs.map.strategy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cylavik.lbs.map.util.MapNavigationUtils;

/**
 * 高德导航
 */
public class GaoDeMapNavigation {
    public boolean navigate(Context context, double longitude, double latitude, String name, boolean isBaidu) {
        double[] mapPoint = null;
        if (isBaidu) {
            // In both branches index 0 holds longitude and index 1 latitude, which matches how the
            // URI reads them.
            mapPoint = new double[]{longitude, latitude};
        } else {
            mapPoint = MapNavigationUtils.convertCoordinate(latitude, longitude);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("amapuri://route/plan/?")
                .append("did=BGVIS2")
                .append("&dlat=").append(mapPoint[1])
                .append("&dlon=").append(mapPoint[0])
                .append("&dname=").append(name)
                .append("&dev=0")
                .append("&t=0");
        Intent intent;
        try {
            intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(stringBuilder.toString()));
            // Restricting the intent to one package makes startActivity throw when that app is not
            // installed, and that is returned as false.
            intent.setPackage("com.autonavi.minimap");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
