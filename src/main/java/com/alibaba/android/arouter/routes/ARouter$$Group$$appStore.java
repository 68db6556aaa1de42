/*
 * Registers the "/appStore/" get and set routes, two PROVIDER entries that ARouter loads together
 * on the first lookup in this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.wares.router.RouterAppStoreGet;
import com.torsavex.cylavik.bl.wares.router.RouterAppStoreSet;

import java.util.Map;

/**
 * Route table for the "appStore" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$appStore implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/appStore/get",
                RouteMeta.build(RouteType.PROVIDER, RouterAppStoreGet.class, "/appStore/get", "appStore", null, -1, Integer.MIN_VALUE));
        // Getter and setter are separate classes, so ARouter keeps a separate cached instance of
        // each, and neither instance holds the other's fields.
        map.put("/appStore/set",
                RouteMeta.build(RouteType.PROVIDER, RouterAppStoreSet.class, "/appStore/set", "appStore", null, -1, Integer.MIN_VALUE));
    }
}
