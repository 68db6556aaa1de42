package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root route table of the haoche_c modules (buy, detail, h5, home, im, mine, ...): maps each
 * route group name to the class that holds the group's routes. ARouter loads a group's table the
 * first time a path in that group is looked up.
 */
public class ARouter$$Root$$haoche_c implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("api_service", ARouter$$Group$$api_service.class);
        routes.put("buy", ARouter$$Group$$buy.class);
        routes.put("callvoice", ARouter$$Group$$callvoice.class);
        routes.put("core", ARouter$$Group$$core.class);
        routes.put("detail", ARouter$$Group$$detail.class);
        routes.put("favorites", ARouter$$Group$$favorites.class);
        routes.put("gold", ARouter$$Group$$gold.class);
        routes.put("h5", ARouter$$Group$$h5.class);
        routes.put("home", ARouter$$Group$$home.class);
        routes.put("im", ARouter$$Group$$im.class);
        routes.put("lbs", ARouter$$Group$$lbs.class);
        routes.put("liveroom", ARouter$$Group$$liveroom.class);
        routes.put("login", ARouter$$Group$$login.class);
        routes.put("message", ARouter$$Group$$message.class);
        routes.put("mine", ARouter$$Group$$mine.class);
        routes.put("new", ARouter$$Group$$new.class);
        routes.put("new_buy", ARouter$$Group$$new_buy.class);
        routes.put("online_buy", ARouter$$Group$$online_buy.class);
        routes.put("privacy", ARouter$$Group$$privacy.class);
    }
}
