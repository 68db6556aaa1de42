package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.brl.flutter.router.RouterWebConfig;

import java.util.Map;

/**
 * Route table for the "web" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$web implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/web/config",
                RouteMeta.build(RouteType.PROVIDER, RouterWebConfig.class, "/web/config", "web", null, -1, Integer.MIN_VALUE));
    }
}
