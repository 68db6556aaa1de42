package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.cylavik.framework.openapi.arouter_interceptor.ARouterAPIServiceImpl;

import java.util.Map;

/**
 * Provider index of the haoche_c modules: maps each provider interface name to its route, so a
 * provider can be found by type as well as by path.
 */
public class ARouter$$Providers$$haoche_c implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.cylavik.framework.openapi.arouter_interceptor.ARouterAPIService",
                RouteMeta.build(RouteType.PROVIDER, ARouterAPIServiceImpl.class, "/api_service/check", "api_service", null, -1, Integer.MIN_VALUE));
    }
}
