package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.mine.ReducePriceRemindActivity;

import java.util.Map;

/**
 * Route table for the "mine" group (build/routes.py writes it from the @Route classes
 * in the build).
 * The first commit's ARouter$$Group$$mine holds the same routes beside the older app's;
 * while that table waits on older classes left out of the build, the root maps the group here.
 */
public class ARouter$$Group$$mine$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/mine/pricecut",
                RouteMeta.build(RouteType.ACTIVITY, ReducePriceRemindActivity.class, "/mine/pricecut", "mine", null, -1, Integer.MIN_VALUE));
    }
}
