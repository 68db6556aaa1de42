/*
 * Provides the Flutter routing service through an instance held in a Singleton field. getInstance
 * is the accessor marked for the auto-register framework, and getInitialRoute supplies a fixed
 * start route. openRoute forwards an event to both the main and the sub FlutterBoost instances.
 * Lifecycle callbacks go to the shared ServiceDefaults handlers.
 */
package com.torsavex.beetle.mp.brl.flutter;

import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IFlutterBoostService;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.subboost.SubFlutterBoost;

import java.util.Map;

@AutoRegister
@Target
public class FlutterBoostServiceImpl implements IFlutterBoostService {
    private static final Singleton<FlutterBoostServiceImpl> instance =
            new Singleton<FlutterBoostServiceImpl>() {
                @Override
                protected FlutterBoostServiceImpl create() {
                    return new FlutterBoostServiceImpl();
                }
            };

    /**
     * Returns the object kept by the Singleton field above, whose create() builds it.
     */
    @Instance
    public static FlutterBoostServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public String getInitialRoute() {
        return "CHDBUS_CALL";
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

    @Override
    public void openRoute(String url, Map<String, Object> params) {
        FlutterBoost.instance().sendEventToFlutter(url,params);
        SubFlutterBoost.instance().sendEventToFlutter(url,params);
    }

    @Override
    public Service initialize() {
        return this;
    }
}
