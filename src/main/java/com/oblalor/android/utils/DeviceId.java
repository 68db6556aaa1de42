package com.oblalor.android.utils;

import android.content.Context;

/**
 * The stable device id of the app (see com.torsavex.cylavik.mp.growth.DeviceId); the guid is the
 * same id.
 */
public final class DeviceId {

    private DeviceId() {
    }

    public static String getDeviceId(Context context) {
        return com.torsavex.cylavik.mp.growth.DeviceId.getDeviceId();
    }

    public static String getGuid(Context context) {
        return com.torsavex.cylavik.mp.growth.DeviceId.getDeviceId();
    }
}
