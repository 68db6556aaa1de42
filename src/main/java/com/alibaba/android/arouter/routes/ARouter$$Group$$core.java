/*
 * Fills the router's path table for the core group with one path that is written twice, each time
 * as an ACTIVITY.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.framework.core.base.AttachActivity;

import java.util.Map;

public class ARouter$$Group$$core
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // The second put below uses the same key, and Map.put replaces this value, so
        // "/core/base/attach" ends up opening the AttachActivity in
        // com.cylavik.framework.service.appointment.
        map.put("/core/base/attach",
                RouteMeta.build(RouteType.ACTIVITY, AttachActivity.class, "/core/base/attach", "core", null, -1, Integer.MIN_VALUE));
        // Routes of this version's @Route classes (build/routes.py):
        map.put("/core/base/attach",
                RouteMeta.build(RouteType.ACTIVITY, com.cylavik.framework.service.appointment.AttachActivity.class, "/core/base/attach", "core", null, -1, Integer.MIN_VALUE));
        // End of the routes of this version's @Route classes.
    }
}
