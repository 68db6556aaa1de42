package com.torsavex.beetle.mp.bsl.base;

import com.torsavex.awesome.utils.Singleton;

import org.greenrobot.eventbus.EventBus;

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

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    /**
     * Registers only when not already registered, so it can be called repeatedly.
     */
    public void registerIfAbsent(Object subscriber) {
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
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
