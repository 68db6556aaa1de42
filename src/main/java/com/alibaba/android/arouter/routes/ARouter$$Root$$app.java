/*
 * Fills ARouter's group index. Each put binds a group name, the first segment of a path such as
 * "rtc" in "/rtc/room", to the class whose loadInto adds that group's routes. Only class literals
 * are stored, so no group table is built here. Each name must match the group string its table
 * passes to RouteMeta.build, or a path's group finds the wrong table or none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root route table: maps each route group whose table is in the build to that table
 * (build/routes.py writes it). ARouter loads a group's table the first time a path in that
 * group is looked up.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    /**
     * Adds one entry per group, 68 in all, in alphabetical order of name.
     */
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // A second put with the same group name replaces the first. If this root and the haoche_c
        // root fill one map, the root loaded later decides which table serves each name both
        // define. Shared names include api_service, core, detail, h5, home, im, lbs, login,
        // message, online_buy and privacy, as well as buy, liveroom and mine.
        routes.put("api_service", ARouter$$Group$$api_service.class);
        routes.put("app", ARouter$$Group$$app.class);
        routes.put("appHome", ARouter$$Group$$appHome.class);
        routes.put("appStore", ARouter$$Group$$appStore.class);
        routes.put("app_ad", ARouter$$Group$$app_ad.class);
        routes.put("appshell", ARouter$$Group$$appshell.class);
        routes.put("beetleToolsCommon", ARouter$$Group$$beetleToolsCommon.class);
        routes.put("beetle_debug", ARouter$$Group$$beetle_debug.class);
        routes.put("beetle_startup", ARouter$$Group$$beetle_startup.class);
        routes.put("beetle_test_tools", ARouter$$Group$$beetle_test_tools.class);
        routes.put("brand", ARouter$$Group$$brand.class);
        routes.put("bsl_network", ARouter$$Group$$bsl_network.class);
        // buy, liveroom and mine point to tables with an extra $$app suffix. The suffix keeps
        // these classes apart from the haoche_c root's ARouter$$Group$$buy, $$liveroom and $$mine
        // tables, which use the same group names.
        routes.put("buy", ARouter$$Group$$buy$$app.class);
        routes.put("cache", ARouter$$Group$$cache.class);
        routes.put("carList", ARouter$$Group$$carList.class);
        routes.put("city", ARouter$$Group$$city.class);
        routes.put("collect", ARouter$$Group$$collect.class);
        routes.put("config", ARouter$$Group$$config.class);
        routes.put("core", ARouter$$Group$$core.class);
        routes.put("debug", ARouter$$Group$$debug.class);
        routes.put("detail", ARouter$$Group$$detail.class);
        routes.put("face", ARouter$$Group$$face.class);
        routes.put("favorite", ARouter$$Group$$favorite.class);
        routes.put("feed", ARouter$$Group$$feed.class);
        routes.put("flutter", ARouter$$Group$$flutter.class);
        routes.put("h5", ARouter$$Group$$h5.class);
        routes.put("history", ARouter$$Group$$history.class);
        routes.put("home", ARouter$$Group$$home.class);
        routes.put("hybrid", ARouter$$Group$$hybrid.class);
        routes.put("identity", ARouter$$Group$$identity.class);
        routes.put("im", ARouter$$Group$$im.class);
        routes.put("jsbridge", ARouter$$Group$$jsbridge.class);
        routes.put("lbs", ARouter$$Group$$lbs.class);
        routes.put("live", ARouter$$Group$$live.class);
        routes.put("liveroom", ARouter$$Group$$liveroom$$app.class);
        routes.put("login", ARouter$$Group$$login.class);
        routes.put("main", ARouter$$Group$$main.class);
        routes.put("mc", ARouter$$Group$$mc.class);
        routes.put("message", ARouter$$Group$$message.class);
        routes.put("mine", ARouter$$Group$$mine$$app.class);
        routes.put("mp_bsl_router", ARouter$$Group$$mp_bsl_router.class);
        routes.put("mp_openapi", ARouter$$Group$$mp_openapi.class);
        routes.put("nativeApi", ARouter$$Group$$nativeApi.class);
        routes.put("nc_flutter", ARouter$$Group$$nc_flutter.class);
        routes.put("net", ARouter$$Group$$net.class);
        routes.put("online_buy", ARouter$$Group$$online_buy.class);
        routes.put("openLiveCar", ARouter$$Group$$openLiveCar.class);
        routes.put("page", ARouter$$Group$$page.class);
        routes.put("privacy", ARouter$$Group$$privacy.class);
        routes.put("reactNative", ARouter$$Group$$reactNative.class);
        routes.put("reactNativeAi", ARouter$$Group$$reactNativeAi.class);
        routes.put("rn", ARouter$$Group$$rn.class);
        // Binds "rtc" to the table holding "/rtc/room" and its four fragment paths.
        routes.put("rtc", ARouter$$Group$$rtc.class);
        routes.put("search", ARouter$$Group$$search.class);
        routes.put("sell_h5", ARouter$$Group$$sell_h5.class);
        routes.put("set", ARouter$$Group$$set.class);
        routes.put("setting", ARouter$$Group$$setting.class);
        routes.put("shell", ARouter$$Group$$shell.class);
        routes.put("startup", ARouter$$Group$$startup.class);
        routes.put("storage", ARouter$$Group$$storage.class);
        routes.put("subpage", ARouter$$Group$$subpage.class);
        routes.put("tab", ARouter$$Group$$tab.class);
        routes.put("trade", ARouter$$Group$$trade.class);
        routes.put("uc", ARouter$$Group$$uc.class);
        routes.put("user", ARouter$$Group$$user.class);
        routes.put("video", ARouter$$Group$$video.class);
        routes.put("wares", ARouter$$Group$$wares.class);
        // A new group table needs a put here as well. Lookup finds a group class only through this
        // index, so a table with no entry is never reached.
        routes.put("web", ARouter$$Group$$web.class);
    }
}
