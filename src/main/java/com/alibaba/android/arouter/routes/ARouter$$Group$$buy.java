/*
 * Adds the buy group's activity routes to the router's path-to-RouteMeta table. loadInto runs its
 * puts in order, and Map.put replaces the value of a key already present, so a path written twice
 * keeps only its last entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.buy.BuyCarListActivity;
import com.cylavik.buy.CarListActivity;

import java.util.Map;

public class ARouter$$Group$$buy
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Overwritten further down: "/buy/car/list" is put again with
        // com.torsavex.cylavik.bl.wares.CarListActivity, so lookups of this path reach that class,
        // not the one imported here.
        map.put("/buy/car/list",
                RouteMeta.build(RouteType.ACTIVITY, CarListActivity.class, "/buy/car/list", "buy", null, -1, Integer.MIN_VALUE));
        map.put("/buy/filter/list",
                RouteMeta.build(RouteType.ACTIVITY, BuyCarListActivity.class, "/buy/filter/list", "buy", null, -1, Integer.MIN_VALUE));
        // Routes of this version's @Route classes (build/routes.py):
        map.put("/buy/car/list",
                RouteMeta.build(RouteType.ACTIVITY, com.torsavex.cylavik.bl.wares.CarListActivity.class, "/buy/car/list", "buy", null, -1, Integer.MIN_VALUE));
        map.put("/buy/car/listSearchResult",
                RouteMeta.build(RouteType.ACTIVITY, com.torsavex.cylavik.bl.wares.CarListResultActivity.class, "/buy/car/listSearchResult", "buy", null, -1, Integer.MIN_VALUE));
        // End of the routes of this version's @Route classes.
    }
}
