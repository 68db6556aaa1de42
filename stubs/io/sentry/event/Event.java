// Stand-in for the Sentry 1.x SDK: event levels.
package io.sentry.event;

public class Event {
    public enum Level {
        FATAL, ERROR, WARNING, INFO, DEBUG
    }
}
