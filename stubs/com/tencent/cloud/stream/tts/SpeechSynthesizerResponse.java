// Stand-in for the Tencent Cloud streaming TTS SDK: a synthesis event (plain data).
package com.tencent.cloud.stream.tts;

public class SpeechSynthesizerResponse {
    private String sessionId;
    private Integer code;
    private String message;

    public SpeechSynthesizerResponse() {
    }

    public SpeechSynthesizerResponse(String sessionId, Integer code, String message) {
        this.sessionId = sessionId;
        this.code = code;
        this.message = message;
    }

    public String getSessionId() { return sessionId; }

    public Integer getCode() { return code; }

    public String getMessage() { return message; }
}
