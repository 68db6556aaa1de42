package com.oblalor.android.haoche_c.ui.event;

/**
 * 首页推送发生变化
 */
public class HomePageJPushChangeEvent {
    /**
     * Defaults to false, so senders must set it to report a change.
     */
    public boolean changed = false;

    /**
     * Whether the home page may show the push-permission prompt now.
     */
    public boolean canPush = false;
}
