package com.torsavex.cylavik.bls.common.event;

/**
 * @description 主页面开屏广告结束
 */
public class MainBannerFinishEvent {
}
