/*
 * Carries one voice-send interaction. The interaction is identified by one of the three scene
 * strings, together with the page type and key it came from, all as public mutable fields.
 */
package com.torsavex.cylavik.bl.ai.event;

/**
 * 发送语音消息的事件
 */
public class AiSendVoiceEvent {

    public static final String LONG_CLICK_SCENE = "longClick";
    public static final String ON_TOUCH_DOWN_SCENE = "onTouchDown";
    public static final String ON_TOUCH_UP_SCENE = "onTouchUp";

    public String scene;

    public String pageType;

    public String pageKey;

    /**
     * The parameter order is scene, pageType, pageKey, which differs from the order of the
     * assignments below.
     */
    public AiSendVoiceEvent(String scene, String pageType, String pageKey) {
        this.scene = scene;
        this.pageKey = pageKey;
        this.pageType = pageType;
    }
}
