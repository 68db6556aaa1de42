/*
 * Fills the router's path table for the login group with two ACTIVITY routes, "/login/local" for
 * the imported LoginActivity and "/login/query_bind_info" for QueryBindInfoActivity, each put once
 * with no declared parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.mp.uc.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$login
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // The two keys differ, so neither put replaces the other and their order does not matter.
        map.put("/login/local",
                RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/local", "login", null, -1, Integer.MIN_VALUE));
        // Routes of this version's @Route classes (build/routes.py):
        map.put("/login/query_bind_info",
                RouteMeta.build(RouteType.ACTIVITY, com.torsavex.cylavik.bl.customer.uc.mine.QueryBindInfoActivity.class, "/login/query_bind_info", "login", null, -1, Integer.MIN_VALUE));
        // End of the routes of this version's @Route classes.
    }
}
