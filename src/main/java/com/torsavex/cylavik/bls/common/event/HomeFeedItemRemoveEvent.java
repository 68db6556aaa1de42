/*
 * Event object that tells receivers to remove a feed card, named by item type, tag and position.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 发现频道动态卡片去掉通知事件
 */
public class HomeFeedItemRemoveEvent {
    public int itemType;
    public String tag;
    public int position;

    public HomeFeedItemRemoveEvent(int itemtype, String tag, int position) {
        this.itemType = itemtype;
        this.position = position;
        this.tag = tag;
    }
}
