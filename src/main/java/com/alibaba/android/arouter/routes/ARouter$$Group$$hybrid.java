package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.h5.routerservice.RouterOpenWebViewService;

import java.util.Map;

/**
 * Route table for the "hybrid" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$hybrid implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/hybrid/GzOpenWebView",
                RouteMeta.build(RouteType.PROVIDER, RouterOpenWebViewService.class, "/hybrid/GzOpenWebView", "hybrid", null, -1, Integer.MIN_VALUE));
    }
}
