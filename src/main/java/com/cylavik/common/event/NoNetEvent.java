/*
 * Carries no fields, so its type alone is the whole message.
 */
package com.cylavik.common.event;

/**
 * 断网 对应的event
 */

public class NoNetEvent {
    public NoNetEvent() {
    }
}
