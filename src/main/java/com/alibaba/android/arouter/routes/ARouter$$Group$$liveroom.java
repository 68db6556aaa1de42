/*
 * Adds the liveroom group's four ACTIVITY routes to the router's path-to-RouteMeta table. The
 * anchor rank path is put a second time with the same class, so the replacement by Map.put leaves
 * that mapping as it was.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.liveroom.LiveAnchorListActivity;
import com.cylavik.liveroom.LiveListActivity;
import com.cylavik.liveroom.LivePlaybackActivity;
import com.cylavik.liveroom.LiveVideoActivity;

import java.util.Map;

public class ARouter$$Group$$liveroom
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Written again below with com.cylavik.liveroom.LiveAnchorListActivity, the class imported
        // here; if the two ever name different classes, the lower put is the one lookups see.
        map.put("/liveroom/anchor_rank/list",
                RouteMeta.build(RouteType.ACTIVITY, LiveAnchorListActivity.class, "/liveroom/anchor_rank/list", "liveroom", null, -1, Integer.MIN_VALUE));
        map.put("/liveroom/live/list",
                RouteMeta.build(RouteType.ACTIVITY, LiveListActivity.class, "/liveroom/live/list", "liveroom", null, -1, Integer.MIN_VALUE));
        // play and playback are separate keys with different activity classes; lookups match whole
        // paths, so neither one catches the other.
        map.put("/liveroom/live/play",
                RouteMeta.build(RouteType.ACTIVITY, LiveVideoActivity.class, "/liveroom/live/play", "liveroom", null, -1, Integer.MIN_VALUE));
        map.put("/liveroom/live/playback",
                RouteMeta.build(RouteType.ACTIVITY, LivePlaybackActivity.class, "/liveroom/live/playback", "liveroom", null, -1, Integer.MIN_VALUE));
        // Routes of this version's @Route classes (build/routes.py):
        map.put("/liveroom/anchor_rank/list",
                RouteMeta.build(RouteType.ACTIVITY, com.cylavik.liveroom.LiveAnchorListActivity.class, "/liveroom/anchor_rank/list", "liveroom", null, -1, Integer.MIN_VALUE));
        // End of the routes of this version's @Route classes.
    }
}
