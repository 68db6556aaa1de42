/*
 * Contract for a component that reloads its content when refresh is called.
 */
package com.cylavik.im.ui.base.iscroll;

/**
 * 刷新时使用
 */

public interface IRefresh {
    public abstract void refresh();
}
