/*
 * Carries a failure code and raw message; ResponseCallback posts one on EventBus for every failed
 * request.
 */
package com.torsavex.crm.tech.network.event;

public class InvalidEvent {
    // 用户已过期
    public static final int CODE_INVALID_TOKEN = -2001;

    public int code;
    public String message;

    public InvalidEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
