/*
 * Receives connectivity broadcasts and runs an optional connected or disconnected callback on each
 * change, but ignores the first broadcast. Below API 21 it checks the Wi-Fi and mobile networks
 * separately. From API 21 on it checks only the active network. Callbacks come from the setters
 * and may be null, in which case nothing runs.
 */
package com.cylavik.im.imsdk.utils;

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
     * Stays true until the first broadcast is handled. That broadcast only clears the flag, so no
     * callback fires for it. The flag belongs to each instance, so a new receiver skips its own
     * first broadcast.
     */
    private boolean isFirstConnect = true;
    private Runnable onConnected ;
    private Runnable onDisconnect ;

    public void setOnConnected(Runnable onConnected) {
        this.onConnected = onConnected;
    }


    public void setOnDisconnect(Runnable onDisconnect) {
        this.onDisconnect = onDisconnect;
    }


    @Override
    public void onReceive(final Context mContext, final Intent mIntent) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Wi-Fi is checked before mobile, and either one being connected runs onConnected.
            // onDisconnect runs only when both are disconnected.
            if (Build.VERSION.SDK_INT < 21) {
                // 检查网络连接
                NetworkInfo wifiNetworkInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetworkInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (isFirstConnect) {
                    isFirstConnect = false;
                } else {
                    com.tencent.mars.xlog.Log.e("net change", "connected:" + (wifiNetworkInfo.isConnected() || mobileNetworkInfo.isConnected()));
                    Log.i(TAG, "网络状态发生变化");
                    if (wifiNetworkInfo.isConnected()) {
                        Log.i(TAG, "WIFI已连接");
                        if(onConnected!=null){
                            onConnected.run();
                        }
                    } else if (mobileNetworkInfo.isConnected()) {
                        Log.i(TAG, "移动数据已连接");
                        if(onConnected!=null){
                            onConnected.run();
                        }
                    } else {
                        Log.i(TAG, "WIFI已断开,移动数据已断开");
                        if(onDisconnect!=null){
                            onDisconnect.run();
                        }

                    }
                }
            } else {
                // getActiveNetworkInfo returns null when no network is active, which counts as
                // disconnected here.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                boolean connected = networkInfo != null && networkInfo.isConnected();

                if (isFirstConnect) {
                    isFirstConnect = false;
                } else {
                    Log.i(TAG, "网络状态发生变化");

                    if (connected) {
                        if(onConnected!=null){
                            onConnected.run();
                        }
                    } else {

                        if(onDisconnect!=null){
                            onDisconnect.run();
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Exceptions from the lookups or from the callbacks themselves are logged and
            // swallowed, so that broadcast produces no further callback.
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }
}
