/*
 * Fills the router's path-to-RouteMeta table for the mine group with ACTIVITY and FRAGMENT routes.
 * The imported classes are put first. The block that follows re-puts seven of the same paths with
 * the same com.cylavik.mine classes named in full, so Map.put replaces each value with an equal
 * mapping. Paths that are not repeated, such as favorites, settings and the permissions list, keep
 * their single entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.mine.BrowseRecordActivity;
import com.cylavik.mine.FavoritesActivity;
import com.cylavik.mine.FeedBackActivity;
import com.cylavik.mine.MyCouponActivity;
import com.cylavik.mine.ReducePriceRemindActivity;
import com.cylavik.mine.SelectMessageFreActivity;
import com.cylavik.mine.SettingActivity;
import com.cylavik.mine.SettingDebugActivity;
import com.cylavik.mine.SystemPermissionsListActivity;
import com.cylavik.mine.fragment.AddCarFragment;
import com.cylavik.mine.fragment.BrowseRecordFragment;
import com.cylavik.mine.fragment.SimilarCarListFragment;

import java.util.Map;

public class ARouter$$Group$$mine
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Repeated below with the same key and class; if only one of the two puts changes its
        // class, the lower one decides what the router resolves.
        map.put("/mine/addcar",
                RouteMeta.build(RouteType.FRAGMENT, AddCarFragment.class, "/mine/addcar", "mine", null, -1, Integer.MIN_VALUE));
        // "/mine/browse/history/detail" is a FRAGMENT and "/mine/browsehistory" an ACTIVITY; the
        // two paths differ by their slashes and are unrelated keys.
        map.put("/mine/browse/history/detail",
                RouteMeta.build(RouteType.FRAGMENT, BrowseRecordFragment.class, "/mine/browse/history/detail", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/browsehistory",
                RouteMeta.build(RouteType.ACTIVITY, BrowseRecordActivity.class, "/mine/browsehistory", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/coupon",
                RouteMeta.build(RouteType.ACTIVITY, MyCouponActivity.class, "/mine/coupon", "mine", null, -1, Integer.MIN_VALUE));
        // Not in the later block, so this is the only entry for the favorites activity;
        // "/favorites/second_index" in its own group is a separate route.
        map.put("/mine/favorites",
                RouteMeta.build(RouteType.ACTIVITY, FavoritesActivity.class, "/mine/favorites", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/feedback",
                RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/mine/feedback", "mine", null, -1, Integer.MIN_VALUE));
        // msgfrequency and pricecut are plain ACTIVITY routes; only pricecut is repeated below.
        map.put("/mine/msgfrequency",
                RouteMeta.build(RouteType.ACTIVITY, SelectMessageFreActivity.class, "/mine/msgfrequency", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/pricecut",
                RouteMeta.build(RouteType.ACTIVITY, ReducePriceRemindActivity.class, "/mine/pricecut", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/setting",
                RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/setting", "mine", null, -1, Integer.MIN_VALUE));
        // "/mine/setting/debug" is its own key, not a child of "/mine/setting", and each opens its
        // own activity.
        map.put("/mine/setting/debug",
                RouteMeta.build(RouteType.ACTIVITY, SettingDebugActivity.class, "/mine/setting/debug", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/similar/cars",
                RouteMeta.build(RouteType.FRAGMENT, SimilarCarListFragment.class, "/mine/similar/cars", "mine", null, -1, Integer.MIN_VALUE));
        // The key keeps the mixed-case "systempermissionsListActivity" while the path stored in
        // the RouteMeta is all lower case; a lookup in this table has to use the key spelling.
        map.put("/mine/systempermissionsListActivity",
                RouteMeta.build(RouteType.ACTIVITY, SystemPermissionsListActivity.class, "/mine/systempermissionslistactivity", "mine", null, -1, Integer.MIN_VALUE));
        // Routes of this version's @Route classes (build/routes.py):
        map.put("/mine/addcar",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.mine.fragment.AddCarFragment.class, "/mine/addcar", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/browse/history/detail",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.mine.fragment.BrowseRecordFragment.class, "/mine/browse/history/detail", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/browsehistory",
                RouteMeta.build(RouteType.ACTIVITY, com.cylavik.mine.BrowseRecordActivity.class, "/mine/browsehistory", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/coupon",
                RouteMeta.build(RouteType.ACTIVITY, com.cylavik.mine.MyCouponActivity.class, "/mine/coupon", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/feedback",
                RouteMeta.build(RouteType.ACTIVITY, com.cylavik.mine.FeedBackActivity.class, "/mine/feedback", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/pricecut",
                RouteMeta.build(RouteType.ACTIVITY, com.cylavik.mine.ReducePriceRemindActivity.class, "/mine/pricecut", "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/similar/cars",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.mine.fragment.SimilarCarListFragment.class, "/mine/similar/cars", "mine", null, -1, Integer.MIN_VALUE));
        // End of the routes of this version's @Route classes.
    }
}
