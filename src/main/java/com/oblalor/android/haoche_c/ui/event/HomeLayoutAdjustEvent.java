package com.oblalor.android.haoche_c.ui.event;

/**
 * 调整首页布局
 */
public class HomeLayoutAdjustEvent {
}
