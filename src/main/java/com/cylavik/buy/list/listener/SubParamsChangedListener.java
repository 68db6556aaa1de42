/*
 * Callback with no arguments, so it does not say which subscription parameter changed.
 */
package com.cylavik.buy.list.listener;

/**
 * 订阅的参数发生变化
 */

public interface SubParamsChangedListener {
    void onSubParamsChanged();
}
