package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.wares.router.RouterShowQuickDialog;

import java.util.Map;

/**
 * Route table for the "carList" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$carList implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/carList/showQuickDialog",
                RouteMeta.build(RouteType.PROVIDER, RouterShowQuickDialog.class, "/carList/showQuickDialog", "carList", null, -1, Integer.MIN_VALUE));
    }
}
