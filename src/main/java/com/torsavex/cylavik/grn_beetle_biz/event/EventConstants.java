package com.torsavex.cylavik.grn_beetle_biz.event;

/**
 * Names of the events the native container sends to the RN page.
 */
public enum EventConstants {
    /**
     * Page visibility change (type 0 hidden / 1 visible)
     */
    LIFECYCLE("lifecycle"),
    /**
     * Broadcast to every container (the H5 NotifyEvent)
     */
    NOTIFY_REACT_NATIVE("NotifyEvent"),
    /**
     * Back key, handed to RN when native back is disabled
     */
    BACK_PRESSED("backPressed");

    private final String eventName;

    EventConstants(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
