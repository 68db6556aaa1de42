/*
 * Offers the location mock as a service behind ILocationMockService: getMockLocation hands back
 * the LocationMockManager taken when this object is built, so callers read and change the same
 * switch and location as LocationMockManager.getInstance users. Configuration and memory callbacks
 * and initializeNeedGrantPolicy pass this object on to ServiceDefaults, and initialize returns
 * this unchanged. Instances come only from getInstance, marked @Instance, since the constructor is
 * private.
 */
package com.torsavex.beetle.mp.etl.tester.location;

import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.ILocationMockService;

@AutoRegister
@Target
public class LocationMockServiceImpl implements ILocationMockService {

    public static final String NAME = "ILocationMockService";

    private static final Singleton<LocationMockServiceImpl> instance = new Singleton<LocationMockServiceImpl>() {
        @Override
        protected LocationMockServiceImpl create() {
            return new LocationMockServiceImpl();
        }
    };

    @Instance
    public static LocationMockServiceImpl getInstance() {
        return instance.get();
    }

    /**
     * Filled during construction, so the service and every LocationMockManager.getInstance caller
     * work on one manager.
     */
    private LocationMockManager mockManager = LocationMockManager.getInstance();
    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public MockLocation getMockLocation() {
        return mockManager;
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

    private LocationMockServiceImpl() {
    }

    /**
     * No setup is done here; the same object is handed back.
     */
    @Override
    public Service initialize() {
        return this;
    }
}
