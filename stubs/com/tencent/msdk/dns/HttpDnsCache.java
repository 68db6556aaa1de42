// Stand-in for the Tencent HTTPDNS (MSDK DNS) SDK: cache of resolved hosts; nothing is cached here.
package com.tencent.msdk.dns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HttpDnsCache {
    /** Clears the cache when connectivity changes; with no cache there is nothing to clear. */
    public static class ConnectivityChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
