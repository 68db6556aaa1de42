/*
 * Registers the two "/appHome/" routes, which ARouter loads into its path map the first time
 * either path is resolved. Both are PROVIDER routes, so each class is created once and its
 * instance is reused.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.app.home.RouterCallPhoneService;
import com.torsavex.cylavik.app.home.RouterOpenTabService;

import java.util.Map;

/**
 * Route table for the "appHome" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$appHome implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/appHome/callPhone",
                RouteMeta.build(RouteType.PROVIDER, RouterCallPhoneService.class, "/appHome/callPhone", "appHome", null, -1, Integer.MIN_VALUE));
        // The path segment "gzOpenTab" and the class name RouterOpenTabService differ; lookups
        // match only the path string.
        map.put("/appHome/gzOpenTab",
                RouteMeta.build(RouteType.PROVIDER, RouterOpenTabService.class, "/appHome/gzOpenTab", "appHome", null, -1, Integer.MIN_VALUE));
    }
}
