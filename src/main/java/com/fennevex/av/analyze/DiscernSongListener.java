package com.fennevex.av.analyze;

/**
 * Callbacks for one spoken-answer check; every callback except startPrepareCutDot is posted
 * through ThreadHelper, which startPrepareCutDot bypasses by running on the main thread.
 */
public interface DiscernSongListener {
    void analyzeStart(long startTime, long endTime);

    void analyzeEnd();

    void success(String result);

    void failure(String result);

    void error(String error);

    /**
     * 未识别答案，不属于确定答案和否定答案
     * 用于试音 录制语音播放重试
     *
     * @param result
     */
    void weizhi(String result);


    /**
     * 无答案超时.时长通过 setSilenceTimeout 来指定
     */
    void weiDa();

    /**
     * 切点前
     *
     * @param startTime
     */
    void startPrepareCutDot(long startTime);
}
