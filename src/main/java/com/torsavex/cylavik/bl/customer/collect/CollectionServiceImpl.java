/*
 * The CollectionService implementation with a single lazily created instance held by a Singleton
 * helper. Creating that instance registers it on the event bus, so it subscribes from the first
 * get() onward. The lifecycle callbacks (grant policy, configuration change, low memory, trim
 * memory) all delegate to ServiceDefaults with this object. Its own behaviour is one subscriber
 * that switches the tab bar to the fourth tab whenever a CollectionEvent is posted.
 */
package com.torsavex.cylavik.bl.customer.collect;

import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.bls.api.CollectionService;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.mp.api.TabInfoService;
import com.torsavex.cylavik.mp.base.EventBusService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AutoRegister
@Target
public class CollectionServiceImpl implements CollectionService {

    /**
     * The instance is created lazily by the shared Singleton helper. getInstance and initialize() both
     * return the same object.
     */
    private static final com.torsavex.galaxy.common.base.Singleton<CollectionServiceImpl> singleton = new Singleton() {
        // Singleton calls create on the first get(). The private constructor is reachable from
        // createInstance because this anonymous class is nested inside CollectionServiceImpl.
        @Override
        protected Object create() {
            return createInstance();
        }

        protected CollectionServiceImpl createInstance() {
            return new CollectionServiceImpl();
        }
    };

    private CollectionServiceImpl() {
        // Registration happens in the constructor, so onEventMainThread receives events as soon as
        // the instance exists. Without it, no CollectionEvent would ever reach this service.
        EventBusService.getInstance().registerSafely(this);
    }

    @Instance
    public static CollectionServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public Service initialize() {
        return singleton.get();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        // Default policy handling is taken from ServiceDefaults and given this instance.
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

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posts the event, as the tab
     * switch requires. The event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        Common.getService(TabInfoService.class).selectTab(TabInfoService.tabIdFourth);
    }

}
