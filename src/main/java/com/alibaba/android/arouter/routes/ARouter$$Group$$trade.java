package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.app.shell.router.RouterAlipay;

import java.util.Map;

/**
 * Route table for the "trade" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$trade implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/trade/alipay",
                RouteMeta.build(RouteType.PROVIDER, RouterAlipay.class, "/trade/alipay", "trade", null, -1, Integer.MIN_VALUE));
    }
}
