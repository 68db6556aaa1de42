package com.torsavex.cylavik.bls.common.event;

/**
 * 结束应用事件
 */
public class KillAppEvent {
}
