package com.torsavex.cylavik.bls.common.event;

/**
 * 首页Gold楼层高度变化事件
 */
public class HomeGoldHeightChangeEvent {
}
