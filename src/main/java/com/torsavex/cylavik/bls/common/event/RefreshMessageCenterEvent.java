package com.torsavex.cylavik.bls.common.event;

/**
 * 刷新消息中心
 *
 */
public class RefreshMessageCenterEvent {
}
