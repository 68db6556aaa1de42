package com.torsavex.cylavik.bls.common.event;

/**
 * @description 订阅查询
 */
public class SubscribeQueryEvent {
}
