package com.cylavik.im.model.local.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The id the IM client sends as its device id: the system's ANDROID_ID, read once.
 */
public final class DeviceId {

    private static volatile String sDeviceId;

    private DeviceId() {
    }

    public static String get(Context context) {
        if (TextUtils.isEmpty(sDeviceId) && context != null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            sDeviceId = id == null ? "" : id;
        }
        return sDeviceId == null ? "" : sDeviceId;
    }
}
