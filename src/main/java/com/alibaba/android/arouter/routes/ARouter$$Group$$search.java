package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.wares.search.SearchActivity;

import java.util.Map;

/**
 * Route table for the "search" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$search implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/search/index",
                RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/index", "search", null, -1, Integer.MIN_VALUE));
    }
}
