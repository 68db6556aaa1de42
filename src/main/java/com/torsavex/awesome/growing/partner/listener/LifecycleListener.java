package com.torsavex.awesome.growing.partner.listener;

/**
 * <p>| LifecycleListener | </p>
 *
 * 页面生命周期事件监听
 */
public interface LifecycleListener {

    /**
     * 页面生命周期变化
     */
    void onLifecycleEvent();
}
