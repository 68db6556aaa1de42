package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.wares.FilterActivity;

import java.util.Map;

/**
 * Route table for the "wares" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$wares implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/wares/filter",
                RouteMeta.build(RouteType.ACTIVITY, FilterActivity.class, "/wares/filter", "wares", null, -1, Integer.MIN_VALUE));
    }
}
