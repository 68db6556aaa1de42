package com.torsavex.awesome.asr.api;

/**
 * Callbacks for each stage of recognition.
 */
public interface RecognizeResultListener {
    /**
     * 识别结果回调
     *  @param originResp 原始云端返回的结果
     */
    void onResult(String originResp);

    /**
     * 往麦克风对讲时 开始识别
     */
    void onSuccess(String originResp);

    /**
     * 识别失败结果
     *
     * @param errorResp
     */
    void onFailure(String errorResp);

    /**
     * 识别中
     */
    void onProgress(String progressResp);

    /**
     * 识别结束
     */
    void onCancel();
}
