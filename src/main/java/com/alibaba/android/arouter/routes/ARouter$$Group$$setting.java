/*
 * Registers the eight provider paths of the "setting" group. Navigating to a PROVIDER route gives
 * back an object of the named class rather than opening a screen. A caller therefore needs only
 * the path string to reach the cache, permission-config, version, tools-kit, system-settings and
 * log-upload classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.app.shell.router.RouterAboutGetVersion;
import com.torsavex.cylavik.app.shell.router.RouterCacheClear;
import com.torsavex.cylavik.app.shell.router.RouterCacheSize;
import com.torsavex.cylavik.app.shell.router.RouterGetPermissionConfig;
import com.torsavex.cylavik.app.shell.router.RouterSetPermissionConfig;
import com.torsavex.cylavik.app.shell.router.RouterShowToolsKit;
import com.torsavex.cylavik.app.shell.router.RouterToSysSetting;
import com.torsavex.cylavik.app.shell.router.RouterUploadLog;

import java.util.Map;

/**
 * Route table for the "setting" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$setting implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Puts run in alphabetical path order, but order has no effect on lookup, since each entry
        // is keyed by its full path. A second put with the same path would replace the first.
        map.put("/setting/cacheClear",
                RouteMeta.build(RouteType.PROVIDER, RouterCacheClear.class, "/setting/cacheClear", "setting", null, -1, Integer.MIN_VALUE));
        map.put("/setting/cacheSize",
                RouteMeta.build(RouteType.PROVIDER, RouterCacheSize.class, "/setting/cacheSize", "setting", null, -1, Integer.MIN_VALUE));
        map.put("/setting/getPermissionConfig",
                RouteMeta.build(RouteType.PROVIDER, RouterGetPermissionConfig.class, "/setting/getPermissionConfig", "setting", null, -1, Integer.MIN_VALUE));
        // The path reads getVersion while the class is RouterAboutGetVersion; callers look up the
        // path, not the class name.
        map.put("/setting/getVersion",
                RouteMeta.build(RouteType.PROVIDER, RouterAboutGetVersion.class, "/setting/getVersion", "setting", null, -1, Integer.MIN_VALUE));
        // getPermissionConfig and setPermissionConfig are separate providers under separate paths,
        // so reading and writing the config go through two different classes.
        map.put("/setting/setPermissionConfig",
                RouteMeta.build(RouteType.PROVIDER, RouterSetPermissionConfig.class, "/setting/setPermissionConfig", "setting", null, -1, Integer.MIN_VALUE));
        map.put("/setting/showToolsKit",
                RouteMeta.build(RouteType.PROVIDER, RouterShowToolsKit.class, "/setting/showToolsKit", "setting", null, -1, Integer.MIN_VALUE));
        map.put("/setting/toSysSetting",
                RouteMeta.build(RouteType.PROVIDER, RouterToSysSetting.class, "/setting/toSysSetting", "setting", null, -1, Integer.MIN_VALUE));
        map.put("/setting/uploadLog",
                RouteMeta.build(RouteType.PROVIDER, RouterUploadLog.class, "/setting/uploadLog", "setting", null, -1, Integer.MIN_VALUE));
    }
}
