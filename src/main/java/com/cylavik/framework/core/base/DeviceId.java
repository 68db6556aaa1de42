package com.cylavik.framework.core.base;

import android.content.Context;

/**
 * The stable device id of the app (see com.torsavex.cylavik.mp.growth.DeviceId); getId and get
 * are older names of getDeviceId.
 */
public final class DeviceId {

    private DeviceId() {
    }

    public static String getDeviceId(Context context) {
        return com.torsavex.cylavik.mp.growth.DeviceId.getDeviceId();
    }

    public static String getId(Context context) {
        return getDeviceId(context);
    }

    public static String get(Context context) {
        return getDeviceId(context);
    }

    public static String getAndroidId(Context context) {
        return com.torsavex.cylavik.mp.growth.DeviceId.getAndroidId(context);
    }
}
