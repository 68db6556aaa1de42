/*
 * Registers the four fragment paths of the "startup" group. Asking ARouter for one of them yields
 * a new instance of the fragment class, and none of them declares typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.app.home.collection.CollectionFragment;
import com.torsavex.cylavik.app.home.startup.BasicServiceHtmlFragment;
import com.torsavex.cylavik.app.home.startup.PrivacyFragment;
import com.torsavex.cylavik.app.home.startup.SplashFragment;

import java.util.Map;

/**
 * Route table for the "startup" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$startup implements IRouteGroup {
    /**
     * Only adds entries to the map it is given and never clears or reads it.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/startup/basicServiceHtml",
                RouteMeta.build(RouteType.FRAGMENT, BasicServiceHtmlFragment.class, "/startup/basicServiceHtml", "startup", null, -1, Integer.MIN_VALUE));
        // The path says permission_guide but the fragment is PrivacyFragment, and
        // "/startup/surveyCollect" targets CollectionFragment from the collection package. Callers
        // depend only on the path strings.
        map.put("/startup/permission_guide",
                RouteMeta.build(RouteType.FRAGMENT, PrivacyFragment.class, "/startup/permission_guide", "startup", null, -1, Integer.MIN_VALUE));
        map.put("/startup/splash",
                RouteMeta.build(RouteType.FRAGMENT, SplashFragment.class, "/startup/splash", "startup", null, -1, Integer.MIN_VALUE));
        map.put("/startup/surveyCollect",
                RouteMeta.build(RouteType.FRAGMENT, CollectionFragment.class, "/startup/surveyCollect", "startup", null, -1, Integer.MIN_VALUE));
    }
}
