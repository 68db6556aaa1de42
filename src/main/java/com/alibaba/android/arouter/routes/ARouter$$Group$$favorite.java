package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.customer.collect.RouterCollectCarAction;

import java.util.Map;

/**
 * Route table for the "favorite" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$favorite implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/favorite/loveCar",
                RouteMeta.build(RouteType.PROVIDER, RouterCollectCarAction.class, "/favorite/loveCar", "favorite", null, -1, Integer.MIN_VALUE));
    }
}
