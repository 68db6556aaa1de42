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
 * Route table for the "startup" group: the launch pages the main activity shows before home.
 */
public class ARouter$$Group$$startup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/startup/basicServiceHtml",
                RouteMeta.build(RouteType.FRAGMENT, BasicServiceHtmlFragment.class, "/startup/basicservicehtml", "startup", null, -1, Integer.MIN_VALUE));
        atlas.put("/startup/permission_guide",
                RouteMeta.build(RouteType.FRAGMENT, PrivacyFragment.class, "/startup/permission_guide", "startup", null, -1, Integer.MIN_VALUE));
        atlas.put("/startup/splash",
                RouteMeta.build(RouteType.FRAGMENT, SplashFragment.class, "/startup/splash", "startup", null, -1, Integer.MIN_VALUE));
        atlas.put("/startup/surveyCollect",
                RouteMeta.build(RouteType.FRAGMENT, CollectionFragment.class, "/startup/surveycollect", "startup", null, -1, Integer.MIN_VALUE));
    }
}
