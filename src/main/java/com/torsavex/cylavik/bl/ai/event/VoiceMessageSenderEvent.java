/*
 * Carries a voice-sender touch scene plus page type and key. AiSendMsgViewManager creates it for
 * the touch-down and touch-up commands using the scene constants below.
 */
package com.torsavex.cylavik.bl.ai.event;

/**
 * 发送语音消息的事件
 */
public class VoiceMessageSenderEvent {

    public static final String LONG_CLICK_SCENE = "longClick";
    public static final String ON_TOUCH_DOWN_SCENE = "onTouchDown";
    public static final String ON_TOUCH_UP_SCENE = "onTouchUp";

    public String scene;

    public String pageType;

    public String pageKey;

    public VoiceMessageSenderEvent(String scene, String pageType, String pageKey) {
        this.scene = scene;
        this.pageKey = pageKey;
        this.pageType = pageType;
    }
}
