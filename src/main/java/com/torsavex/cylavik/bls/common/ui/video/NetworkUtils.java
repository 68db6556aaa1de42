package com.torsavex.cylavik.bls.common.ui.video;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the video views; availability and wifi checks are the player's NetworkUtils.
 */
public class NetworkUtils extends com.cylavik.videoplayer.utils.NetworkUtils {

    /** "WIFI", "MOBILE", "NONE" without an active network, or "unknown". */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "unknown";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE";
        }
        return "unknown";
    }

    /** Obfuscated name of isWifiConnected. */
    public static boolean d(Context context) {
        return isWifiConnected(context);
    }
}
