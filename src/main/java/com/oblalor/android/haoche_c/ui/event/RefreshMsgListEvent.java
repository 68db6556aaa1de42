package com.oblalor.android.haoche_c.ui.event;

/**
 * 刷新消息列表
 */
public class RefreshMsgListEvent {
}
