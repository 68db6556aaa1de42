/*
 * Adds the callvoice group's one route, "/callvoice/detail", to the router's path-to-RouteMeta
 * table as an ACTIVITY entry with no declared parameter types; the key and the stored path are the
 * same string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.voice.VoiceCallActivity;

import java.util.Map;

public class ARouter$$Group$$callvoice
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/callvoice/detail",
                RouteMeta.build(RouteType.ACTIVITY, VoiceCallActivity.class, "/callvoice/detail", "callvoice", null, -1, Integer.MIN_VALUE));
    }
}
