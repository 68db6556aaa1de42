package com.torsavex.cylavik.bls.common.event;

/**
 * @description 首页加载完成广播事件
 */
public class HomeLoadFinishedEvent {
}
