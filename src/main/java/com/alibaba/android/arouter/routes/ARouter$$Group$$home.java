/*
 * Fills the router's path-to-RouteMeta table for the home group. The first four entries register
 * FRAGMENT routes for imported page classes. The block after them adds more FRAGMENT routes and
 * many PROVIDER routes naming view implementations and router action classes, which the router
 * hands out as objects rather than opening screens. Every key in this file is distinct and matches
 * the path stored in its RouteMeta, so the order of the puts does not change the result. No entry
 * declares parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.home.HomeComplexFragment;
import com.cylavik.home.HomeH5Fragment;
import com.cylavik.home.HomeNewPageFragment;
import com.cylavik.home.HomePageFragment;

import java.util.Map;

public class ARouter$$Group$$home
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Each home page variant has its own key: index, index_complex, index_h5 and new here, and
        // indexContainerPage, index_complex2, index_error and index_flutter below, so picking a
        // variant means picking its path.
        map.put("/home/index",
                RouteMeta.build(RouteType.FRAGMENT, HomePageFragment.class, "/home/index", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/index_complex",
                RouteMeta.build(RouteType.FRAGMENT, HomeComplexFragment.class, "/home/index_complex", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/index_h5",
                RouteMeta.build(RouteType.FRAGMENT, HomeH5Fragment.class, "/home/index_h5", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/new",
                RouteMeta.build(RouteType.FRAGMENT, HomeNewPageFragment.class, "/home/new", "home", null, -1, Integer.MIN_VALUE));
        // Routes of this version's @Route classes (build/routes.py):
        map.put("/home/c1carOrders",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.C1CarOrdersViewImpl.class, "/home/c1carOrders", "home", null, -1, Integer.MIN_VALUE));
        // PROVIDER entries are looked up by path as services; the classes from the router package
        // and those from the view package share this group and differ only in path and class.
        map.put("/home/createReactNativePage",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.router.RouterCreateRNTabSubpage.class, "/home/createReactNativePage", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/experience",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.ExperienceViewImpl.class, "/home/experience", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedCar",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.FeedCarViewImpl.class, "/home/feedCar", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedFinanceCard",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.FeedFinanceCardImpl.class, "/home/feedFinanceCard", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedGifVideo",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.FeedGifVideoViewImpl.class, "/home/feedGifVideo", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedLive",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.HomeFeedLiveViewImpl.class, "/home/feedLive", "home", null, -1, Integer.MIN_VALUE));
        // The three feedOperationCard paths differ only in their suffix, and each maps to its own
        // implementation class, so a caller must use the exact suffix.
        map.put("/home/feedOperationCardForFourCarPrice",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.FeedOperationViewForFourCarPriceImpl.class, "/home/feedOperationCardForFourCarPrice", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedOperationCardForOneCar",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.FeedOperationViewForOneCarImpl.class, "/home/feedOperationCardForOneCar", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedOperationCardForTwoCarPrice",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.FeedOperationViewForTwoCarPriceImpl.class, "/home/feedOperationCardForTwoCarPrice", "home", null, -1, Integer.MIN_VALUE));
        // feedRankCar maps to FeedCarRankViewImpl and feedCar to FeedCarViewImpl; similar key
        // prefixes do not imply shared classes, and each path resolves only to the class in its
        // own entry.
        map.put("/home/feedRankCar",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.FeedCarRankViewImpl.class, "/home/feedRankCar", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedSimpleImage",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.FeedSimpleImageImpl.class, "/home/feedSimpleImage", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedsCarHistory",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.router.RouterFeedsIndexCarHistory.class, "/home/feedsCarHistory", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/getFullDialogShow",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.router.RouterGetFullDialogShow.class, "/home/getFullDialogShow", "home", null, -1, Integer.MIN_VALUE));
        // The getter key ends in "Times", but its setter counterpart below is
        // "/home/setMiddleAdBrowseFirstTime" without the s; each must be requested with its own
        // exact spelling.
        map.put("/home/getMiddleAdBrowseFirstTimes",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.router.RouterGetMiddleAdBrowseFirstTimes.class, "/home/getMiddleAdBrowseFirstTimes", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/gridMind",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.GoldMindViewImpl.class, "/home/gridMind", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/gridNavigation",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.GridNavigationViewImpl.class, "/home/gridNavigation", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/gridPageDiff",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.GridPageDiffViewImpl.class, "/home/gridPageDiff", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/gridPageSingle",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.GridPageSingleViewImpl.class, "/home/gridPageSingle", "home", null, -1, Integer.MIN_VALUE));
        // The key "/home/gzFullscreenAdShow" maps to RouterGetFullAdShow, a different class from
        // the RouterGetFullDialogShow behind "/home/getFullDialogShow"; callers use the key, not
        // the class name.
        map.put("/home/gzFullscreenAdShow",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.router.RouterGetFullAdShow.class, "/home/gzFullscreenAdShow", "home", null, -1, Integer.MIN_VALUE));
        // FRAGMENT routes resume here among the providers; RouteType, not position in the list,
        // tells the router whether to create a fragment or hand out a provider.
        map.put("/home/indexContainerPage",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.home.fragment.HomeContainerShellFragment.class, "/home/indexContainerPage", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/index_complex2",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.home.fragment.HomeFragment.class, "/home/index_complex2", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/index_error",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.home.HomePageErrorFragment.class, "/home/index_error", "home", null, -1, Integer.MIN_VALUE));
        // Like the other home fragments, this route passes null for parameters, priority -1 and
        // extra Integer.MIN_VALUE, the same three values every entry in this file uses.
        map.put("/home/index_flutter",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.home.fragment.HomeFlutterFragment.class, "/home/index_flutter", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/marketing",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.MarketingViewImpl.class, "/home/marketing", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/marketingVideo",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.MarketingAndVideoViewImpl.class, "/home/marketingVideo", "home", null, -1, Integer.MIN_VALUE));
        // midBanner, mind and marketing are all PROVIDER routes with no parameters; they are
        // resolved by exact key, so "/home/mind" never matches "/home/midBanner" or any other path
        // sharing its prefix.
        map.put("/home/midBanner",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.MidBannerViewImpl.class, "/home/midBanner", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/mind",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.MindViewImpl.class, "/home/mind", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/order",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.UserOrderImpl.class, "/home/order", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/setMiddleAdBrowseFirstTime",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.router.RouterSetMiddleAdBrowseFirstTimes.class, "/home/setMiddleAdBrowseFirstTime", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/storeInformation",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.StoreInformationViewImpl.class, "/home/storeInformation", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/surveyCollect",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.SurveyCollectViewImpl.class, "/home/surveyCollect", "home", null, -1, Integer.MIN_VALUE));
        // New home routes can go anywhere in loadInto as long as the key is unique, since a
        // repeated key would replace the earlier value without any error.
        map.put("/home/toFu",
                RouteMeta.build(RouteType.PROVIDER, com.cylavik.home.view.ToFuViewImpl.class, "/home/toFu", "home", null, -1, Integer.MIN_VALUE));
        // End of the routes of this version's @Route classes.
    }
}
