/*
 * Event with no data; only its type carries meaning to receivers.
 */
package com.oblalor.android.data.event.login;

/**
 * 登出
 *
 */
public class LogoutEvent {
    public LogoutEvent() {
    }
}
