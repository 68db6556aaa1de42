/*
 * Adds the new_buy group's single route, "/new_buy/index", to the router's path-to-RouteMeta table
 * as a FRAGMENT with no declared parameter types and priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.buy.NewNativeBuyFragment;

import java.util.Map;

public class ARouter$$Group$$new_buy
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/new_buy/index",
                RouteMeta.build(RouteType.FRAGMENT, NewNativeBuyFragment.class, "/new_buy/index", "new_buy", null, -1, Integer.MIN_VALUE));
    }
}
