/*
 * Lets a screen report, and set, whether it may currently scroll.
 */
package com.cylavik.im.ui.base.iscroll;

/**
 * 判断当前界面是否可滑动的接口
 */

public interface IScrollable {
    public abstract boolean isScroll();

    public abstract void setIsScroll(boolean isScroll);
}
