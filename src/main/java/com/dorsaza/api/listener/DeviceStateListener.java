/*
 * Abstract base for device-state callbacks: each instance builds a DeviceStateReceiver given a
 * reference to itself and keeps the Context passed to its constructor; subclasses supply
 * onDeviceStateChanged.
 */
package com.dorsaza.api.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;

public abstract class DeviceStateListener {
    private BroadcastReceiver receiver = new DeviceStateReceiver(this);
    private Context context = null;

    protected abstract void onDeviceStateChanged(Bundle bundle);

    public DeviceStateListener(Context context) {
        this.context = context;
    }
}
