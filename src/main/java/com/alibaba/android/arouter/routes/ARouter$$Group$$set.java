/*
 * Registers the four activity paths of the "set" group with the screens they open. Every entry
 * passes null for typed extras and the same priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.app.shell.privacy.SystemPermissionsListActivity;
import com.torsavex.cylavik.app.shell.set.about.AboutUsActivity;
import com.torsavex.cylavik.app.shell.set.about.IntroductionActivity;
import com.torsavex.cylavik.app.shell.set.push.SelectMessageFreActivity;

import java.util.Map;

/**
 * Route table for the "set" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$set implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/set/about",
                RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/set/about", "set", null, -1, Integer.MIN_VALUE));
        map.put("/set/introduction",
                RouteMeta.build(RouteType.ACTIVITY, IntroductionActivity.class, "/set/introduction", "set", null, -1, Integer.MIN_VALUE));
        map.put("/set/push",
                RouteMeta.build(RouteType.ACTIVITY, SelectMessageFreActivity.class, "/set/push", "set", null, -1, Integer.MIN_VALUE));
        // The path says security, but the target is SystemPermissionsListActivity from the privacy
        // package. Moving or renaming the class changes only this line. Changing the path string
        // means it no longer matches what callers look up.
        map.put("/set/security",
                RouteMeta.build(RouteType.ACTIVITY, SystemPermissionsListActivity.class, "/set/security", "set", null, -1, Integer.MIN_VALUE));
    }
}
