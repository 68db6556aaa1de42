/*
 * Registers the live group's fifteen provider services in the router's path map. Every entry has
 * the same shape: the path key, PROVIDER type, the implementing class, the group name live, no
 * parameter map, and the default priority and extras. The router resolves a path to its RouteMeta,
 * creates the provider class the first time, calls its init, and hands back the cached instance on
 * later lookups, so any state a provider holds lives as long as that cache.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.content.rtc.router.RouterApplyMic;
import com.torsavex.cylavik.bl.content.rtc.router.RouterCallExpert;
import com.torsavex.cylavik.bl.content.rtc.router.RouterChangeMiddleWebDisplay;
import com.torsavex.cylavik.bl.content.rtc.router.RouterChangeSpecialWeb;
import com.torsavex.cylavik.bl.content.rtc.router.RouterChangeWindowDisplay;
import com.torsavex.cylavik.bl.content.rtc.router.RouterCheckSubmitStatus;
import com.torsavex.cylavik.bl.content.rtc.router.RouterClearScreen;
import com.torsavex.cylavik.bl.content.rtc.router.RouterDownMic;
import com.torsavex.cylavik.bl.content.rtc.router.RouterExitRoom;
import com.torsavex.cylavik.bl.content.rtc.router.RouterMoreFunction;
import com.torsavex.cylavik.bl.content.rtc.router.RouterOpenConfirmCar;
import com.torsavex.cylavik.bl.content.rtc.router.RouterSendComments;
import com.torsavex.cylavik.bl.content.rtc.router.RouterSendLiveMsg;
import com.torsavex.cylavik.bl.content.rtc.router.RouterShowCarList;
import com.torsavex.cylavik.bl.content.rtc.router.RouterShowMicSet;

import java.util.Map;

/**
 * Route table for the "live" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$live implements IRouteGroup {
    /**
     * The puts are independent of one another; their order would matter only if two shared a key,
     * in which case the later put would win.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // /live/applyMic, /live/downMic and /live/showMicSet are separate keys bound to separate
        // classes; renaming one path breaks only callers of that exact string.
        map.put("/live/applyMic",
                RouteMeta.build(RouteType.PROVIDER, RouterApplyMic.class, "/live/applyMic", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/callExpert",
                RouteMeta.build(RouteType.PROVIDER, RouterCallExpert.class, "/live/callExpert", "live", null, -1, Integer.MIN_VALUE));
        // The three change paths and /live/clearScreen likewise map one-to-one to classes of
        // matching names in the rtc router package.
        map.put("/live/changeMiddleWebDisplay",
                RouteMeta.build(RouteType.PROVIDER, RouterChangeMiddleWebDisplay.class, "/live/changeMiddleWebDisplay", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/changeSpecialWeb",
                RouteMeta.build(RouteType.PROVIDER, RouterChangeSpecialWeb.class, "/live/changeSpecialWeb", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/changeWindowDisplay",
                RouteMeta.build(RouteType.PROVIDER, RouterChangeWindowDisplay.class, "/live/changeWindowDisplay", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/checkSubmitStatus",
                RouteMeta.build(RouteType.PROVIDER, RouterCheckSubmitStatus.class, "/live/checkSubmitStatus", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/clearScreen",
                RouteMeta.build(RouteType.PROVIDER, RouterClearScreen.class, "/live/clearScreen", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/downMic",
                RouteMeta.build(RouteType.PROVIDER, RouterDownMic.class, "/live/downMic", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/exitRoom",
                RouteMeta.build(RouteType.PROVIDER, RouterExitRoom.class, "/live/exitRoom", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/moreFunction",
                RouteMeta.build(RouteType.PROVIDER, RouterMoreFunction.class, "/live/moreFunction", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/openConfirmCar",
                RouteMeta.build(RouteType.PROVIDER, RouterOpenConfirmCar.class, "/live/openConfirmCar", "live", null, -1, Integer.MIN_VALUE));
        // To add a route, keep the key and the path argument identical and the group string equal
        // to the first path segment, since the router finds the group from that segment before it
        // consults this map.
        map.put("/live/sendComments",
                RouteMeta.build(RouteType.PROVIDER, RouterSendComments.class, "/live/sendComments", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/sendLiveMsg",
                RouteMeta.build(RouteType.PROVIDER, RouterSendLiveMsg.class, "/live/sendLiveMsg", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/showCarList",
                RouteMeta.build(RouteType.PROVIDER, RouterShowCarList.class, "/live/showCarList", "live", null, -1, Integer.MIN_VALUE));
        map.put("/live/showMicSet",
                RouteMeta.build(RouteType.PROVIDER, RouterShowMicSet.class, "/live/showMicSet", "live", null, -1, Integer.MIN_VALUE));
    }
}
