/*
 * Restarts the cache through WVCache.startWvCache when connectivity comes back. The first
 * broadcast only stamps the time. Later ones compare the active network with the stored state and
 * trigger only when it goes from not connected to connected, and only at least five seconds after
 * the previous broadcast.
 */
package com.torsavex.awesome.wvcache.poll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

public class NetworkStateReceiver extends BroadcastReceiver {

    private boolean connected = false; // 当前连接状态
    private long lastChangeTime = -1; // 最后一次网络状态改变的时间

    @Override
    public void onReceive(Context context, Intent intent) {
        if(lastChangeTime == -1){//首次收到只记录时间
            lastChangeTime = System.currentTimeMillis();
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null){
            return;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected(); // 检测到的网络状态
        long intervalTime = System.currentTimeMillis() - lastChangeTime;
        // The stamp is refreshed on every broadcast, so a burst keeps restarting the window. For
        // example, broadcasts at 0s, 3s and 7s give intervals of 3s and 4s, and none of them
        // trigger.
        lastChangeTime = System.currentTimeMillis();
        // 距上次变化不足5秒时不触发
        if (intervalTime >= 5000 && isConnected && !connected) { // 状态从未连接到连接
            WvCacheLog.info("[NetworkStateReceiver] network change to connected，check service and receiver;");
            WVCache.getInstance().startWvCache();
        }
        connected = isConnected;
    }
}
