package com.oblalor.android.haoche_c.ui.home.event;

/**
 * 推荐跳转往详情页事件
 */

public class RecommendDetailsEvent {
}
