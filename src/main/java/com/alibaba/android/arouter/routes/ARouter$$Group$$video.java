package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.brl.flutter.router.RouterOpenVideoList;

import java.util.Map;

/**
 * Route table for the "video" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$video implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/video/videoList",
                RouteMeta.build(RouteType.PROVIDER, RouterOpenVideoList.class, "/video/videoList", "video", null, -1, Integer.MIN_VALUE));
    }
}
