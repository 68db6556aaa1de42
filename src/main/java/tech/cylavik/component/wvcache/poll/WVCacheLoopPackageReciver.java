/*
 * Receives the broadcast raised by the repeating alarm that WVCacheLoopService schedules, and on
 * each one hands a new ParseWork task to the WVCacheExecutorService singleton instead of running
 * it inside onReceive.
 */
package tech.cylavik.component.wvcache.poll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tech.cylavik.component.wvcache.ParseWork;
import com.torsavex.awesome.wvcache.executor.WVCacheExecutorService;

public class WVCacheLoopPackageReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ParseWork parseWork = new ParseWork("");
        WVCacheExecutorService.getInstance().execute(parseWork);
    }
}
