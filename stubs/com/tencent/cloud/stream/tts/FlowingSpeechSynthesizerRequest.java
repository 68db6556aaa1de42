// Stand-in for the Tencent Cloud streaming TTS SDK: synthesis settings (plain data).
package com.tencent.cloud.stream.tts;

/**
 * The stub synthesizer reads only the session id; the SDK sends every setting to its service.
 */
public class FlowingSpeechSynthesizerRequest {
    private Float volume;
    private Float speed;
    private String codec;
    private Integer sampleRate;
    private Integer voiceType;
    private Boolean enableSubtitle;
    private String emotionCategory;
    private Integer emotionIntensity;
    private String sessionId;

    public void setVolume(Float volume) { this.volume = volume; }

    public void setSpeed(Float speed) { this.speed = speed; }

    public void setCodec(String codec) { this.codec = codec; }

    public void setSampleRate(Integer sampleRate) { this.sampleRate = sampleRate; }

    public void setVoiceType(Integer voiceType) { this.voiceType = voiceType; }

    public void setEnableSubtitle(Boolean enable) { this.enableSubtitle = enable; }

    public void setEmotionCategory(String category) { this.emotionCategory = category; }

    public void setEmotionIntensity(Integer intensity) { this.emotionIntensity = intensity; }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public String getSessionId() { return sessionId; }
}
