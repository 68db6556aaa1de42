/*
 * Registers the nativeApi group's nine provider services, all from one flutter router package, in
 * the router's path map. The router resolves a path to its RouteMeta, creates the provider on
 * first lookup and reuses that instance afterwards, so callers that fetch the same path share one
 * object.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.brl.flutter.router.RouterBroadcatAllWebview;
import com.torsavex.beetle.mp.brl.flutter.router.RouterChangeWebViewLayout;
import com.torsavex.beetle.mp.brl.flutter.router.RouterCheckFloatPermission;
import com.torsavex.beetle.mp.brl.flutter.router.RouterGetDeviceInfo;
import com.torsavex.beetle.mp.brl.flutter.router.RouterGetSelectedCity;
import com.torsavex.beetle.mp.brl.flutter.router.RouterGetUserInfo;
import com.torsavex.beetle.mp.brl.flutter.router.RouterHandlerRouter;
import com.torsavex.beetle.mp.brl.flutter.router.RouterLogout;
import com.torsavex.beetle.mp.brl.flutter.router.RouterSetJsContext;

import java.util.Map;

/**
 * Route table for the "nativeApi" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$nativeApi implements IRouteGroup {
    /**
     * All nine entries use PROVIDER, a null parameter map and the annotation default priority and
     * extras; only the path and class vary.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/nativeApi/broadcatAllWebview",
                RouteMeta.build(RouteType.PROVIDER, RouterBroadcatAllWebview.class, "/nativeApi/broadcatAllWebview", "nativeApi", null, -1, Integer.MIN_VALUE));
        map.put("/nativeApi/changeWebViewLayout",
                RouteMeta.build(RouteType.PROVIDER, RouterChangeWebViewLayout.class, "/nativeApi/changeWebViewLayout", "nativeApi", null, -1, Integer.MIN_VALUE));
        map.put("/nativeApi/checkFloatPermission",
                RouteMeta.build(RouteType.PROVIDER, RouterCheckFloatPermission.class, "/nativeApi/checkFloatPermission", "nativeApi", null, -1, Integer.MIN_VALUE));
        map.put("/nativeApi/getDeviceInfo",
                RouteMeta.build(RouteType.PROVIDER, RouterGetDeviceInfo.class, "/nativeApi/getDeviceInfo", "nativeApi", null, -1, Integer.MIN_VALUE));
        map.put("/nativeApi/getSelectedCity",
                RouteMeta.build(RouteType.PROVIDER, RouterGetSelectedCity.class, "/nativeApi/getSelectedCity", "nativeApi", null, -1, Integer.MIN_VALUE));
        // Paths must be used exactly as keyed, including /nativeApi/getUserinfo and
        // /nativeApi/setJSContext, whose case differs from their class names, since key matching
        // is case-sensitive.
        map.put("/nativeApi/getUserinfo",
                RouteMeta.build(RouteType.PROVIDER, RouterGetUserInfo.class, "/nativeApi/getUserinfo", "nativeApi", null, -1, Integer.MIN_VALUE));
        map.put("/nativeApi/handlerRouter",
                RouteMeta.build(RouteType.PROVIDER, RouterHandlerRouter.class, "/nativeApi/handlerRouter", "nativeApi", null, -1, Integer.MIN_VALUE));
        map.put("/nativeApi/logout",
                RouteMeta.build(RouteType.PROVIDER, RouterLogout.class, "/nativeApi/logout", "nativeApi", null, -1, Integer.MIN_VALUE));
        // The page group's close-page providers come from the same package as these classes but
        // sit under a different group, so the router loads them from a separate table.
        map.put("/nativeApi/setJSContext",
                RouteMeta.build(RouteType.PROVIDER, RouterSetJsContext.class, "/nativeApi/setJSContext", "nativeApi", null, -1, Integer.MIN_VALUE));
    }
}
