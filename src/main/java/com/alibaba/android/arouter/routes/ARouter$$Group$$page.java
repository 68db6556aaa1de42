/*
 * Registers the page group's two provider services, both from the flutter router package that also
 * supplies the nativeApi group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.brl.flutter.router.RouterCloseCurrentPage;
import com.torsavex.beetle.mp.brl.flutter.router.RouterCloseLivePage;

import java.util.Map;

/**
 * Route table for the "page" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$page implements IRouteGroup {
    /**
     * The group string page must equal the first segment of both paths, since the router picks
     * this table by that segment before looking up the full path.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/page/closeCurrent",
                RouteMeta.build(RouteType.PROVIDER, RouterCloseCurrentPage.class, "/page/closeCurrent", "page", null, -1, Integer.MIN_VALUE));
        map.put("/page/closeLivePage",
                RouteMeta.build(RouteType.PROVIDER, RouterCloseLivePage.class, "/page/closeLivePage", "page", null, -1, Integer.MIN_VALUE));
    }
}
