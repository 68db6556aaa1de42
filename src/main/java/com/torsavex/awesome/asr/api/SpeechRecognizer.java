package com.torsavex.awesome.asr.api;

/**
 * 关于音频的一些操作
 * 例如识别结果监听，录音状态监听，开始录音，停止录音
 * 初始化和使用
 *    1.业务方先初始化 云端配置等
 *    2.开始录音  识别  监听结果
 *    3.停止录音  识别等
 */
public interface SpeechRecognizer {
    /**
     * 每个实现类的初始化方法
     */
    void init();

    /**
     * 设置录音识别结果监听
     *
     * @param recognizeResultListener
     */
    void setResultListener(RecognizeResultListener recognizeResultListener);

    /**
     * 设置录音状态 监听
     *
     * @param audioStateListener
     */
    void setAudioStateListener(AudioStateListener audioStateListener);

    /**
     * 开始录制并识别
     */
    void startRecording();

    /**
     * Turns voice activity detection on or off.
     */
    void enableVad(boolean enable);

    /**
     * 停止录音和识别
     */
    void stopRecording();

    /**
     * 取消识别
     */
    void cancelRecognize();
}
