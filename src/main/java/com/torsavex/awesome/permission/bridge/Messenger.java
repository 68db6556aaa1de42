/*
 * Pairs a waiting request with the fragment's result through an app broadcast whose action is the
 * package-based name from GzPermission.getActionName plus a per-request suffix.
 */
package com.torsavex.awesome.permission.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torsavex.awesome.permission.GzPermission;

class Messenger extends BroadcastReceiver {
    private final Context context;
    private final Callback callback;

    public static void send(Context context, String action) {
        context.sendBroadcast(new Intent(GzPermission.getActionName(context, action)));
    }

    public Messenger(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Must run before the fragment sends, or the broadcast is missed.
     */
    public void register(String action) {
        IntentFilter filter = new IntentFilter(GzPermission.getActionName(context, action));
        context.registerReceiver(this, filter);
    }

    public void unregister() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onFinish();
    }


    public interface Callback {
        void onFinish();
    }

}
