// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.event;

/**
 * A device event that ends a process (e.g. PIN entry): its name, how the process ended and, when it
 * failed, the cause.
 */
public abstract class AbstractProcessDeviceEvent {

    /** How the process ended. */
    public enum ProcessState {
        SUCCESS,
        USER_CANCELED,
        FAILED
    }

    private final String eventName;
    private final ProcessState processState;
    private final Throwable exception;

    protected AbstractProcessDeviceEvent(String eventName, ProcessState processState, Throwable exception) {
        this.eventName = eventName;
        this.processState = processState;
        this.exception = exception;
    }
}
