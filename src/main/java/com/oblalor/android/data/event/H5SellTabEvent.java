/*
 * Holds one boolean, set by the constructor, saying whether the tab is enabled.
 */
package com.oblalor.android.data.event;

/**
 * H5卖车tab开关
 */
public class H5SellTabEvent {
    public boolean enable;

    public H5SellTabEvent(boolean enable) {
        this.enable = enable;
    }
}
