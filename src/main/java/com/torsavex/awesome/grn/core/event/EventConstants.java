package com.torsavex.awesome.grn.core.event;

/**
 * Names of the events the native container sends to the RN page.
 */
public enum EventConstants {
    /**
     * 页面可见性变化 (type 0 不可见 / 1 可见)
     */
    LIFECYCLE("lifecycle"),
    /**
     * 原生通知 RN (action + data)
     */
    NOTIFY_REACT_NATIVE("notifyReactNative"),
    /**
     * 登录状态变化 (userState)
     */
    LOGIN_STATUS_CHANGED("loginStatusChanged");

    private final String eventName;

    EventConstants(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
