package com.oblalor.android.haoche_c.ui.event;

/**
 * 关闭浮层Event
 */
public class CloseFloatDialogEvent {
}
