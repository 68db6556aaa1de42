// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype;

import android.content.Context;

import com.newland.mtype.event.DeviceEventListener;

/**
 * Opens a device over the given connection; closeListener hears when the connection closes.
 */
public interface DeviceDriver {

    Device a(Context context, DeviceConnParams params, DeviceEventListener<ConnectionCloseEvent> closeListener);
}
