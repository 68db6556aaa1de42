package com.torsavex.awesome.growing.partner.listener;

/**
 * <p>| ResumedListener | </p>
 *
 * 页面onResume事件监听
 */
public interface ResumedListener {

    /**
     * 当前页面保持或重新回到onResume状态
     */
    void onResumed();
}
