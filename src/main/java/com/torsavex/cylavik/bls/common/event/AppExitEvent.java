package com.torsavex.cylavik.bls.common.event;

/**
 * app退出事件
 */
public class AppExitEvent {
}
