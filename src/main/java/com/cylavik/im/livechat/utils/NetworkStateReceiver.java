/*
 * A broadcast receiver that turns connectivity broadcasts into calls to two optional callbacks,
 * one for connected and one for disconnected. The first broadcast each instance receives is
 * ignored. Before Lollipop, Wi-Fi and mobile state are checked separately; from Lollipop on, only
 * the active network is checked. Callbacks run on the thread that delivers the broadcast, and any
 * exception is logged and swallowed.
 */
package com.cylavik.im.livechat.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.tencent.mars.xlog.Log;

public class NetworkStateReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkStateReceiver";
    /**
     * Set to false by the first broadcast, which returns before any callback runs.
     */
    private boolean isFirstConnect = true;
    private Runnable onConnected;
    private Runnable onDisconnect;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // The first broadcast is dropped only after both NetworkInfo objects have been
                // fetched. Later broadcasts count as a connection if either network is up.
                if (isFirstConnect) {
                    isFirstConnect = false;
                    return;
                }
                boolean connected = mWifi.isConnected() || mMobile.isConnected();
                Log.e("net change","connected:"+connected);
                Log.i(TAG, "网络状态发生变化");
                //检查网络连接，如果无网络可用，就不需要进行连网操作等
                if (mWifi.isConnected()) {
                    Log.i(TAG, "WIFI已连接");
                    if (onConnected != null) {
                        onConnected.run();
                    }
                } else if (mMobile.isConnected()) {
                    Log.i(TAG, "移动数据已连接");
                    if (onConnected != null) {
                        onConnected.run();
                    }
                } else {
                    Log.i(TAG, "WIFI已断开,移动数据已断开");
                    if (onDisconnect != null) {
                        onDisconnect.run();
                    }
                }
            } else {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                // A null active network means no connection, so onDisconnect runs.
                boolean connected = info != null && info.isConnected();
                if (isFirstConnect) {
                    isFirstConnect = false;
                    return;
                }

                Log.i(TAG, "网络状态发生变化");
                //检查网络连接，如果无网络可用，就不需要进行连网操作等
                if (connected) {
                    if (onConnected != null) {
                        onConnected.run();
                    }
                } else {
                    if (onDisconnect != null) {
                        onDisconnect.run();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * Null is allowed and simply turns the event off, since every run is guarded.
     */
    public void setOnConnected(Runnable onConnected) {
        this.onConnected = onConnected;
    }

    public void setOnDisconnect(Runnable onDisconnect) {
        this.onDisconnect = onDisconnect;
    }
}
