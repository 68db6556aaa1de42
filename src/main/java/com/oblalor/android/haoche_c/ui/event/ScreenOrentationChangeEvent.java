package com.oblalor.android.haoche_c.ui.event;

/**
 * 屏幕方向改变
 */
public class ScreenOrentationChangeEvent {
    /**
     * Defaults to false, which means portrait unless set.
     */
    public boolean landscape; //true:横屏， false：竖屏
}
