package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.brl.flutter.router.RouterOpenFlutter;

import java.util.Map;

/**
 * Route table for the "flutter" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$flutter implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/flutter/openFlutter",
                RouteMeta.build(RouteType.PROVIDER, RouterOpenFlutter.class, "/flutter/openFlutter", "flutter", null, -1, Integer.MIN_VALUE));
    }
}
