/*
 * Registers the reactNativeAi group: an activity route whose RouteMeta lists fields for autowired
 * injection, and a fragment route with no such list.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.ai.GzRNNormalReactFragment;
import com.torsavex.cylavik.bl.ai.ReactNativeAIActivity;

import java.util.Map;

/**
 * Route table for the "reactNativeAi" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$reactNativeAi implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // The double-brace initializer builds an anonymous HashMap subclass naming four fields,
        // each tagged with type code 8; the router keeps this map on the route as the types of its
        // injectable parameters.
        map.put("/reactNativeAi/aiPage",
                RouteMeta.build(RouteType.ACTIVITY, ReactNativeAIActivity.class, "/reactNativeAi/aiPage", "reactNativeAi", new java.util.HashMap<String, Integer>() {{put("aiToAi", 8); put("clientParams", 8); put("mChatId", 8); put("pMti", 8); }}, -1, Integer.MIN_VALUE));
        map.put("/reactNativeAi/aiPageEnter",
                RouteMeta.build(RouteType.FRAGMENT, GzRNNormalReactFragment.class, "/reactNativeAi/aiPageEnter", "reactNativeAi", null, -1, Integer.MIN_VALUE));
    }
}
