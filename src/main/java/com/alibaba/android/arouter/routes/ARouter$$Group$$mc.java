package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.mc.router.RouterGetLastMessage;

import java.util.Map;

/**
 * Route table for the "mc" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$mc implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/mc/getLastMessage",
                RouteMeta.build(RouteType.PROVIDER, RouterGetLastMessage.class, "/mc/getLastMessage", "mc", null, -1, Integer.MIN_VALUE));
    }
}
