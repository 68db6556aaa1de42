package com.cylavik.im.model.comm;

import android.content.Context;
import android.os.Build;

import com.cylavik.im.model.local.util.DeviceId;

/**
 * Device facts the IM client reports (auth extra, request headers).
 */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    public static String getDeviceId(Context context) {
        return DeviceId.get(context);
    }

    /**
     * Maker and model, e.g. "Google Pixel 4".
     */
    public static String getModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
