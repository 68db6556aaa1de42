/*
 * Registers the five paths of the "rtc" group, one activity and four fragments, in the map ARouter
 * passes in. Each path is bound to its target class, and two of the entries also carry the types
 * of the extras they take.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.content.rtc.RtcActivity;
import com.torsavex.cylavik.bl.content.rtc.RtcEndFragment;
import com.torsavex.cylavik.bl.content.rtc.room.RtcRoomContainerFragment;
import com.torsavex.cylavik.bl.content.rtc.room.check.CheckRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.live.LiveRoomFragment;

import java.util.Map;

/**
 * Route table for the "rtc" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$rtc implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Lookup is by exact path, so "/rtc/room/check" and the other longer paths are separate
        // entries and never fall back to this activity. The map gives each extra name a type code,
        // and key_clue_id and key_store_id share code 8, so both are treated as one type.
        map.put("/rtc/room",
                RouteMeta.build(RouteType.ACTIVITY, RtcActivity.class, "/rtc/room", "rtc", new java.util.HashMap<String, Integer>() {{put("key_clue_id", 8); put("key_module_id", 9); put("key_store_id", 8); put("live_watch_page_type", 3); }}, -1, Integer.MIN_VALUE));
        map.put("/rtc/room/check",
                RouteMeta.build(RouteType.FRAGMENT, CheckRoomFragment.class, "/rtc/room/check", "rtc", null, -1, Integer.MIN_VALUE));
        // Repeats the clue, module and store codes of "/rtc/room" and adds key_room_type. Keep the
        // shared names on the same codes as in the activity route.
        map.put("/rtc/room/end",
                RouteMeta.build(RouteType.FRAGMENT, RtcEndFragment.class, "/rtc/room/end", "rtc", new java.util.HashMap<String, Integer>() {{put("key_clue_id", 8); put("key_module_id", 9); put("key_room_type", 3); put("key_store_id", 8); }}, -1, Integer.MIN_VALUE));
        // A null params map means this fragment route declares no typed extras, like
        // "/rtc/room/check" and "/rtc/room/vp".
        map.put("/rtc/room/live",
                RouteMeta.build(RouteType.FRAGMENT, LiveRoomFragment.class, "/rtc/room/live", "rtc", null, -1, Integer.MIN_VALUE));
        map.put("/rtc/room/vp",
                RouteMeta.build(RouteType.FRAGMENT, RtcRoomContainerFragment.class, "/rtc/room/vp", "rtc", null, -1, Integer.MIN_VALUE));
    }
}
