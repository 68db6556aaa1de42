/*
 * Shares one EventBus default instance through a single service object returned by getInstance,
 * which callers use to post events and to register or unregister subscribers.
 */
package com.torsavex.awesome.grn.core.event;

import com.torsavex.awesome.common.base.Singleton;

import org.greenrobot.eventbus.EventBus;

public class GRNEventBusService {

    private static final Singleton<GRNEventBusService> instanceHolder = new Singleton<GRNEventBusService>() {
        @Override
        protected GRNEventBusService create() {
            return new GRNEventBusService();
        }
    };

    public static GRNEventBusService getInstance() {
        return instanceHolder.get();
    }

    private EventBus eventBus = EventBus.getDefault();

    private GRNEventBusService() {

    }

    public void post(Object event) {
        eventBus.post(event);
    }

    /**
     * 仅在尚未注册时注册，异常被忽略
     */
    public void register(Object object) {
        // EventBus throws on a second register of the same subscriber, hence the check; other
        // failures, such as a subscriber without subscribe methods, are silently dropped.
        try {
            if (!eventBus.isRegistered(object)) {
                eventBus.register(object);
            }
        } catch (Exception e) {

        }
    }

    public void unregister(Object object) {
        eventBus.unregister(object);
    }
}
