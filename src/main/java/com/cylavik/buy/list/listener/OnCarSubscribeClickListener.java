/*
 * Callback fired when the mid-list subscribe button in the buy-car list is clicked.
 */
package com.cylavik.buy.list.listener;

/**
 * Description: 订阅点击Listener
 */
public interface OnCarSubscribeClickListener {
    void onCarListSubscribeClick();
}
