/*
 * Chooses whether a custom alert dialog shows one or two buttons.
 */
package com.cylavik.im.paysdk.paybase.baseui.widget;

public enum CustomAlertDialog$Style {
    // 一个button的dialog
    ONE_BUTTON,
    // 两个button的dialog
    TWO_BUTTON,
}
