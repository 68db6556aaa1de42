package com.cylavik.videocall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cylavik.common.event.NoNetEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by the call screens for CONNECTIVITY_ACTION; when no network is connected any more it
 * posts a {@link NoNetEvent}, on which the call managers end the call.
 */
public class NetWorkChangReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            EventBus.getDefault().post(new NoNetEvent());
        }
    }
}
