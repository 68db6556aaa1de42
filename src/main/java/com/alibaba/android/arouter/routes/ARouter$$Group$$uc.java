package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.mp.uc.LoginActivity;

import java.util.Map;

/**
 * Route table for the "uc" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$uc implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/uc/login/phone",
                RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/uc/login/phone", "uc", null, -1, Integer.MIN_VALUE));
    }
}
