/*
 * Adds the favorites group's one route, "/favorites/second_index", to the router's
 * path-to-RouteMeta table as a FRAGMENT, which the router creates as an instance instead of
 * starting a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.mine.FavoritesCFragment;

import java.util.Map;

public class ARouter$$Group$$favorites
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/favorites/second_index",
                RouteMeta.build(RouteType.FRAGMENT, FavoritesCFragment.class, "/favorites/second_index", "favorites", null, -1, Integer.MIN_VALUE));
    }
}
