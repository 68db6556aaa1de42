package com.oblalor.android.haoche_c.ui.event;

/**
 * 首页弹窗广告已经判断完成
 */
public class HomePagePopAdFilterdEvent {
}
