package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.mp.openapi.interceptor.ARouterAPIServiceImpl;

import java.util.Map;

/**
 * Route table for the "mp_openapi" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$mp_openapi implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/mp_openapi/check",
                RouteMeta.build(RouteType.PROVIDER, ARouterAPIServiceImpl.class, "/mp_openapi/check", "mp_openapi", null, -1, Integer.MIN_VALUE));
    }
}
