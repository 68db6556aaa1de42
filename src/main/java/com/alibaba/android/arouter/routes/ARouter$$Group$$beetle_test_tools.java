/*
 * Registers two "/beetle_test_tools/" routes of different kinds. "deviceInfo" is a FRAGMENT route
 * that navigation instantiates and returns, and "shell" is an ACTIVITY route that navigation
 * starts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.etl.developer.GetDeviceInfoFragment;
import com.torsavex.beetle.mp.etl.developer.ToolsShellActivity;

import java.util.Map;

/**
 * Route table for the "beetle_test_tools" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$beetle_test_tools implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/beetle_test_tools/deviceInfo",
                RouteMeta.build(RouteType.FRAGMENT, GetDeviceInfoFragment.class, "/beetle_test_tools/deviceInfo", "beetle_test_tools", null, -1, Integer.MIN_VALUE));
        // As an activity route, this is the only entry here that runs through ARouter's
        // interceptors, unless the caller asks for the green channel.
        map.put("/beetle_test_tools/shell",
                RouteMeta.build(RouteType.ACTIVITY, ToolsShellActivity.class, "/beetle_test_tools/shell", "beetle_test_tools", null, -1, Integer.MIN_VALUE));
    }
}
