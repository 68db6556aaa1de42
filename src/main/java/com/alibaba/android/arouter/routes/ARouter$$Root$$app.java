package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root route table of the app module (launcher, launch pages and launch ad): maps each route
 * group name to the class that holds the group's routes. ARouter loads a group's table the
 * first time a path in that group is looked up.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("app_ad", ARouter$$Group$$app_ad.class);
        routes.put("main", ARouter$$Group$$main.class);
        routes.put("startup", ARouter$$Group$$startup.class);
    }
}
