/*
 * Registers the five "/appshell/" routes, all PROVIDER entries. Their classes sit in the same
 * package as the "/app/" routers but form a separate group. ARouter picks the group from the whole
 * first path segment, so resolving "/appshell/checkPopup" loads only this table, and "/app/..."
 * paths never reach it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.app.shell.router.RouterCheckNotification;
import com.torsavex.cylavik.app.shell.router.RouterCheckPopup;
import com.torsavex.cylavik.app.shell.router.RouterInvitePushPopup;
import com.torsavex.cylavik.app.shell.router.RouterRequestLocationPermission;
import com.torsavex.cylavik.app.shell.router.RouterSubscribeCar;

import java.util.Map;

/**
 * Route table for the "appshell" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$appshell implements IRouteGroup {
    /**
     * Called when the group is first needed. Each put adds one path with no typed parameters,
     * priority -1 and extra Integer.MIN_VALUE.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/appshell/checkNotification",
                RouteMeta.build(RouteType.PROVIDER, RouterCheckNotification.class, "/appshell/checkNotification", "appshell", null, -1, Integer.MIN_VALUE));
        map.put("/appshell/checkPopup",
                RouteMeta.build(RouteType.PROVIDER, RouterCheckPopup.class, "/appshell/checkPopup", "appshell", null, -1, Integer.MIN_VALUE));
        map.put("/appshell/invitePushPopup",
                RouteMeta.build(RouteType.PROVIDER, RouterInvitePushPopup.class, "/appshell/invitePushPopup", "appshell", null, -1, Integer.MIN_VALUE));
        // This is the longest path here. The key string and the path argument must stay identical,
        // or a lookup finds an entry whose stored path differs from the one asked for.
        map.put("/appshell/requestLocationPermission",
                RouteMeta.build(RouteType.PROVIDER, RouterRequestLocationPermission.class, "/appshell/requestLocationPermission", "appshell", null, -1, Integer.MIN_VALUE));
        map.put("/appshell/subscribeCar",
                RouteMeta.build(RouteType.PROVIDER, RouterSubscribeCar.class, "/appshell/subscribeCar", "appshell", null, -1, Integer.MIN_VALUE));
    }
}
