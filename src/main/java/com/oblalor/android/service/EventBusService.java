package com.oblalor.android.service;

/**
 * The older name of {@link com.oblalor.android.service.eventbus.EventBusService}; both share one
 * instance.
 */
public class EventBusService extends com.oblalor.android.service.eventbus.EventBusService {
}
