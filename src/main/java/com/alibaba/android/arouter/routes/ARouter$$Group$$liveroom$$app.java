package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.liveroom.LiveAnchorListActivity;

import java.util.Map;

/**
 * Route table for the "liveroom" group (build/routes.py writes it from the @Route classes
 * in the build).
 * The first commit's ARouter$$Group$$liveroom holds the same routes beside the older app's;
 * while that table waits on older classes left out of the build, the root maps the group here.
 */
public class ARouter$$Group$$liveroom$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/liveroom/anchor_rank/list",
                RouteMeta.build(RouteType.ACTIVITY, LiveAnchorListActivity.class, "/liveroom/anchor_rank/list", "liveroom", null, -1, Integer.MIN_VALUE));
    }
}
