package com.torsavex.awesome.asr.api;

/**
 * Callbacks for the recording state and the raw audio.
 */
public interface AudioStateListener {

    /**
     * 监听音量振幅变化
     *
     * @param volume
     * @param min
     * @param max
     */
    void onVolumeChanged(float volume, float min, float max);

    /**
     * 开始录音
     */
    void onRecordStart();

    /**
     * 停止录音
     */
    void onRecordStop();

    /**
     * Reports a recording error with a code and a message.
     */
    void onAudioError(String errCode, String msg);

    /**
     * 监听音频数据
     *
     * @param pData
     * @param dataLength
     */
    void onNextAudioData(short[] pData, int dataLength);

}
