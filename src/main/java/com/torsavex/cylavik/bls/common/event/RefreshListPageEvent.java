package com.torsavex.cylavik.bls.common.event;

/**
 * 全部车源刷新事件
 */
public class RefreshListPageEvent {
}
