package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.brl.flutter.NewFlutterActivity;

import java.util.Map;

/**
 * Route table for the "nc_flutter" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$nc_flutter implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/nc_flutter/page",
                RouteMeta.build(RouteType.ACTIVITY, NewFlutterActivity.class, "/nc_flutter/page", "nc_flutter", null, -1, Integer.MIN_VALUE));
    }
}
