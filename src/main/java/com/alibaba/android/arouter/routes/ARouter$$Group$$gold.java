/*
 * Adds the gold group's one route, "/gold/dealer/video", to the router's path-to-RouteMeta table
 * as an ACTIVITY with no declared parameter types and priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.goldvideo.GoldVideoCallActivity;

import java.util.Map;

public class ARouter$$Group$$gold
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/gold/dealer/video",
                RouteMeta.build(RouteType.ACTIVITY, GoldVideoCallActivity.class, "/gold/dealer/video", "gold", null, -1, Integer.MIN_VALUE));
    }
}
