package com.oblalor.android.service.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide wrapper over the default EventBus, as used by the old app package.
 */
public class EventBusService {

    private static volatile EventBusService sInstance;

    private final EventBus eventBus;

    protected EventBusService() {
        eventBus = EventBus.getDefault();
    }

    public static EventBusService getInstance() {
        if (sInstance == null) {
            synchronized (EventBusService.class) {
                if (sInstance == null) {
                    sInstance = new EventBusService();
                }
            }
        }
        return sInstance;
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    /**
     * Registers only when not yet registered and swallows errors (e.g. a subscriber without
     * any @Subscribe method), so it may be called repeatedly.
     */
    public void safeRegister(Object subscriber) {
        try {
            if (!eventBus.isRegistered(subscriber)) {
                eventBus.register(subscriber);
            }
        } catch (Exception e) {
        }
    }

    public void safeUnregister(Object subscriber) {
        try {
            if (eventBus.isRegistered(subscriber)) {
                eventBus.unregister(subscriber);
            }
        } catch (Exception e) {
        }
    }

    public void post(Object event) {
        eventBus.post(event);
    }

    public void postSticky(Object event) {
        eventBus.postSticky(event);
    }
}
