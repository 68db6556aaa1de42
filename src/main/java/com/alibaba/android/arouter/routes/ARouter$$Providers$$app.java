package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider index of this version's modules: maps each provider interface name to its route
 * (build/routes.py writes it), so a provider can be found by type as well as by path.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.torsavex.beetle.mp.bsal.api.ARouterAPIService",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.beetle.mp.bsl.router.interceptor.ARouterAPIServiceImpl.class, "/mp_bsl_router/check", "mp_bsl_router", null, -1, Integer.MIN_VALUE));
        providers.put("com.alibaba.android.arouter.facade.service.DegradeService",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.beetle.mp.bsl.router.interceptor.DegradeServiceImpl.class, "/mp_bsl_router/degrade", "mp_bsl_router", null, -1, Integer.MIN_VALUE));
        providers.put("com.torsavex.cylavik.mp.openapi.interceptor.ARouterAPIService",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.mp.openapi.interceptor.ARouterAPIServiceImpl.class, "/mp_openapi/check", "mp_openapi", null, -1, Integer.MIN_VALUE));
    }
}
