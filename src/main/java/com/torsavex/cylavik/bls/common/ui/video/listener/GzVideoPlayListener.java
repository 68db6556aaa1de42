/*
 * Callbacks that a video player wrapper uses to report start, progress, buffering, seeking,
 * preparation, pause, resume, stop, completion, disconnection and errors to its hosting view.
 */
package com.torsavex.cylavik.bls.common.ui.video.listener;

public interface GzVideoPlayListener {
    void onStart();

    void onProgress(int progress);

    void onComplete();

    void onSeekComplete(int position);

    void onPrepared();

    void onBufferingUpdate(int percent);

    /**
     * 播放停止
     */
    void onStop();

    /**
     * 播放暂停
     */
    void onPause();

    /**
     * 播放暂停恢复
     */
    void onResume();

    /**
     *断网通知
     */
    void onDisconnected();

    /**
     * 播放出错
     */
    void playError();
}
