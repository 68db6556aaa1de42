package com.torsavex.cylavik.bl.content.rtc.feedback.listener;

/**
 * Actions from the feedback pop-up's buttons.
 */
public interface FeedBackViewListener {

    /**
     * 提交按钮 监听
     */
    void onSubmit();

    /**
     * 关闭按钮 监听
     */
    void onClose();
}
