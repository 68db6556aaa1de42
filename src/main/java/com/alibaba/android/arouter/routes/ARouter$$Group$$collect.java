package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.customer.collect.CollectActivity;

import java.util.Map;

/**
 * Route table for the "collect" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$collect implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/collect/favorites",
                RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/collect/favorites", "collect", null, -1, Integer.MIN_VALUE));
    }
}
