/*
 * Registers the api_service group's one route into the path-to-RouteMeta table the router passes
 * to loadInto, mapping "/api_service/check" to a PROVIDER, so that path yields a service
 * implementation rather than a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.framework.openapi.arouter_interceptor.ARouterAPIServiceImpl;

import java.util.Map;

public class ARouter$$Group$$api_service
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/api_service/check",
                RouteMeta.build(RouteType.PROVIDER, ARouterAPIServiceImpl.class, "/api_service/check", "api_service", null, -1, Integer.MIN_VALUE));
    }
}
