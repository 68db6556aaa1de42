/*
 * Carries no fields, so its type alone is the whole message.
 */
package com.cylavik.common.event;

/**
 * 接听电话的时候 推送的消息
 *
 */

public class CallAnswerEvent {
    public CallAnswerEvent() {
    }
}
