/*
 * Turns a named dispatch with a params string into a CHDBusEvent posted on the shared EventBus.
 * The singleton holds no state. initialize needs no setup before dispatchEvent, and the remaining
 * lifecycle callbacks only forward to ServiceDefaults.
 */
package com.torsavex.beetle.mp.bsl.chdbus;

import android.content.res.Configuration;

import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;

/**
 * Cross-page event bus: each dispatched event reaches the subscribers of
 * {@link ICHDBusService.CHDBusEvent} on the app's EventBus.
 */
public class CHDBusServiceImpl implements ICHDBusService {

    /**
     * Created lazily on the first getInstance call, and every later call returns that instance.
     */
    private static final Singleton<CHDBusServiceImpl> singleton = new Singleton<CHDBusServiceImpl>() {
        @Override
        protected CHDBusServiceImpl create() {
            return new CHDBusServiceImpl();
        }
    };

    private CHDBusServiceImpl() {
    }

    public static CHDBusServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public Service initialize() {
        // Returns the same instance, since there is nothing to prepare.
        return this;
    }

    @Override
    public void dispatchEvent(String name, String params) {
        // Uses post rather than EventBusService.register, so the event is always delivered as an
        // event and never registered as a subscriber. Name and params pass through unchecked,
        // nulls included.
        EventBusService.getInstance().post(new CHDBusEvent(name, params));
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
