package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.cbl.face.activity.MegLiveActivity;

import java.util.Map;

/**
 * Route table for the "face" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$face implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/face/meglive",
                RouteMeta.build(RouteType.ACTIVITY, MegLiveActivity.class, "/face/meglive", "face", new java.util.HashMap<String, Integer>() {{put("mBizId", 8); put("mExtraParams", 8); put("mLiveType", 8); }}, -1, Integer.MIN_VALUE));
    }
}
