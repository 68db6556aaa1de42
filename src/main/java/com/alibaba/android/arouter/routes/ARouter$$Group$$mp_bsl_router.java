/*
 * Registers the mp_bsl_router group's two provider services, ARouterAPIServiceImpl and
 * DegradeServiceImpl from one interceptor package, under their paths in the router's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.bsl.router.interceptor.ARouterAPIServiceImpl;
import com.torsavex.beetle.mp.bsl.router.interceptor.DegradeServiceImpl;

import java.util.Map;

/**
 * Route table for the "mp_bsl_router" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$mp_bsl_router implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // This ARouterAPIServiceImpl is the one in com.torsavex.beetle.mp.bsl.router.interceptor;
        // the mp_openapi group registers a different class of the same simple name, so the imports
        // decide which one each path reaches.
        map.put("/mp_bsl_router/check",
                RouteMeta.build(RouteType.PROVIDER, ARouterAPIServiceImpl.class, "/mp_bsl_router/check", "mp_bsl_router", null, -1, Integer.MIN_VALUE));
        map.put("/mp_bsl_router/degrade",
                RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/mp_bsl_router/degrade", "mp_bsl_router", null, -1, Integer.MIN_VALUE));
    }
}
