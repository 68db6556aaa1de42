package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.oblalor.android.im.GZDealerImChatActivity;

import java.util.Map;

/**
 * Route table for the "im" group. It holds one activity route, loaded on the first lookup of its
 * path.
 */
public class ARouter$$Group$$im
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // The group "im" must equal the path's first segment for the router to find this entry.
        map.put("/im/chat/detail",
                RouteMeta.build(RouteType.ACTIVITY, GZDealerImChatActivity.class, "/im/chat/detail", "im", null, -1, Integer.MIN_VALUE));
    }
}
