/*
 * Adds the message group's routes to the router's path-to-RouteMeta table: two FRAGMENT and three
 * ACTIVITY entries, each key put once, so the order of the puts does not change what a lookup
 * returns.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.message.MessageCenterActivity;
import com.cylavik.message.MessageCenterFragment;
import com.cylavik.message.MessageSettingActivity;
import com.cylavik.message.detail.MessageDetailActivity;

import java.util.Map;

public class ARouter$$Group$$message
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // "/message/index" is a FRAGMENT while "/message/index/detail" is an ACTIVITY; the shared
        // prefix means nothing to the table, since each path is its own key.
        map.put("/message/index",
                RouteMeta.build(RouteType.FRAGMENT, MessageCenterFragment.class, "/message/index", "message", null, -1, Integer.MIN_VALUE));
        map.put("/message/index/detail",
                RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/message/index/detail", "message", null, -1, Integer.MIN_VALUE));
        // The list route opens MessageCenterActivity, a different class from the
        // MessageCenterFragment behind "/message/index".
        map.put("/message/list",
                RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/message/list", "message", null, -1, Integer.MIN_VALUE));
        map.put("/message/settings",
                RouteMeta.build(RouteType.ACTIVITY, MessageSettingActivity.class, "/message/settings", "message", null, -1, Integer.MIN_VALUE));
        // Routes of this version's @Route classes (build/routes.py):
        map.put("/message/page",
                RouteMeta.build(RouteType.FRAGMENT, com.torsavex.cylavik.bl.mc.MsgFragment.class, "/message/page", "message", null, -1, Integer.MIN_VALUE));
        // End of the routes of this version's @Route classes.
    }
}
