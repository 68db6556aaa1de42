/*
 * A thin wrapper around the default greenrobot EventBus, reached through one lazily created
 * instance. register checks isRegistered first and swallows any exception, so registering twice or
 * failing to register does not throw. unregister, post and postSticky forward directly.
 */
package com.cylavik.framework.core.utils;

import com.torsavex.galaxy.common.base.Singleton;

import org.greenrobot.eventbus.EventBus;

public class EventBusService {

    private static final Singleton<EventBusService> instance = new Singleton<EventBusService>() {
        @Override
        protected EventBusService create() {
            return new EventBusService();
        }
    };

    private EventBusService() {
        eventBus = EventBus.getDefault();
    }

    public static EventBusService getInstance() {
        return instance.get();
    }

    public void register(Object subscriber) {
        try {
            if (!eventBus.isRegistered(subscriber)) {
                eventBus.register(subscriber);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Assigned in the private constructor, so every call goes through EventBus.getDefault().
     */
    private EventBus eventBus;

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }

    public void postSticky(Object event) {
        eventBus.postSticky(event);
    }
}
