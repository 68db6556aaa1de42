/*
 * Registers the rn group's two activity routes in the router's map; navigating to either path
 * starts the named activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.awesome.grn.tools.GRnDebugActivity;
import com.torsavex.awesome.grn.widget.GRNNormalActivity;

import java.util.Map;

/**
 * Route table for the "rn" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$rn implements IRouteGroup {
    /**
     * These classes come from a different package tree than the reactNative group's, so
     * /rn/normalPage and /reactNative/normalPage reach different activities.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/rn/debug",
                RouteMeta.build(RouteType.ACTIVITY, GRnDebugActivity.class, "/rn/debug", "rn", null, -1, Integer.MIN_VALUE));
        map.put("/rn/normalPage",
                RouteMeta.build(RouteType.ACTIVITY, GRNNormalActivity.class, "/rn/normalPage", "rn", null, -1, Integer.MIN_VALUE));
    }
}
