package com.newland.umsswipe.impl;

/**
 * Constants of the Newland reader driver.
 */
public class TagConstent {

    /** Connection state of the Bluetooth reader as the driver tracks it. */
    public enum BTDeviceInnerState {
        STATE_DISCONNECTED,
        STATE_CONNECTING,
        STATE_CONNECTED
    }
}
