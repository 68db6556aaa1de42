/*
 * Registers the five "/city/" routes, all PROVIDER entries served by classes from one
 * routerservice package. ARouter loads the whole table the first time any "/city/" path is
 * resolved, then creates each provider once on its own first use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bl.customer.city.routerservice.RouteCityHistoryRead;
import com.torsavex.cylavik.bl.customer.city.routerservice.RouteCityHistorySave;
import com.torsavex.cylavik.bl.customer.city.routerservice.RouterCitySelect;
import com.torsavex.cylavik.bl.customer.city.routerservice.RouterCityStartLocation;
import com.torsavex.cylavik.bl.customer.city.routerservice.RouterGetSelectedCity;

import java.util.Map;

/**
 * Route table for the "city" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$city implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/city/getSelectedCity",
                RouteMeta.build(RouteType.PROVIDER, RouterGetSelectedCity.class, "/city/getSelectedCity", "city", null, -1, Integer.MIN_VALUE));
        // History reading and saving use the path segments readHistory and saveHistory, while the
        // classes are named RouteCityHistoryRead and RouteCityHistorySave.
        map.put("/city/readHistory",
                RouteMeta.build(RouteType.PROVIDER, RouteCityHistoryRead.class, "/city/readHistory", "city", null, -1, Integer.MIN_VALUE));
        map.put("/city/saveHistory",
                RouteMeta.build(RouteType.PROVIDER, RouteCityHistorySave.class, "/city/saveHistory", "city", null, -1, Integer.MIN_VALUE));
        map.put("/city/select",
                RouteMeta.build(RouteType.PROVIDER, RouterCitySelect.class, "/city/select", "city", null, -1, Integer.MIN_VALUE));
        // The null parameter map means ARouter converts no URI query values by type onto the
        // postcard for this route.
        map.put("/city/startLocation",
                RouteMeta.build(RouteType.PROVIDER, RouterCityStartLocation.class, "/city/startLocation", "city", null, -1, Integer.MIN_VALUE));
    }
}
