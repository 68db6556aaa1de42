/*
 * Adds the new group's single route, "/new/mine/buyer", to the router's path-to-RouteMeta table as
 * a FRAGMENT; its group argument is "new", matching the first path segment, not "mine".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.mine.fragment.MoreBuyerFragment;

import java.util.Map;

public class ARouter$$Group$$new
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/new/mine/buyer",
                RouteMeta.build(RouteType.FRAGMENT, MoreBuyerFragment.class, "/new/mine/buyer", "new", null, -1, Integer.MIN_VALUE));
    }
}
