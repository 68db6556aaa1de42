/*
 * Reacts to connectivity broadcasts by asking WVCache to recheck its receiver and service, but
 * only when the network goes from disconnected to connected at least five seconds after the
 * previous broadcast; the first broadcast just sets the time baseline.
 */
package tech.cylavik.component.wvcache.poll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tech.cylavik.component.wvcache.WVCache;
import tech.cylavik.component.wvcache.utils.WvCacheLog;

/**
 * 监听网络变化
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    public static final String ACTION = ConnectivityManager.CONNECTIVITY_ACTION;
    private boolean mLastNetConnected = false;
    /**
     * -1 marks that no broadcast has arrived yet.
     */
    private long mLastReceiveTimeMills = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 如果这是第一次接受到关于网络变化的广播，则仅记录当前时间，并作为基线
        if (mLastReceiveTimeMills == -1) {
            mLastReceiveTimeMills = System.currentTimeMillis();
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }

        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        boolean connected = networkinfo != null && networkinfo.isConnected();
        // The timestamp is reset on every broadcast that gets this far, so diff is the gap to the
        // previous broadcast, not to the last check; e.g. offline at t=0 and online at t=6s gives
        // diff 6000 and a check, while online at t=3s gives none but still records connected.
        long diff = System.currentTimeMillis() - mLastReceiveTimeMills;
        mLastReceiveTimeMills = System.currentTimeMillis();
        // 如果距离上次广播的事件大于5秒，并且是网络从无到有，则check一次
        if (diff >= 5 * 1000) {
            if (connected && !mLastNetConnected) {
                WvCacheLog.i("[NetworkStateReceiver] network change to connected，check service and receiver;");
                WVCache.getInstance().checkReceiverAndService();
            }
        }
        mLastNetConnected = connected;
    }
}
