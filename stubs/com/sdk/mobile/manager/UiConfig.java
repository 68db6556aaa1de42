// Stand-in for the CUCC one-key login SDK's UiConfig, written from its caller UiOauthManager: the auth page settings it
// reads (business mode and timeout); passed to the page as an Intent extra, hence Serializable.
package com.sdk.mobile.manager;

import java.io.Serializable;

public class UiConfig implements Serializable {
    private final int mode;
    private final int timeOut;

    public UiConfig(int mode, int timeOut) {
        this.mode = mode;
        this.timeOut = timeOut;
    }

    public int getMode() {
        return mode;
    }

    public int getTimeOut() {
        return timeOut;
    }
}
