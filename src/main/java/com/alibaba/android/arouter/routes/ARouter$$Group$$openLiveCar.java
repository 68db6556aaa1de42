package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.app.shell.router.RouterCheckSmallWindow;

import java.util.Map;

/**
 * Route table for the "openLiveCar" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$openLiveCar implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/openLiveCar/ifIdle",
                RouteMeta.build(RouteType.PROVIDER, RouterCheckSmallWindow.class, "/openLiveCar/ifIdle", "openLiveCar", null, -1, Integer.MIN_VALUE));
    }
}
