package com.oblalor.android.data.event;

/**
 * 定位获取结果
 */
public class LocationResponseEvent {
    /**
     * 定位是否成功
     * true 成功 false 失败
     */
    public boolean success = false;

    /**
     * success is always set by the constructor, so its false default never shows.
     */
    public LocationResponseEvent(boolean success) {
        this.success = success;
    }
}
