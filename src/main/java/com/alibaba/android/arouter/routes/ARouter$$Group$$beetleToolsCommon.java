/*
 * Registers the six "/beetleToolsCommon/" routes for classes in the beetle toolkit packages. Five
 * are PROVIDER routes, which ARouter builds once and caches. "/beetleToolsCommon/gzPage" is an
 * ACTIVITY route, which navigation turns into an Intent that starts GZToolkitActivity. Provider
 * routes skip ARouter's interceptors, so only the activity entry passes through them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.etl.toolkit.activity.GZToolkitActivity;
import com.torsavex.beetle.mp.etl.toolkit.tool.CrossMarkToolApi;
import com.torsavex.beetle.mp.etl.toolkit.tool.LayoutBorderToolApi;
import com.torsavex.beetle.mp.etl.toolkit.tool.ToolkitChangeHostService;
import com.torsavex.beetle.mp.etl.toolkit.tool.ToolkitTerminalToolApi;
import com.torsavex.beetle.mp.etl.toolkit.tool.TrackVisualizationToolApi;

import java.util.Map;

/**
 * Route table for the "beetleToolsCommon" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$beetleToolsCommon implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Several path names don't follow their classes: "changeHost" maps to
        // ToolkitChangeHostService and "displayBoundaries" maps to CrossMarkToolApi.
        map.put("/beetleToolsCommon/changeHost",
                RouteMeta.build(RouteType.PROVIDER, ToolkitChangeHostService.class, "/beetleToolsCommon/changeHost", "beetleToolsCommon", null, -1, Integer.MIN_VALUE));
        map.put("/beetleToolsCommon/debugTerminal",
                RouteMeta.build(RouteType.PROVIDER, ToolkitTerminalToolApi.class, "/beetleToolsCommon/debugTerminal", "beetleToolsCommon", null, -1, Integer.MIN_VALUE));
        map.put("/beetleToolsCommon/displayBoundaries",
                RouteMeta.build(RouteType.PROVIDER, CrossMarkToolApi.class, "/beetleToolsCommon/displayBoundaries", "beetleToolsCommon", null, -1, Integer.MIN_VALUE));
        // Integer.MIN_VALUE as the extra sets only bit 31, so an interceptor testing a low flag
        // bit, for example extra & 1, reads 0 for this activity route.
        map.put("/beetleToolsCommon/gzPage",
                RouteMeta.build(RouteType.ACTIVITY, GZToolkitActivity.class, "/beetleToolsCommon/gzPage", "beetleToolsCommon", null, -1, Integer.MIN_VALUE));
        map.put("/beetleToolsCommon/layoutBorder",
                RouteMeta.build(RouteType.PROVIDER, LayoutBorderToolApi.class, "/beetleToolsCommon/layoutBorder", "beetleToolsCommon", null, -1, Integer.MIN_VALUE));
        map.put("/beetleToolsCommon/trackVisualization",
                RouteMeta.build(RouteType.PROVIDER, TrackVisualizationToolApi.class, "/beetleToolsCommon/trackVisualization", "beetleToolsCommon", null, -1, Integer.MIN_VALUE));
    }
}
