package com.torsavex.cylavik.bl.content.rtc.model;

/**
 * Icon switches of the live room sent by the server; voiceConfig says whether the viewer may use
 * the microphone.
 */
public class IconControlModel {

    public ForbidVoiceControl voiceConfig;

    /**
     * Microphone ban: forbidVoiceStatus 1 means banned; with forbidVoiceToastFlag 1 the text
     * forbidVoiceContext is shown as a toast.
     */
    public static class ForbidVoiceControl {
        public int forbidVoiceStatus;
        public int forbidVoiceToastFlag;
        public String forbidVoiceContext;
    }
}
