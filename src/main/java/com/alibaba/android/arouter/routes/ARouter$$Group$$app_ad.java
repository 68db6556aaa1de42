package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.app.ad.AdBannerFragment;

import java.util.Map;

/**
 * Route table for the "app_ad" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$app_ad implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/app_ad/ad",
                RouteMeta.build(RouteType.FRAGMENT, AdBannerFragment.class, "/app_ad/ad", "app_ad", null, -1, Integer.MIN_VALUE));
    }
}
