package com.torsavex.cylavik.bl.customer.collect;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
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
     * The instance is created lazily by the shared Singleton helper. getInstance and b() both
     * return the same object.
     */
    private static final com.torsavex.galaxy.common.base.Singleton<CollectionServiceImpl> singleton = new Singleton() {
        @Override
        protected Object b() {
            return createInstance();
        }

        protected CollectionServiceImpl createInstance() {
            return new CollectionServiceImpl();
        }
    };

    /**
     * Private so the only instance comes from the singleton. It registers itself on the event bus,
     * so it is never unregistered and lives as long as the process.
     */
    private CollectionServiceImpl() {
        EventBusService.getInstance().a(this);
    }

    @Instance
    public static CollectionServiceImpl getInstance() {
        return singleton.c();
    }

    @Override
    public Service b() {
        return singleton.c();
    }

    /**
     * It runs on the main thread because it switches the bottom tab, which touches the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        // Any CollectionEvent selects the fourth tab, whatever the event carries.
        Common.getService(TabInfoService.class).selectTab(TabInfoService.tabIdFourth);
    }

}
