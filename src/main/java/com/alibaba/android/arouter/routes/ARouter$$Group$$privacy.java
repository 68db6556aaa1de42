/*
 * Adds the privacy group's single route, "/privacy/policy", to the router's path-to-RouteMeta
 * table as an ACTIVITY backed by PrivacyPolicyActivity, with no declared parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.oblalor.android.haoche_c.ui.privacy.PrivacyPolicyActivity;

import java.util.Map;

public class ARouter$$Group$$privacy
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/privacy/policy",
                RouteMeta.build(RouteType.ACTIVITY, PrivacyPolicyActivity.class, "/privacy/policy", "privacy", null, -1, Integer.MIN_VALUE));
    }
}
