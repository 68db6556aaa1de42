package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.home.HomePageErrorFragment;
import com.cylavik.home.fragment.HomeContainerShellFragment;
import com.cylavik.home.fragment.HomeFlutterFragment;
import com.cylavik.home.fragment.HomeFragment;
import com.cylavik.home.router.RouterCreateRNTabSubpage;
import com.cylavik.home.router.RouterFeedsIndexCarHistory;
import com.cylavik.home.router.RouterGetFullAdShow;
import com.cylavik.home.router.RouterGetFullDialogShow;
import com.cylavik.home.router.RouterGetMiddleAdBrowseFirstTimes;
import com.cylavik.home.router.RouterSetMiddleAdBrowseFirstTimes;
import com.cylavik.home.view.C1CarOrdersViewImpl;
import com.cylavik.home.view.ExperienceViewImpl;
import com.cylavik.home.view.FeedCarRankViewImpl;
import com.cylavik.home.view.FeedCarViewImpl;
import com.cylavik.home.view.FeedFinanceCardImpl;
import com.cylavik.home.view.FeedGifVideoViewImpl;
import com.cylavik.home.view.FeedOperationViewForFourCarPriceImpl;
import com.cylavik.home.view.FeedOperationViewForOneCarImpl;
import com.cylavik.home.view.FeedOperationViewForTwoCarPriceImpl;
import com.cylavik.home.view.FeedSimpleImageImpl;
import com.cylavik.home.view.GoldMindViewImpl;
import com.cylavik.home.view.GridNavigationViewImpl;
import com.cylavik.home.view.GridPageDiffViewImpl;
import com.cylavik.home.view.GridPageSingleViewImpl;
import com.cylavik.home.view.HomeFeedLiveViewImpl;
import com.cylavik.home.view.MarketingAndVideoViewImpl;
import com.cylavik.home.view.MarketingViewImpl;
import com.cylavik.home.view.MidBannerViewImpl;
import com.cylavik.home.view.MindViewImpl;
import com.cylavik.home.view.StoreInformationViewImpl;
import com.cylavik.home.view.SurveyCollectViewImpl;
import com.cylavik.home.view.ToFuViewImpl;
import com.cylavik.home.view.UserOrderImpl;

import java.util.Map;

/**
 * Route table for the "home" group (build/routes.py writes it from the @Route classes
 * in the build).
 * The first commit's ARouter$$Group$$home holds the same routes beside the older app's;
 * while that table waits on older classes left out of the build, the root maps the group here.
 */
public class ARouter$$Group$$home$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/home/c1carOrders",
                RouteMeta.build(RouteType.PROVIDER, C1CarOrdersViewImpl.class, "/home/c1carOrders", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/createReactNativePage",
                RouteMeta.build(RouteType.PROVIDER, RouterCreateRNTabSubpage.class, "/home/createReactNativePage", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/experience",
                RouteMeta.build(RouteType.PROVIDER, ExperienceViewImpl.class, "/home/experience", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedCar",
                RouteMeta.build(RouteType.PROVIDER, FeedCarViewImpl.class, "/home/feedCar", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedFinanceCard",
                RouteMeta.build(RouteType.PROVIDER, FeedFinanceCardImpl.class, "/home/feedFinanceCard", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedGifVideo",
                RouteMeta.build(RouteType.PROVIDER, FeedGifVideoViewImpl.class, "/home/feedGifVideo", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedLive",
                RouteMeta.build(RouteType.PROVIDER, HomeFeedLiveViewImpl.class, "/home/feedLive", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedOperationCardForFourCarPrice",
                RouteMeta.build(RouteType.PROVIDER, FeedOperationViewForFourCarPriceImpl.class, "/home/feedOperationCardForFourCarPrice", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedOperationCardForOneCar",
                RouteMeta.build(RouteType.PROVIDER, FeedOperationViewForOneCarImpl.class, "/home/feedOperationCardForOneCar", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedOperationCardForTwoCarPrice",
                RouteMeta.build(RouteType.PROVIDER, FeedOperationViewForTwoCarPriceImpl.class, "/home/feedOperationCardForTwoCarPrice", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedRankCar",
                RouteMeta.build(RouteType.PROVIDER, FeedCarRankViewImpl.class, "/home/feedRankCar", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedSimpleImage",
                RouteMeta.build(RouteType.PROVIDER, FeedSimpleImageImpl.class, "/home/feedSimpleImage", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/feedsCarHistory",
                RouteMeta.build(RouteType.PROVIDER, RouterFeedsIndexCarHistory.class, "/home/feedsCarHistory", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/getFullDialogShow",
                RouteMeta.build(RouteType.PROVIDER, RouterGetFullDialogShow.class, "/home/getFullDialogShow", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/getMiddleAdBrowseFirstTimes",
                RouteMeta.build(RouteType.PROVIDER, RouterGetMiddleAdBrowseFirstTimes.class, "/home/getMiddleAdBrowseFirstTimes", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/gridMind",
                RouteMeta.build(RouteType.PROVIDER, GoldMindViewImpl.class, "/home/gridMind", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/gridNavigation",
                RouteMeta.build(RouteType.PROVIDER, GridNavigationViewImpl.class, "/home/gridNavigation", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/gridPageDiff",
                RouteMeta.build(RouteType.PROVIDER, GridPageDiffViewImpl.class, "/home/gridPageDiff", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/gridPageSingle",
                RouteMeta.build(RouteType.PROVIDER, GridPageSingleViewImpl.class, "/home/gridPageSingle", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/gzFullscreenAdShow",
                RouteMeta.build(RouteType.PROVIDER, RouterGetFullAdShow.class, "/home/gzFullscreenAdShow", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/indexContainerPage",
                RouteMeta.build(RouteType.FRAGMENT, HomeContainerShellFragment.class, "/home/indexContainerPage", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/index_complex2",
                RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/index_complex2", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/index_error",
                RouteMeta.build(RouteType.FRAGMENT, HomePageErrorFragment.class, "/home/index_error", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/index_flutter",
                RouteMeta.build(RouteType.FRAGMENT, HomeFlutterFragment.class, "/home/index_flutter", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/marketing",
                RouteMeta.build(RouteType.PROVIDER, MarketingViewImpl.class, "/home/marketing", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/marketingVideo",
                RouteMeta.build(RouteType.PROVIDER, MarketingAndVideoViewImpl.class, "/home/marketingVideo", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/midBanner",
                RouteMeta.build(RouteType.PROVIDER, MidBannerViewImpl.class, "/home/midBanner", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/mind",
                RouteMeta.build(RouteType.PROVIDER, MindViewImpl.class, "/home/mind", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/order",
                RouteMeta.build(RouteType.PROVIDER, UserOrderImpl.class, "/home/order", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/setMiddleAdBrowseFirstTime",
                RouteMeta.build(RouteType.PROVIDER, RouterSetMiddleAdBrowseFirstTimes.class, "/home/setMiddleAdBrowseFirstTime", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/storeInformation",
                RouteMeta.build(RouteType.PROVIDER, StoreInformationViewImpl.class, "/home/storeInformation", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/surveyCollect",
                RouteMeta.build(RouteType.PROVIDER, SurveyCollectViewImpl.class, "/home/surveyCollect", "home", null, -1, Integer.MIN_VALUE));
        map.put("/home/toFu",
                RouteMeta.build(RouteType.PROVIDER, ToFuViewImpl.class, "/home/toFu", "home", null, -1, Integer.MIN_VALUE));
    }
}
