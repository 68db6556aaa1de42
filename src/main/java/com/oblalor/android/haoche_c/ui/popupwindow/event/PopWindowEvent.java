/*
 * Carries a change in a pop-up's visibility to whoever receives the event: whether the pop of the
 * given PopupWindowManager.PopType is now showing, and the priority it was raised with.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.event;

import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;

/**
 * 顶部弹窗通知
 */

public class PopWindowEvent {
    public boolean visible;
    public PopupWindowManager.PopType popType;
    public int priority;

    /**
     * @param visible 当前那个弹窗是否显示
     * @param popType type
     * @param priority 当前弹窗优先级
     */
    public PopWindowEvent(boolean visible, PopupWindowManager.PopType popType, int priority) {
        this.visible = visible;
        this.popType = popType;
        this.priority = priority;
    }

    /**
     * Shorthand for pops that need no priority; the priority is left at 0.
     */
    public PopWindowEvent(boolean visible, PopupWindowManager.PopType popType) {
        this.visible = visible;
        this.popType = popType;
        this.priority = 0;
    }
}
