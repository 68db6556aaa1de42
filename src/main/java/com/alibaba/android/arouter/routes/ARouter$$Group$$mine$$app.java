/*
 * Registers the mine group's ten routes in the router's map: three fragment routes that navigation
 * creates and returns, and seven activity routes it starts. The classes come from packages under
 * com.cylavik.mine.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.mine.BrowseRecordActivity;
import com.cylavik.mine.FeedBackActivity;
import com.cylavik.mine.MyCouponActivity;
import com.cylavik.mine.ReducePriceRemindActivity;
import com.cylavik.mine.SelectMessageFreActivity;
import com.cylavik.mine.SettingActivity;
import com.cylavik.mine.SystemPermissionsListActivity;
import com.cylavik.mine.fragment.AddCarFragment;
import com.cylavik.mine.fragment.BrowseRecordFragment;
import com.cylavik.mine.fragment.SimilarCarListFragment;

import java.util.Map;

/**
 * Route table for the "mine" group (build/routes.py writes it from the @Route classes
 * in the build).
 * The first commit's ARouter$$Group$$mine holds the same routes beside the older app's;
 * while that table waits on older classes left out of the build, the root maps the group here.
 */
public class ARouter$$Group$$mine$$app implements IRouteGroup {
    /**
     * The RouteType on each entry decides what navigation does: ACTIVITY builds an intent and
     * starts the class, FRAGMENT creates an instance and returns it to the caller.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/mine/addcar",
                RouteMeta.build(RouteType.FRAGMENT, AddCarFragment.class, "/mine/addcar", "mine", null, -1, Integer.MIN_VALUE));
        // BrowseRecordFragment and BrowseRecordActivity here are the com.cylavik.mine classes from
        // the imports, not the same-named history classes, so the /mine and /history browse paths
        // lead to different code.
        map.put("/mine/browse/history/detail",
                RouteMeta.build(RouteType.FRAGMENT, BrowseRecordFragment.class, "/mine/browse/history/detail", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/browsehistory",
                RouteMeta.build(RouteType.ACTIVITY, BrowseRecordActivity.class, "/mine/browsehistory", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/coupon",
                RouteMeta.build(RouteType.ACTIVITY, MyCouponActivity.class, "/mine/coupon", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/feedback",
                RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/mine/feedback", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/msgfrequency",
                RouteMeta.build(RouteType.ACTIVITY, SelectMessageFreActivity.class, "/mine/msgfrequency", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/pricecut",
                RouteMeta.build(RouteType.ACTIVITY, ReducePriceRemindActivity.class, "/mine/pricecut", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/setting",
                RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/setting", "mine", null, -1, Integer.MIN_VALUE));
        // Fragment route under a multi-level path; the key is matched as a whole string, so
        // /mine/similar is not a route by itself.
        map.put("/mine/similar/cars",
                RouteMeta.build(RouteType.FRAGMENT, SimilarCarListFragment.class, "/mine/similar/cars", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/systempermissionsListActivity",
                RouteMeta.build(RouteType.ACTIVITY, SystemPermissionsListActivity.class, "/mine/systempermissionsListActivity", "mine", null, -1, Integer.MIN_VALUE));
    }
}
