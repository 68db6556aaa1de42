// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.event;

import android.os.Handler;

/**
 * Hears one kind of device event. a(): the handler to deliver on (null: the device's thread).
 */
public interface DeviceEventListener<T> {

    Handler a();

    void a(T event, Handler handler);
}
