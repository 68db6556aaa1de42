/*
 * Adds the config group's two provider routes to the router's path-to-RouteMeta map, so that a
 * later lookup of either path yields the service class the router creates; no state is kept in
 * this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.wares.router.RouterConfigRead;
import com.torsavex.cylavik.bl.wares.router.RouterGetCommonParams;

import java.util.Map;

/**
 * Route table for the "config" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$config implements IRouteGroup {
    /**
     * Each put keys by the same string passed as the path argument, so a path already present in
     * the map is overwritten rather than duplicated.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/config/getCommonParams",
                RouteMeta.build(RouteType.PROVIDER, RouterGetCommonParams.class, "/config/getCommonParams", "config", null, -1, Integer.MIN_VALUE));
        map.put("/config/read",
                RouteMeta.build(RouteType.PROVIDER, RouterConfigRead.class, "/config/read", "config", null, -1, Integer.MIN_VALUE));
    }
}
