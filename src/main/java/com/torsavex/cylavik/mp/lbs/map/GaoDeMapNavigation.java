package com.torsavex.cylavik.mp.lbs.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class GaoDeMapNavigation {

    public boolean openGaodeMapNavigation(Context context, double toLongitude, double toLatitude, String toAddress,
                                          boolean isGCJ02) {
        double lon;
        double lat;
        // Input that is not GCJ-02 is treated as BD-09 and passed to MapNavigationUtils, whose
        // result holds longitude at index 0 and latitude at index 1.
        if (isGCJ02) {
            lon = toLongitude;
            lat = toLatitude;
        } else {
            double[] gcjLocation = MapNavigationUtils.convertBd09ToGcj02(toLatitude, toLongitude);
            lon = gcjLocation[0];
            lat = gcjLocation[1];
        }

        StringBuilder builder = new StringBuilder();
        builder.append("amapuri://route/plan/?");
        builder.append("did=BGVIS2");
        //终点lat
        builder.append("&dlat=");
        builder.append(lat);
        //终点lon
        builder.append("&dlon=");
        builder.append(lon);
        //终点名称
        builder.append("&dname=");
        builder.append(toAddress);
        builder.append("&dev=0");
        builder.append("&t=0");
        try {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(builder.toString()));
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
