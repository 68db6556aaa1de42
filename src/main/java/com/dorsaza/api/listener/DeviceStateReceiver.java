package com.dorsaza.api.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Passes the extras of each device-state broadcast to its listener (an empty bundle when the
 * broadcast has none).
 */
class DeviceStateReceiver extends BroadcastReceiver {

    private final DeviceStateListener listener;

    DeviceStateReceiver(DeviceStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        listener.onDeviceStateChanged(extras == null ? new Bundle() : extras);
    }
}
