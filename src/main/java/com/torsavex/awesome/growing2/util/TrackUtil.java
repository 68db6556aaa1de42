/*
 * Static tracking helpers: switches map a numeric app id to a channel label and to an app key, and
 * a reflective probe reports whether the OS brand is Harmony. No state is shared.
 */
package com.torsavex.awesome.growing2.util;

import java.util.Locale;

public class TrackUtil {
    /**
     * Several ids share one label, so 27 gives "c2b"; any id not listed, such as 99, gives
     * "unknown".
     */
    public static String getChannelName(int appId) {
        String channel;
        switch (appId) {
            case 11:
            case 12:
            case 10:
                channel = "c2c";
                break;

            case 13:
                channel = "jgz";
                break;

            case 14:
                channel = "xrk";
                break;

            case 21:
            case 27:
            case 20:
                channel = "c2b";
                break;

            case 48:
            case 49:
                channel = "xinche";
                break;

            case 66:
                channel = "hfw";
                break;

            default:
                channel = "unknown";
        }
        return channel;
    }

    public static String getAppKey(int appId) {
        // The fallback key is built from the id, e.g. 13 gives "AppId13"; only ids 10–12 and 49
        // replace it.
        String appKey = "AppId" + appId;
        switch (appId) {
            case 11:
            case 12:
            case 10:
                appKey = "c_android";
                break;

            case 49:
                appKey = "newcar_android";
                break;

            default:
                break;
        }
        return appKey;
    }

    public static boolean isHarmonyOs() {
        boolean isHarmonyOs = false;
        try {
            // If the class or method is absent, or anything else throws, the catch leaves the
            // result false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            isHarmonyOs = "harmony".equalsIgnoreCase(osBrand.toString().toLowerCase(Locale.ROOT));
        } catch (Throwable e) {}
        return isHarmonyOs;
    }
}
