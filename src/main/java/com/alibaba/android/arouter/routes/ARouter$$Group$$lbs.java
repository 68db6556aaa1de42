/*
 * Fills the router's path-to-RouteMeta table for the lbs group with city and map routes. The
 * imported classes are put first, then a block of fully qualified classes. The index and search
 * city paths appear in both, so their later com.torsavex.cylavik.bl.customer.city classes replace
 * the earlier ones.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.lbs.city.CylavikCityActivity;
import com.cylavik.lbs.city.SearchCityActivity;
import com.cylavik.lbs.city.fragment.CitySelectForLiveFragment;
import com.cylavik.lbs.city.fragment.NewCityPlateSelectForListFragment;
import com.cylavik.lbs.map.MapActivity;
import com.cylavik.lbs.map.MapLocationActivity;

import java.util.Map;

public class ARouter$$Group$$lbs
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // The select-for-live and select_plate fragments keep their imported classes, since no
        // later put reuses their keys; "/lbs/city/select" below is a separate key.
        map.put("/lbs/city/fragment/live",
                RouteMeta.build(RouteType.FRAGMENT, CitySelectForLiveFragment.class, "/lbs/city/fragment/live", "lbs", null, -1, Integer.MIN_VALUE));
        // This entry and the search entry after it are overwritten by the puts with the same keys
        // in the block below, so changing the classes here does not change lookups while those
        // later puts remain.
        map.put("/lbs/city/index",
                RouteMeta.build(RouteType.ACTIVITY, CylavikCityActivity.class, "/lbs/city/index", "lbs", null, -1, Integer.MIN_VALUE));
        map.put("/lbs/city/search",
                RouteMeta.build(RouteType.ACTIVITY, SearchCityActivity.class, "/lbs/city/search", "lbs", null, -1, Integer.MIN_VALUE));
        map.put("/lbs/city/select_plate",
                RouteMeta.build(RouteType.FRAGMENT, NewCityPlateSelectForListFragment.class, "/lbs/city/select_plate", "lbs", null, -1, Integer.MIN_VALUE));
        // Both map routes are ACTIVITY entries and are put once each.
        map.put("/lbs/map/index",
                RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/lbs/map/index", "lbs", null, -1, Integer.MIN_VALUE));
        map.put("/lbs/map/navigation",
                RouteMeta.build(RouteType.ACTIVITY, MapLocationActivity.class, "/lbs/map/navigation", "lbs", null, -1, Integer.MIN_VALUE));
        // Routes of this version's @Route classes (build/routes.py):
        map.put("/lbs/city/index",
                RouteMeta.build(RouteType.ACTIVITY, com.torsavex.cylavik.bl.customer.city.CylavikCityActivity.class, "/lbs/city/index", "lbs", null, -1, Integer.MIN_VALUE));
        map.put("/lbs/city/search",
                RouteMeta.build(RouteType.ACTIVITY, com.torsavex.cylavik.bl.customer.city.SearchCityActivity.class, "/lbs/city/search", "lbs", null, -1, Integer.MIN_VALUE));
        map.put("/lbs/city/select",
                RouteMeta.build(RouteType.FRAGMENT, com.torsavex.cylavik.bl.customer.city.fragment.CitySelectFragment.class, "/lbs/city/select", "lbs", null, -1, Integer.MIN_VALUE));
        // End of the routes of this version's @Route classes.
    }
}
