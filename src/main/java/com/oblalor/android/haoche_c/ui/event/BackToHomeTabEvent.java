package com.oblalor.android.haoche_c.ui.event;

// 回到 Main 首页的 Home 标签
public class BackToHomeTabEvent {
}
