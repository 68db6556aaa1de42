package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.net.security.LaunchNetSecurityActivity;

import java.util.Map;

/**
 * Route table for the "net" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$net implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/net/security/launch",
                RouteMeta.build(RouteType.ACTIVITY, LaunchNetSecurityActivity.class, "/net/security/launch", "net", null, -1, Integer.MIN_VALUE));
    }
}
