// Stand-in for the Sentry 1.x SDK: builds an event; a() is the obfuscated name of withMessage.
package io.sentry.event;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {
    private String message;
    private Event.Level level;
    private final Map<String, Object> extra = new HashMap<>();

    public EventBuilder withMessage(String message) {
        this.message = message;
        return this;
    }

    public EventBuilder a(String message) {
        return withMessage(message);
    }

    public EventBuilder withLevel(Event.Level level) {
        this.level = level;
        return this;
    }

    public EventBuilder withExtra(String key, Object value) {
        extra.put(key, value);
        return this;
    }
}
