/*
 * Registers the settings screen of the "shell" group twice, once as an activity and once as a
 * fragment. Both routes declare the extra mPMti with type code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.app.shell.set.SettingActivity;
import com.torsavex.cylavik.app.shell.set.SettingFragment;

import java.util.Map;

/**
 * Route table for the "shell" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$shell implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/shell/setting",
                RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/shell/setting", "shell", new java.util.HashMap<String, Integer>() {{put("mPMti", 8); }}, -1, Integer.MIN_VALUE));
        // A three-segment path still belongs to group "shell", the fourth argument. Keep mPMti's
        // code equal to the activity route's code so both routes treat the extra as one type.
        map.put("/shell/setting/fragment",
                RouteMeta.build(RouteType.FRAGMENT, SettingFragment.class, "/shell/setting/fragment", "shell", new java.util.HashMap<String, Integer>() {{put("mPMti", 8); }}, -1, Integer.MIN_VALUE));
    }
}
