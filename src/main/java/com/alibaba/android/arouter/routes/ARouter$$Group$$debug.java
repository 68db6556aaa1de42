/*
 * Registers the debug group's two activity routes in the router's path map; navigating to either
 * path makes the router build an intent and start the named activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.tools.developer.debug.DeviceInfoActivity;
import com.torsavex.cylavik.tools.developer.debug.SettingDebugActivity;

import java.util.Map;

/**
 * Route table for the "debug" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$debug implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/debug/deviceInfoPage",
                RouteMeta.build(RouteType.ACTIVITY, DeviceInfoActivity.class, "/debug/deviceInfoPage", "debug", null, -1, Integer.MIN_VALUE));
        map.put("/debug/gzPage",
                RouteMeta.build(RouteType.ACTIVITY, SettingDebugActivity.class, "/debug/gzPage", "debug", null, -1, Integer.MIN_VALUE));
    }
}
