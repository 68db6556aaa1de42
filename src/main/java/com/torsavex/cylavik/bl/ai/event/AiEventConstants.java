/*
 * Maps each AI event constant to the event name string that getEventName returns, so callers pass
 * the enum and send the string.
 */
package com.torsavex.cylavik.bl.ai.event;

/**
 * 事件常量
 */
public enum AiEventConstants {
    IM_RECEIVE_MSG("imReceiveMsg"),
    IM_NEED_UPDATE("imNeedUpdate"),
    IM_MSG_STATUS_UPDATE("imMsgStatusUpdate"),
    IM_STT_INPUT("imSTTInput"),
    IM_SEND_VOICE("imSendVoiceParam"),
    RECORD_STATUS_UPDATE("recordStatusUpdate");

    private final String eventName;

    AiEventConstants(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
