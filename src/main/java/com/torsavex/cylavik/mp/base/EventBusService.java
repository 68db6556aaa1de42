package com.torsavex.cylavik.mp.base;

import com.torsavex.galaxy.common.base.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class EventBusService {

    private static final Singleton<EventBusService> singleton = new Singleton<EventBusService>() {
        @Override
        protected EventBusService create() {
            return new EventBusService();
        }
    };

    private EventBus eventBus;

    public static EventBusService getInstance() {
        return singleton.get();
    }

    /**
     * Wraps the process-wide default EventBus, so subscribers share it with any other code using
     * getDefault.
     */
    private EventBusService() {
        eventBus = EventBus.getDefault();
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

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    /**
     * Registers only when not already registered, and swallows any exception, so it can be called
     * repeatedly without failing.
     */
    public void registerSafely(Object subscriber) {
        try {
            if (!eventBus.isRegistered(subscriber)) {
                eventBus.register(subscriber);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Unregisters only when registered, and swallows any exception, as registerSafely does.
     */
    public void unregisterSafely(Object subscriber) {
        try {
            if (eventBus.isRegistered(subscriber)) {
                eventBus.unregister(subscriber);
            }
        } catch (Exception ignored) {
        }
    }

    public void post(Object event) {
        eventBus.post(event);
    }
}
