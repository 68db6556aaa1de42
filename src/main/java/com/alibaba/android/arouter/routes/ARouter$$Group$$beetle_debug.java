package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.etl.developer.WeWorkShareTestActivity;

import java.util.Map;

/**
 * Route table for the "beetle_debug" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$beetle_debug implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/beetle_debug/wxWork",
                RouteMeta.build(RouteType.ACTIVITY, WeWorkShareTestActivity.class, "/beetle_debug/wxWork", "beetle_debug", null, -1, Integer.MIN_VALUE));
    }
}
