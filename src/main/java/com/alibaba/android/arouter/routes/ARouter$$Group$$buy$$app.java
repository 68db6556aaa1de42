package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.wares.CarListActivity;
import com.torsavex.cylavik.bl.wares.CarListResultActivity;

import java.util.Map;

/**
 * Route table for the "buy" group (build/routes.py writes it from the @Route classes
 * in the build).
 * The first commit's ARouter$$Group$$buy holds the same routes beside the older app's;
 * while that table waits on older classes left out of the build, the root maps the group here.
 */
public class ARouter$$Group$$buy$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/buy/car/list",
                RouteMeta.build(RouteType.ACTIVITY, CarListActivity.class, "/buy/car/list", "buy", null, -1, Integer.MIN_VALUE));
        map.put("/buy/car/listSearchResult",
                RouteMeta.build(RouteType.ACTIVITY, CarListResultActivity.class, "/buy/car/listSearchResult", "buy", null, -1, Integer.MIN_VALUE));
    }
}
