package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.app.home.router.RouterIdentitySwitch;

import java.util.Map;

/**
 * Route table for the "identity" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$identity implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/identity/switch",
                RouteMeta.build(RouteType.PROVIDER, RouterIdentitySwitch.class, "/identity/switch", "identity", null, -1, Integer.MIN_VALUE));
    }
}
