package com.torsavex.awesome.apm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Small device helpers of the APM module.
 */
public class CommonUtils {

    /**
     * True when the active network is a connected wifi network.
     */
    public static boolean isWifi(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前前台Activity的类名，取不到时为空串 (the APM module of com.cylavik holds the lookup)
     */
    public static String getCurrentActivityName(Context context) {
        return com.cylavik.apm.util.CommonUtils.getCurrentActivityName(context);
    }
}
