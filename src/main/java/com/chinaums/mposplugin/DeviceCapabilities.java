package com.chinaums.mposplugin;

import android.content.Context;

/**
 * What the terminal the plugin runs on can do. A smart POS (the UPOS service installed, see
 * DeviceInfo.isUposInstalled) has its own card reader with contactless support, takes the
 * signature as html and manages its own keys.
 */
public class DeviceCapabilities {

    private DeviceCapabilities() {
    }

    /** useSetting: read the cached result instead of asking the package manager again. */
    public static boolean isSmartPos(Context context, boolean useSetting) {
        return DeviceInfo.isUposInstalled(context, useSetting);
    }
}
