/*
 * Handles the alarm broadcast by sending a fixed empty message to PackageManager's handler; no
 * data is read from the intent.
 */
package com.torsavex.awesome.wvcache.poll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsavex.awesome.wvcache.PackageManager;

/**
 * Alarm定時广播接收
 */
public class WVCacheLoopPackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //handler拉取数据
        PackageManager.getInstance().getHandler().sendEmptyMessage(1001002);
    }
}
