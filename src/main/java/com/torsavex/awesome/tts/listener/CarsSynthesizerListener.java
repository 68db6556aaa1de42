package com.torsavex.awesome.tts.listener;

/**
 * 腾讯合成回调
 */
public interface CarsSynthesizerListener {
    /**
     * 收到音频流
     *
     * @param beginPos 音频数据的其实位置
     * @param endPos   音频数据的终止位置
     * @param session  唯一标记一次tts 合成请求
     * @param currText 收到音频数据块对应的文本
     */
    default void onAudioReceived(String session, long beginPos, long endPos, String currText, int dataSize) {
    }

    /**
     * 音频流发送完毕
     *
     * @param beginPos 音频数据的其实位置
     * @param endPos   音频数据的终止位置
     * @param session  Session 唯一标记一次tts 合成请求
     * @param currText 收到音频数据块对应的文本
     */

    default void onAudioFinished(String session, long beginPos, long endPos, String currText, int dataSize) {
        onSynthesizeFinish(session, beginPos, endPos, currText, dataSize);
    }

    /**
     * 开始播放语音
     *
     * @param session 唯一标记一次tts 合成请求
     */
    default void onSpeakStart(String session) {
        onStart(session);
    }

    /**
     * 结束播放语音
     *
     * @param session 唯一标记一次tts 合成请求
     */
    default void onSpeakEnd(String session) {
        onEnd(session);
    }

    /**
     * 有错误发生
     *
     * @param errorCode 错误码
     * @param message   错误信息
     * @param session   唯一标记一次tts 合成请求
     */

    public abstract void onError(String session, int errorCode, String message);

    /*
     * Other names a listener may implement instead of the ones above; the defaults forward to them.
     */

    default void onStart(String session) {
    }

    default void onEnd(String session) {
    }

    default void onSynthesizeFinish(String session, long beginPos, long endPos, String currText, int dataSize) {
    }

    default void onCancel(String session, long beginPos, long endPos, String currText, int dataSize) {
    }
}
