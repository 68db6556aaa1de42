package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.bsl.network.router.RouterHttpsExecute;

import java.util.Map;

/**
 * Route table for the "bsl_network" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$bsl_network implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/bsl_network/execute",
                RouteMeta.build(RouteType.PROVIDER, RouterHttpsExecute.class, "/bsl_network/execute", "bsl_network", null, -1, Integer.MIN_VALUE));
    }
}
