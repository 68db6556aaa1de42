package com.cylavik.rtc.event;

/**
 * Carries which kind of voice content is being requested; the int code is passed through as given,
 * with no range check here.
 */
public class RtcVoiveContentReqEvent {
    private int voiceContentType;

    public int getVoiceContentType() {
        return voiceContentType;
    }

    public void setVoiceContentType(int voiceContentType) {
        this.voiceContentType = voiceContentType;
    }
}
