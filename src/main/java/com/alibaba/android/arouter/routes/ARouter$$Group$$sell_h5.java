package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.h5.H5SaleFragment;

import java.util.Map;

/**
 * Route table for the "sell_h5" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$sell_h5 implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/sell_h5/index",
                RouteMeta.build(RouteType.FRAGMENT, H5SaleFragment.class, "/sell_h5/index", "sell_h5", null, -1, Integer.MIN_VALUE));
    }
}
