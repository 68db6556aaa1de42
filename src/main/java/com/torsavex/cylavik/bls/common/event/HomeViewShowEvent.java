package com.torsavex.cylavik.bls.common.event;

/**
 * @description 首页显示
 */
public class HomeViewShowEvent {
}
