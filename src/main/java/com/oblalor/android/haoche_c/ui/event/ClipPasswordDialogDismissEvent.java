package com.oblalor.android.haoche_c.ui.event;

/**
 * 关闭剪切板密令
 */
public class ClipPasswordDialogDismissEvent {
}
