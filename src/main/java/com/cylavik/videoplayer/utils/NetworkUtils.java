/*
 * Static checks on the active network from ConnectivityManager. Each returns false when there is
 * no active network. Three of them share getActiveNetworkInfo. isWifiConnected queries the manager
 * itself and also returns false when the manager is null.
 */
package com.cylavik.videoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    private static NetworkInfo getActiveNetworkInfo(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // May be null when there is no default network, which every caller checks.
        return cm.getActiveNetworkInfo();
    }
    public static boolean isNetworkAvailable(Context context){
        NetworkInfo info = getActiveNetworkInfo(context);
        // Available means a connection is possible, not that one exists.
        return info != null && info.isAvailable();
    }
    public static boolean isNetworkConnected(Context context){
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isLteNetwork(Context context){
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only a network with the LTE subtype passes; this checks that it is available, not that
        // it is connected.
        return info != null && info.isAvailable() && info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager =
               (ConnectivityManager)context. getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Checks only the network type, not its connection state.
        return info != null && info.getType()
                == ConnectivityManager.TYPE_WIFI;
    }
}
