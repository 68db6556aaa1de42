/*
 * Registers four provider paths of the "subpage" group. Their classes are named for Flutter,
 * hybrid, native and React Native subpages.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.wares.router.RouterCreateFlutterSubpage;
import com.torsavex.cylavik.bl.wares.router.RouterCreateHybridSubpage;
import com.torsavex.cylavik.bl.wares.router.RouterCreateNativeSubpage;
import com.torsavex.cylavik.bl.wares.router.RouterCreateRNSubpage;

import java.util.Map;

/**
 * Route table for the "subpage" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$subpage implements IRouteGroup {
    /**
     * A caller picks the kind of subpage by the path it looks up. Adding a kind means adding a put
     * here with a new path and a PROVIDER class.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/subpage/createFlutter",
                RouteMeta.build(RouteType.PROVIDER, RouterCreateFlutterSubpage.class, "/subpage/createFlutter", "subpage", null, -1, Integer.MIN_VALUE));
        map.put("/subpage/createHybrid",
                RouteMeta.build(RouteType.PROVIDER, RouterCreateHybridSubpage.class, "/subpage/createHybrid", "subpage", null, -1, Integer.MIN_VALUE));
        map.put("/subpage/createNative",
                RouteMeta.build(RouteType.PROVIDER, RouterCreateNativeSubpage.class, "/subpage/createNative", "subpage", null, -1, Integer.MIN_VALUE));
        // The path ends in createReactNative while the class is RouterCreateRNSubpage. Callers
        // must use the path as written here, including its case.
        map.put("/subpage/createReactNative",
                RouteMeta.build(RouteType.PROVIDER, RouterCreateRNSubpage.class, "/subpage/createReactNative", "subpage", null, -1, Integer.MIN_VALUE));
    }
}
