/*
 * Event whose single flag is true when the screen switched to landscape and false for portrait.
 */
package com.cylavik.detail;

/**
 * 切换横竖屏事件
 */

public class ScreenOrentationChangeEvent {
    public boolean landscape;
    public ScreenOrentationChangeEvent() {}
}
