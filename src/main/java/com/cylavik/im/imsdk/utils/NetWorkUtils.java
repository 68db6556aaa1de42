/*
 * Reads the active network from ConnectivityManager and reduces it to either a connected flag or a
 * coarse type code. Both public methods go through activeNetwork, so a null context or an
 * unavailable service reads as no network.
 */
package com.cylavik.im.imsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态工具
 */
public class NetWorkUtils {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_4G = 4;

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型：1 WIFI，2 2G，3 3G，4 4G 及以上，0 无网络
     */
    public static int getAPNType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        // Connected networks that are neither Wi-Fi nor mobile, such as Ethernet, also return
        // TYPE_NONE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return TYPE_NONE;
        }
        // The mobile subtype picks the generation. For example, a mobile connection on EDGE
        // returns 2 and one on HSPA returns 3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return TYPE_3G;
            // Every subtype not listed above ends here, including LTE, newer types and
            // NETWORK_TYPE_UNKNOWN, so an unrecognised mobile subtype counts as 4G.
            default:
                return TYPE_4G;
        }
    }

    /**
     * Returns null instead of throwing when the context or the service is missing, and both
     * callers treat null as disconnected.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
