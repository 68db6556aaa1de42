package com.torsavex.cylavik.bls.common.event;

/**
 * 返回首页tab
 */
public class BackToHomeTabEvent {
}
