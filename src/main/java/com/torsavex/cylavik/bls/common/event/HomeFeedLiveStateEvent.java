/*
 * Event object that pairs a feed tab tag with a state string.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 首页feed-channel状态改变事件
 */
public class HomeFeedLiveStateEvent {
    /**
     * The state values "playing" and "refresh", and the key for the tab tag.
     */
    public static String STATE_PLAYING = "playing";
    public static String STATE_REFRESH = "refresh";
    public static String KEY_TAB_TAG = "feed_channel_tab_tag";

    public String tabTag;
    public String state;

    public HomeFeedLiveStateEvent(String tabTag, String state) {
        this.tabTag = tabTag;
        this.state = state;
    }
}
