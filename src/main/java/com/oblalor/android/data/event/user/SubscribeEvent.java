/*
 * Holds a private subscribed flag, written only through setSubscribed.
 */
package com.oblalor.android.data.event.user;

/**
 * 订阅成功刷新列表事件
 */
public class SubscribeEvent {

    private boolean subscribed;

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

}
