package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.home.router.RouterCacheRead;

import java.util.Map;

/**
 * Route table for the "cache" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$cache implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/cache/read",
                RouteMeta.build(RouteType.PROVIDER, RouterCacheRead.class, "/cache/read", "cache", null, -1, Integer.MIN_VALUE));
    }
}
