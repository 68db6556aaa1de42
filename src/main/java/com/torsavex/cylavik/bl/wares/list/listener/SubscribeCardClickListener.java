/*
 * Callback reporting a subscribe card's new subscribe state.
 */
package com.torsavex.cylavik.bl.wares.list.listener;

/**
 * 订阅卡片点击事件监听
 */
public interface SubscribeCardClickListener {
    void onSubscribeChanged(boolean isSubscribe);
}
