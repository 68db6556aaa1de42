package com.torsavex.beetle.mp.bsl.base;

import com.torsavex.awesome.utils.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Wraps the process-wide default EventBus, so subscribers share it with any other code using
 * getDefault.
 */
public class EventBusService {

    private static final Singleton<EventBusService> singleton = new Singleton<EventBusService>() {
        @Override
        protected EventBusService create() {
            return new EventBusService();
        }
    };

    private final EventBus eventBus;

    private EventBusService() {
        eventBus = EventBus.getDefault();
    }

    public static EventBusService getInstance() {
        return singleton.get();
    }

    /**
     * Callers hand both subscribers (register(this)) and events (register(new XxxEvent())) to this
     * method: an object without @Subscribe methods, which EventBus refuses, is posted instead.
     */
    public void register(Object subscriber) {
        try {
            eventBus.register(subscriber);
        } catch (EventBusException noSubscriberMethods) {
            eventBus.post(subscriber);
        }
    }

    /**
     * Registers only when not already registered, and swallows any exception (such as a
     * subscriber without @Subscribe methods), so it can be called repeatedly without failing.
     */
    public void registerIfAbsent(Object subscriber) {
        try {
            if (!eventBus.isRegistered(subscriber)) {
                eventBus.register(subscriber);
            }
        } catch (Exception ignored) {
        }
    }

    public void unregister(Object subscriber) {
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    public void post(Object event) {
        eventBus.post(event);
    }
}
