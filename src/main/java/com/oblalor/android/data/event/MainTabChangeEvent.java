/*
 * Holds the index of the newly selected tab, passed to its only constructor.
 */
package com.oblalor.android.data.event;

/**
 *  切换 Tab后通知
 */
public class MainTabChangeEvent {
    /**
     * 0 为卖车  1 为买车
     */
    public int tabIndex;

    public MainTabChangeEvent(int index) {
        this.tabIndex = index;
    }
}
