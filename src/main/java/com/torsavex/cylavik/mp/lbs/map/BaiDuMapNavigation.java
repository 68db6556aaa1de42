package com.torsavex.cylavik.mp.lbs.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiDuMapNavigation {

    public boolean openBaiduMapNavigation(Context context, double toLongitude, double toLatitude, String toAddress, boolean isGCJ02) {
        try {
            Intent intent = new Intent();
            // Latitude comes first in the latlng pair, the reverse of the parameter order.
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                    + toLatitude + "," + toLongitude + "|name:" + toAddress + "&mode=driving"));
            context.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

}
