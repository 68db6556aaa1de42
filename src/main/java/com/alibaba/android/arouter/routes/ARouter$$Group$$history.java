/*
 * Registers the history group's seven routes in the router's shared map: an activity and a
 * fragment for browse records, and five provider services. The router calls loadInto with that
 * map, and each path then resolves to a RouteMeta naming the class to start, create and return, or
 * serve.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.customer.history.BrowseRecordActivity;
import com.torsavex.cylavik.bl.customer.history.BrowseRecordFragment;
import com.torsavex.cylavik.bl.customer.history.routerservice.RouterHistoryMarkVisited;
import com.torsavex.cylavik.bl.customer.history.routerservice.RouterHistoryRequestTime;
import com.torsavex.cylavik.bl.customer.history.routerservice.RouterHistoryVisitedCount;
import com.torsavex.cylavik.bl.customer.history.routerservice.RouterRequestRecentlyVisited;
import com.torsavex.cylavik.bl.customer.history.routerservice.RouterRequestVisited;

import java.util.Map;

/**
 * Route table for the "history" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$history implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Activity route: navigating here starts BrowseRecordActivity, while
        // /history/browse/detail is a separate key that returns a fragment instance.
        map.put("/history/browse",
                RouteMeta.build(RouteType.ACTIVITY, BrowseRecordActivity.class, "/history/browse", "history", null, -1, Integer.MIN_VALUE));
        map.put("/history/browse/detail",
                RouteMeta.build(RouteType.FRAGMENT, BrowseRecordFragment.class, "/history/browse/detail", "history", null, -1, Integer.MIN_VALUE));
        // Provider routes such as this one are created by the router on first lookup and the same
        // instance is handed back on later lookups.
        map.put("/history/footprintCount",
                RouteMeta.build(RouteType.PROVIDER, RouterHistoryVisitedCount.class, "/history/footprintCount", "history", null, -1, Integer.MIN_VALUE));
        // Callers must pass these paths exactly as written here, for example
        // /history/markVisisted, because the lookup is an exact string match on the key.
        map.put("/history/markVisisted",
                RouteMeta.build(RouteType.PROVIDER, RouterHistoryMarkVisited.class, "/history/markVisisted", "history", null, -1, Integer.MIN_VALUE));
        // /history/requestMostVisisted is served by RouterHistoryRequestTime, so path and class
        // name do not line up; find a route's code by its path entry, not by guessing the class.
        map.put("/history/requestMostVisisted",
                RouteMeta.build(RouteType.PROVIDER, RouterHistoryRequestTime.class, "/history/requestMostVisisted", "history", null, -1, Integer.MIN_VALUE));
        map.put("/history/requestRecentlyVisisted",
                RouteMeta.build(RouteType.PROVIDER, RouterRequestRecentlyVisited.class, "/history/requestRecentlyVisisted", "history", null, -1, Integer.MIN_VALUE));
        map.put("/history/requestVisisted",
                RouteMeta.build(RouteType.PROVIDER, RouterRequestVisited.class, "/history/requestVisisted", "history", null, -1, Integer.MIN_VALUE));
    }
}
