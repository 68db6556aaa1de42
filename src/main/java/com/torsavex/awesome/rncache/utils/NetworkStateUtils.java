/*
 * Reports whether the device has a connected active network, giving false when the context, the
 * ConnectivityManager or the active network info is missing.
 */
package com.torsavex.awesome.rncache.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public class NetworkStateUtils {

    /**
     * True when an active network is connected.
     */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        // The service is looked up through the application context.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
