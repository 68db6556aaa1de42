/*
 * Registers the read and write providers of the "storage" group, both from the flutter router
 * package, so storage access is reached by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.brl.flutter.router.RouterStorageRead;
import com.torsavex.beetle.mp.brl.flutter.router.RouterStorageWrite;

import java.util.Map;

/**
 * Route table for the "storage" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$storage implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Read and write are separate classes under separate paths, so each is looked up and
        // created on its own.
        map.put("/storage/read",
                RouteMeta.build(RouteType.PROVIDER, RouterStorageRead.class, "/storage/read", "storage", null, -1, Integer.MIN_VALUE));
        map.put("/storage/write",
                RouteMeta.build(RouteType.PROVIDER, RouterStorageWrite.class, "/storage/write", "storage", null, -1, Integer.MIN_VALUE));
    }
}
