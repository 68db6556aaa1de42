/*
 * Registers the three "/brand/" routes, all PROVIDER entries that ARouter creates once,
 * initialises and caches on first use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.brand.BrandGetConfigService;
import com.torsavex.cylavik.bl.brand.BrandSaveConfigService;
import com.torsavex.cylavik.bl.brand.RouterOpenNativeBrandPage;

import java.util.Map;

/**
 * Route table for the "brand" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$brand implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Reading and saving the config are separate classes under "/brand/getConfig" and
        // "/brand/saveConfig", so each gets its own cached instance.
        map.put("/brand/getConfig",
                RouteMeta.build(RouteType.PROVIDER, BrandGetConfigService.class, "/brand/getConfig", "brand", null, -1, Integer.MIN_VALUE));
        // The path says openBrandPage while the class is RouterOpenNativeBrandPage; callers must
        // use the path.
        map.put("/brand/openBrandPage",
                RouteMeta.build(RouteType.PROVIDER, RouterOpenNativeBrandPage.class, "/brand/openBrandPage", "brand", null, -1, Integer.MIN_VALUE));
        map.put("/brand/saveConfig",
                RouteMeta.build(RouteType.PROVIDER, BrandSaveConfigService.class, "/brand/saveConfig", "brand", null, -1, Integer.MIN_VALUE));
    }
}
