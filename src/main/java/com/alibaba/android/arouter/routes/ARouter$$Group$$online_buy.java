/*
 * Fills the router's path table for the online_buy group with two FRAGMENT routes;
 * "/online_buy/index" is put twice with the same OnlineNativeBuyFragment class, so the second put
 * replaces it with an equal mapping.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;

import java.util.Map;

public class ARouter$$Group$$online_buy
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/online_buy/index",
                RouteMeta.build(RouteType.FRAGMENT, OnlineNativeBuyFragment.class, "/online_buy/index", "online_buy", null, -1, Integer.MIN_VALUE));
        // Routes of this version's @Route classes (build/routes.py):
        map.put("/online_buy/index",
                RouteMeta.build(RouteType.FRAGMENT, com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment.class, "/online_buy/index", "online_buy", null, -1, Integer.MIN_VALUE));
        // "/online_buy/selectCarIndex" is put only once, so its entry holds wherever it sits in
        // loadInto.
        map.put("/online_buy/selectCarIndex",
                RouteMeta.build(RouteType.FRAGMENT, com.torsavex.cylavik.bl.wares.SelectCarMainPageFragment.class, "/online_buy/selectCarIndex", "online_buy", null, -1, Integer.MIN_VALUE));
        // End of the routes of this version's @Route classes.
    }
}
