/*
 * Registers the jsbridge group's three provider services in the router's map, each resolved by its
 * path to the class the router creates on first use and reuses afterwards.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bls.common.router.RouterJsBridgeAppinfo;
import com.torsavex.cylavik.bls.common.router.RouterJsBridgeCall;
import com.torsavex.cylavik.bls.common.router.RouterJsBridgeRelease;

import java.util.Map;

/**
 * Route table for the "jsbridge" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$jsbridge implements IRouteGroup {
    /**
     * No parameter map is given, so the router records no injectable field types for these
     * providers; it only creates and returns the instance.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/jsbridge/appInfo",
                RouteMeta.build(RouteType.PROVIDER, RouterJsBridgeAppinfo.class, "/jsbridge/appInfo", "jsbridge", null, -1, Integer.MIN_VALUE));
        map.put("/jsbridge/call",
                RouteMeta.build(RouteType.PROVIDER, RouterJsBridgeCall.class, "/jsbridge/call", "jsbridge", null, -1, Integer.MIN_VALUE));
        map.put("/jsbridge/release",
                RouteMeta.build(RouteType.PROVIDER, RouterJsBridgeRelease.class, "/jsbridge/release", "jsbridge", null, -1, Integer.MIN_VALUE));
    }
}
