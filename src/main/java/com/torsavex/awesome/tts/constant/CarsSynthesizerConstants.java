/*
 * Shared defaults and codes for the TTS layer. Engine type codes 0 and 1 are compared against
 * SynthesizerConfigModel.engineType in CarsSpeechSynthesizer.init, where both select the Tencent
 * engine.
 */
package com.torsavex.awesome.tts.constant;

public class CarsSynthesizerConstants {

    public static final long DEFAULT_STOP_TIME_OUT = 500;
    public static final long DEFAULT_START_TIME_OUT = 5000;
    public static final float DEFAULT_VOLUME = 0.0f;
    public static final float DEFAULT_SPEED = 0.0f;
    public static final int DEFAULT_VOICE_TYPE = 1001;
    public static final int DEFAULT_SAMPLE_RATE = 16000;
    public static final int DEFAULT_EMOTION_INTENSITY = 100;


    public static final String TTS_CODEC_TYPE_PCM = "pcm";
    public static final int TTS_ENGINE_TYPE_DEFAULT = 0; // 默认
    public static final int TTS_ENGINE_TYPE_TENCENT = 1; // 腾讯

    public static final int TYPE_TEXT_SINGLE = 1;
    public static final int TYPE_TEXT_FLOW = 2;

}
