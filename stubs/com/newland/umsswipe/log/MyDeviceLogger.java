// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.umsswipe.log;

import com.newland.mtype.log.DeviceLogger;

/**
 * The reader driver's logger; debug lines only while RunningModel.debugMode is on.
 */
public class MyDeviceLogger extends DeviceLogger {

    public MyDeviceLogger(String tag) {
        super(tag);
    }

    @Override
    public void debug(String msg) {
        if (RunningModel.debugMode) {
            super.debug(msg);
        }
    }
}
