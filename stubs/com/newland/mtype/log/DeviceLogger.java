// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.log;

import android.util.Log;

/**
 * Logger of the device driver, writing to logcat under the owning class's simple name.
 */
public class DeviceLogger {

    private final String tag;

    public DeviceLogger(String tag) {
        this.tag = tag;
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void debug(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void error(String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
