package com.torsavex.awesome.tts.model;

import java.io.Serializable;

/**
 * Serializable so it can be stored or passed between components. It carries the cloud credentials.
 */
public class SynthesizerConfigModel implements Serializable {

    /**
     * 腾讯云开发 appId
     */
    public String appId;
    /**
     * 腾讯云开发 secretId
     */
    public String secretId;
    /**
     * 腾讯云开发 secretKey
     */
    public String secretKey;

    public long stopTimeOut; //停止超时时间

    public long startTimeOut; //启动超时时间

    //音频采样率
    public int sampleRate;

    /**
     * Holds one of the TTS_ENGINE_TYPE_* constants; any other value creates no engine.
     */
    public int engineType;
}
