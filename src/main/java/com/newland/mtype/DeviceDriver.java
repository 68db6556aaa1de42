package com.newland.mtype;

import android.content.Context;

import com.newland.mtype.event.DeviceEventListener;

/**
 * Opens a device over the given connection; closeListener hears when the connection closes.
 */
public interface DeviceDriver {

    Device a(Context context, DeviceConnParams params, DeviceEventListener<ConnectionCloseEvent> closeListener);
}
