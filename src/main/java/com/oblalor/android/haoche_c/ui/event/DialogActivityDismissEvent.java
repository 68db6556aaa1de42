package com.oblalor.android.haoche_c.ui.event;

/**
 * 关闭弹窗
 */
public class DialogActivityDismissEvent {
}
