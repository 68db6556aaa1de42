package com.cylavik.im.imsdk.utils;

import android.content.Context;

import com.cylavik.im.model.local.util.DeviceId;

/**
 * Device facts the IM account layer reports: the device id (as the IM client's own).
 */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    public static String getDeviceId(Context context) {
        return DeviceId.get(context);
    }
}
