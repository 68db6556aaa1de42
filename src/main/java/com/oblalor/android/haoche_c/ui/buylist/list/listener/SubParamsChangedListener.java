/*
 * Callback signalling that the quick-subscribe filter selection changed.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.listener;

/**
 * @file 订阅条件变化回调
 */
public interface SubParamsChangedListener {
    void onSubParamsChanged();
}
