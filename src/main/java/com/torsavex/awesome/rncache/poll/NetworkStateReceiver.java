/*
 * Reacts to connectivity broadcasts by scheduling a package poll when the device regains a network
 * after a quiet spell. The receiver keeps the previous connection state and the time of the last
 * broadcast between calls, and ignores broadcasts entirely while the cache config reports offline
 * enabled.
 */
package com.torsavex.awesome.rncache.poll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsavex.awesome.rncache.PackageManager;
import com.torsavex.awesome.rncache.WVCache;
import com.torsavex.awesome.rncache.utils.WvCacheLog;

/**
 * 网络状态的广播接收器
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    public final static String ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    private boolean connected = false;
    private long lastChangeTime = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WVCache.getInstance().getConfig().isOfflineEnabled()) return;

        // 无视第一次广播
        if (lastChangeTime == -1) {
            lastChangeTime = System.currentTimeMillis();
            return;
        }

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connMgr) return;

        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        boolean curConnected = activeNetwork != null && activeNetwork.isConnected();
        long changeDura = (System.currentTimeMillis() - lastChangeTime);
        lastChangeTime = System.currentTimeMillis();

        // Polls only on a disconnected-to-connected change at least five seconds after the
        // previous broadcast; a reconnect broadcast 3000 ms after the last one skips polling but
        // still sets connected to true, so no poll follows for that reconnect.
        if (changeDura >= 5000 && curConnected && !this.connected) {
            WvCacheLog.info("[NetworkStateReceiver] network change to connected，check service and receiver;");
            WVCache.getInstance().registerNetworkReceiver();

            //主动触发一次轮询
            PackageManager.getInstance().getHandler().schedule(PackageManager.getLoopIntervalSecs() * 1000L);
        }
        connected = curConnected;
    }

}
