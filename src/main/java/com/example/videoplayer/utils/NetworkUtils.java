/*
 * Answers questions about the device's active network. Four of the checks ask ConnectivityManager
 * for the active NetworkInfo through getActiveNetwork; isWifi asks it directly and also allows for
 * a null manager. Each method returns false when there is no active network.
 */
package com.example.videoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 有关网络的工具类
 */
public class NetworkUtils {

    /**
     * 获取当前处于活跃状态的网络信息.
     */
    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * 判断当前处于活跃状态的网络是否可用.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Available means the network can be set up; it does not mean it is connected.
        return info != null && info.isAvailable();
    }

    /**
     * 判断当前处于活跃状态的网络是否连接.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 判断当前是否处于活跃状态的网络为4G网络.
     */
    public static boolean is4G(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Checks only that the network is available, not connected, and compares its subtype with
        // LTE.
        return info != null && info.isAvailable() && info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE;
    }

    /**
     * 判断当前处于活跃状态的网络是否为已连接的移动网络.
     */
    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Requires both a live connection and the mobile type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 判断当前是否处于活跃状态的网络为wifi网络.
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is called twice, so the two calls may see different networks if the
        // network changes in between.
        return cm != null && cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
    }
}
