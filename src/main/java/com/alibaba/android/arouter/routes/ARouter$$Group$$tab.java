package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.tab.flutter.TabFlutterFragment;

import java.util.Map;

/**
 * Route table for the "tab" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$tab implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/tab/flutter",
                RouteMeta.build(RouteType.FRAGMENT, TabFlutterFragment.class, "/tab/flutter", "tab", null, -1, Integer.MIN_VALUE));
    }
}
