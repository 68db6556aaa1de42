/*
 * Registers the two "/beetle_startup/" routes, both FRAGMENT entries. Navigating to either path
 * makes ARouter create a new instance of the fragment class with its no-argument constructor
 * instead of starting an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.cbl.startup.PrivacyFragment;
import com.torsavex.beetle.mp.cbl.startup.SplashFragment;

import java.util.Map;

/**
 * Route table for the "beetle_startup" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$beetle_startup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/beetle_startup/privacy",
                RouteMeta.build(RouteType.FRAGMENT, PrivacyFragment.class, "/beetle_startup/privacy", "beetle_startup", null, -1, Integer.MIN_VALUE));
        // Each navigation returns a fresh fragment; unlike provider routes, nothing is cached.
        map.put("/beetle_startup/splash",
                RouteMeta.build(RouteType.FRAGMENT, SplashFragment.class, "/beetle_startup/splash", "beetle_startup", null, -1, Integer.MIN_VALUE));
    }
}
