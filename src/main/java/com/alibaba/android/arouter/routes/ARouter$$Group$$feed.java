/*
 * Registers the feed group in the router's map: an activity path and a fragment path nested
 * beneath it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.content.feed.FeedActivity;
import com.torsavex.cylavik.bl.content.feed.FeedContainerFragment;

import java.util.Map;

/**
 * Route table for the "feed" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$feed implements IRouteGroup {
    /**
     * The two paths share a prefix but are separate keys; /feed/index/vp resolves to a fragment
     * that navigation creates and returns to the caller instead of starting, so it does not depend
     * on the activity route.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/feed/index",
                RouteMeta.build(RouteType.ACTIVITY, FeedActivity.class, "/feed/index", "feed", null, -1, Integer.MIN_VALUE));
        map.put("/feed/index/vp",
                RouteMeta.build(RouteType.FRAGMENT, FeedContainerFragment.class, "/feed/index/vp", "feed", null, -1, Integer.MIN_VALUE));
    }
}
