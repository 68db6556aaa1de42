package com.oblalor.android.utils;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import common.base.Common;
import common.utils.PermissionUtils;

public class LocationPermissionManager {

    /**
     * 定位服务是否开启（GPS 或网络定位）
     *
     * @return true 已开启
     */
    public static boolean isLocationEnabled() {
        // Only the GPS lookup is guarded, so an exception from the network provider check still
        // propagates to the caller.
        Context context = Common.getInstance().getContext();
        Common.getInstance().getContext();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = false;
        try {
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }


    /**
     * 是否缺少权限
     *
     * @return true 缺少
     */
    public static boolean lacksLocationPermission() {
        // Reports missing if either the fine or the coarse permission is absent; both must be
        // granted for false.
        return PermissionUtils.isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionUtils.isPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Same as isLocationEnabled: whether GPS or network location is on.
     */
    public static boolean isLocationServiceEnabled() {
        return isLocationEnabled();
    }

    /**
     * Whether both the fine and the coarse location permission are granted.
     */
    public static boolean hasLocationPermission() {
        return !lacksLocationPermission();
    }
}
