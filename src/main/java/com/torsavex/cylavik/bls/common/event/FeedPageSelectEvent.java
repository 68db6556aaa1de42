package com.torsavex.cylavik.bls.common.event;

/**
 * 发现频道 切换到feed 页面
 */
public class FeedPageSelectEvent {
}
