package com.torsavex.cylavik.bls.common.ui.video.listener;

import android.graphics.Bitmap;

/**
 *
 * @desc 点播监听器
 */
public interface GzCDNPlayerListener {
    /**
     *开始播放
     */
    void onStart();

    /**
     * 播放出现错误
     */
    void onError();

    /**
     * 视频截图 的 Bitmap
     * @param image image
     */
    void onSnapShot(Bitmap image);

    /**
     * 播放渲染的状态
     * @param rendered true:表示渲染成功
     */
    void onRendered(boolean rendered);

    /**
     * 断网通知
     */
    void onDisconnected();
}
