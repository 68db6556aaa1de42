/*
 * Event object for refreshing feed items. The constructor's first argument is stored as tabTag.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 首页刷新feed item事件
 */
public class HomeFeedRefreshEvent {
    public String tabTag;
    public int itemType;

    public HomeFeedRefreshEvent(String type, int itemType) {
        this.tabTag = type;
        this.itemType = itemType;
    }
}
