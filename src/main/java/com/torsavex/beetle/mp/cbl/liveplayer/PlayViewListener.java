package com.torsavex.beetle.mp.cbl.liveplayer;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Playback callbacks of one {@link LivePlayerService}; every callback of the player goes to all
 * listeners set on it.
 */
public interface PlayViewListener {

    /**
     * 开始加载
     */
    void onLoading();

    /**
     * 卡顿缓冲
     */
    void onBuffering();

    /**
     * 播放停止
     */
    void onStop();

    /**
     * 播放出错，errorCode 小于 0 为致命错误
     */
    void onError(int errorCode, @NonNull String errorMsg);

    /**
     * 播放结束
     */
    void onComplete();

    /**
     * 画面开始渲染，firstPlay 为 true 时是首帧
     */
    void onFirstFrame(boolean firstPlay);

    /**
     * 播放统计，值都是字符串（如 videoBitrate、width、height、fps）
     */
    void onStatistics(@NonNull Map<String, String> statistics);

    /**
     * 网络断开
     */
    void onDisconnected();
}
