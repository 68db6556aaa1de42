/*
 * Declares the routing contract that turns openapi and scheme URIs, router paths and service names
 * into opened pages, web pages and service calls. It also holds the URI hosts and router path
 * constants those calls use. Most methods are abstract. The openUrl overloads narrow down to the
 * five-argument form, which optionally appends one query parameter and then picks openLink,
 * openWebPage or openPage by context type and URL prefix. getFragment and the three-argument
 * openPage bypass the abstract methods and call ARouter directly with a path and a Bundle.
 * GzApiService adapts the router's APIServiceImpl so that a subclass only implements handleRoute,
 * while the adapter keeps the context and the route bundle.
 */
package com.torsavex.cylavik.bls.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * SCHEME_V2_HOST starts with the text of SCHEME_HOST, so a startsWith test on SCHEME_HOST also
 * accepts v2 URIs. SCHEME_ROUTER_SERVICE_HOST has no trailing slash, so a startsWith test on it
 * accepts any text that follows "router".
 */
public interface OpenAPIService extends Service {

    /**
     * openapi 的 host
     */
    String SCHEME_HOST = "cylavik://openapi/";

    /**
     * 路由服务的 host
     */
    String SCHEME_ROUTER_SERVICE_HOST = "cylavik://router";

    /**
     * openapi v2 的 host
     */
    String SCHEME_V2_HOST = "cylavik://openapi/v2";

    /**
     * 对 OpenAPI 进行初始化配置
     */
    void initialize(Application context);

    /**
     * 注入对象
     */
    void inject(Object obj);

    /**
     * @param uri     路由
     */
    void openPage(Context context, String uri);

    /**
     * @param uri     路由
     * @param params  额外参数
     */
    void openPageWithParams(Context context, String uri, String method, String service, String apiVersion, Bundle params);

    /**
     * @param uri     路由
     * @param params  额外参数
     */
    void openScheme(Context context, String uri, Bundle params);

    /**
     * 直接访问服务
     */
    Object findService(String service);

    Object getService(String service);

    /**
     * invoke a service
     *
     * @return invoke result
     */
    Object invokeService(String service, @Nullable Bundle extras);

    /**
     * Takes the service name first and the method name last; openPageWithParams takes method
     * before service, so the argument order differs between the two.
     */
    Object callMethod(String service, Bundle extras, String methodName);

    /**
     * Same shape as callMethod, but an int request code takes the place of the method name.
     */
    Object callWithRequestCode(String service, Bundle extras, int requestCode);

    void setDebugMode(boolean debugMode);

    /**
     * The default methods getFragment and openPage(String, Bundle, int) call ARouter directly and
     * never check this flag.
     */
    boolean isRouterReady();

    boolean isDebuggable();

    void openPageForResult(Context context, String moduleName, String url, Bundle params, String callback, String resultMethod, IRouterService.APIResult apiResult);

    void openNativePage(Context context, String backUrl, String backButtonName, String method, String service);

    /**
     * openUrl falls back to this for urls starting with "http" when its context is not an
     * Activity, passing its source argument as from.
     */
    void openWebPage(Context context, String url, String title, String from);

    /**
     * 打开一个链接: openapi/scheme 链接走路由，http 链接以 title 为标题打开网页
     */
    void openLink(Activity activity, String link, String title, String from);

    /**
     * Opens a url as openLink does (open-API/scheme urls through the router, http urls as a web
     * page with the title); extra, when not empty, goes along as the "tk_p_mti" parameter. Without
     * an activity, http urls open through openWebPage and the others through openPage.
     */
    default void openUrl(Context context, String url, String title, String source, String extra) {
        // A null or empty url returns before any routing, so nothing opens and no error is raised.
        if (url == null || url.isEmpty()) {
            return;
        }
        // target stays the url unchanged unless the query parameter is appended successfully
        // below.
        String target = url;
        // The shorter overloads pass an empty extra, which like null skips this step, so the url
        // goes on exactly as given.
        if (extra != null && !extra.isEmpty()) {
            try {
                target = android.net.Uri.parse(url).buildUpon().appendQueryParameter("tk_p_mti", extra).build().toString();
            } catch (Exception e) {
                // If parsing or building throws, the unmodified url is used, so the link still
                // opens, just without the extra parameter.
                target = url;
            }
        }
        // An Activity context goes to openLink, which chooses between router and web page itself;
        // the prefix test below runs only for other contexts.
        if (context instanceof Activity) {
            openLink((Activity) context, target, title, source);
        } else if (target.startsWith("http")) {
            // startsWith("http") is case-sensitive and covers both http and https; a url in upper
            // case or with leading spaces falls through to openPage.
            openWebPage(context, target, title, source);
        } else {
            // Any other url, such as one starting with SCHEME_HOST, goes to openPage(Context,
            // String).
            openPage(context, target);
        }
    }

    /**
     * Delegates with an empty extra, so no query parameter is added.
     */
    default void openUrl(Context context, String url, String title, String source) {
        openUrl(context, url, title, source, "");
    }

    /**
     * Fills in an empty title and source, then goes through the four-argument overload to the
     * five-argument one.
     */
    default void openUrl(Context context, String url) {
        openUrl(context, url, "", "");
    }

    void bindActivity(Activity activity);
    
    void initRouter();

    /**
     * Subclasses implement only handleRoute; init, setBundle, getBundle and invokeApi are filled
     * in here. invokeApi hands the method name, callback and params to handleRoute in the same
     * call.
     */
    abstract class GzApiService extends IRouterService.APIServiceImpl {
        /**
         * Held through a WeakReference, so this service does not keep the context alive; code
         * reading it must handle get() returning null once the context has been collected.
         */
        protected WeakReference<Context> contextRef2;
        /**
         * Stores the exact Bundle passed to setBundle, not a copy, so changes the caller later
         * makes to that Bundle show through getBundle.
         */
        protected Bundle routeExtras;

        @Override
        public void init(Context context) {
            // Each init call replaces the reference, so only the most recent context is kept.
            contextRef2 = new WeakReference<>(context);
        }

        @Override
        public Bundle getBundle() {
            // Null until setBundle is called, and null again if setBundle(null) is called.
            return routeExtras;
        }

        @Override
        public void invokeApi(String methodName, String callback, Map<String, String> params, IRouterService.APIResult apiResult) {
            // methodName becomes handleRoute's method argument; callback and params pass through
            // unchanged.
            handleRoute(methodName, callback, params);
        }

        @Override
        public void setBundle(Bundle bundle) {
            // Overwrites any earlier bundle; nothing is merged.
            routeExtras = bundle;
        }

        /**
         * handleRoute
         *
         * @param method 路由
         * @param params 额外参数
         */
        public abstract void handleRoute(String method, String callback, Map<String, String> params);
    }

    /**
     * 路由 path
     *
     */
    class PathConstants {

        /**
         * Most entries here are router paths starting with "/". The exceptions are
         * PATH_API_OPEN_FLUTTER_INTERCEPTOR and PATH_API_OPEN_SMALL_WINDOW_INTERCEPTOR, which are
         * bare names, and the flutter entries, which are full URIs. Code that joins or compares
         * these values must allow for those different forms.
         */
        public static final String PATH_PERMISSION_GUIDE = "/startup/permission_guide";
        public static final String PATH_SPLASH = "/startup/splash";

        /**
         * 打开 WebView
         */
        public static final String PATH_OPEN_WEB_VIEW = "/hybrid/GzOpenWebView";
        public static final String PATH_NOTIFY_WEBVIEW = "/app/notifyWebview";

        /**
         * home
         */
        public static final String PATH_HOME_ORDER = "/home/order";
        public static final String PATH_HOME_C1_CAR_ORDERS = "/home/c1carOrders";
        public static final String PATH_HOME_STORE_INFORMATION = "/home/storeInformation";


        /**
         * appHome
         */
        public static final String PATH_OPEN_USER_DO_LOGIN = "/user/doLogin";
        public static final String PATH_OPEN_USER_DO_LOGOUT = "/user/doLogout";
        public static final String PATH_OPEN_USER_USERINFO = "/user/userInfo";
        public static final String PATH_OPEN_USER_IS_LOGIN = "/user/isLogin";
        public static final String PATH_OPEN_USER_GET_ROLE = "/user/getRole";
        public static final String PATH_OPEN_USER_IM_READ_INFO = "/user/imReadInfo";
        public static final String PATH_OPEN_USER_DO_LOGOFF = "/user/doLogoff";

        public static final String PATH_CALL_PHONE = "/appHome/callPhone";
        //打开 tab
        public static final String PATH_OPEN_TAB = "/appHome/gzOpenTab";
        public static final String PATH_REQUEST_LOCATION_PERMISSION = "/appshell/requestLocationPermission";
        public static final String PATH_SUBSCRIBE_CAR = "/appshell/subscribeCar";
        public static final String PATH_CHECK_SMALL_WINDOW = "/openLiveCar/ifIdle";
        public static final String PATH_CHECK_POPUP = "/appshell/checkPopup";

        /**
         * 历史浏览
         */
        public static final String PATH_OPEN_BROWSE_HISTORY = "/history/openBrowseHistory";
        /**
         * The request and mark paths use the spelling "Visisted"; refer to them through these
         * constants so the exact strings match.
         */
        public static final String PATH_HISTORY_REQUEST_VISITED = "/history/requestVisisted";
        public static final String PATH_HISTORY_REQUEST_RECENTLY_VISITED = "/history/requestRecentlyVisisted";
        public static final String PATH_OPEN_REQUEST_MOST_VISITED = "/history/requestMostVisisted";
        public static final String PATH_OPEN_REQUEST_VISITED_COUNT = "/history/footprintCount";
        public static final String PATH_HISTORY_MARK_VISITED = "/history/markVisisted";

        public static final String PATH_OPEN_SHARE_DIALOG = "/app/openShareDialog";
        public static final String PATH_OPEN_FLEXDIALOG = "/app/openFlexDialog";

        public static final String PATH_IM_OPEN_NATIVE_IM = "/im/openNativeIM";
        public static final String PATH_IM_OPEN_MESSAGE_CENTER = "/im/openMessageCenter";
        public static final String PATH_IM_CARD_TRACK = "/im/cardTracking";
        public static final String PATH_IM_CREATE_IM_SESSION = "/im/createImSession";
        public static final String PATH_IM_SENDMESSAGE = "/im/sendMessage";
        public static final String PATH_IM_START_CONSULT = "/im/startConsult";
        public static final String PATH_IM_START_CONSULT_BY_POST = "/im/startConsultByPost";
        public static final String PATH_IM_WX_CONFIRM = "/im/wxConfirmPage";
        /**
         * "/im/wxConfirmPage" is a prefix of both vp paths, and the vp path is a prefix of vp2, so
         * only an exact comparison tells the three apart.
         */
        public static final String PATH_IM_WX_CONFIRM_VP = "/im/wxConfirmPage/vp";
        public static final String PATH_IM_WX_CONFIRM_VP2 = "/im/wxConfirmPage/vp2";
        public static final String PATH_IM_SHOW_CARS = "/im/showCars";
        public static final String PATH_IM_CHAT_DETAIL = "/im/chat/detail";
        public static final String PATH_IM_REQUIREMENT_REPORT = "/im/requirementReport";
        public static final String PATH_IM_CHANGE_CAR = "/im/changeCar";

        /**
         * AI
         */
        public static final String PATH_RN_AI_PAGE = "/reactNative/aiPage";
        /**
         * Shares the aiPage leaf with PATH_RN_AI_PAGE but has a different first segment, so the
         * two are separate routes.
         */
        public static final String PATH_NEW_RN_AI_PAGE = "/reactNativeAi/aiPage";
        public static final String PATH_NEW_RN_AI_PAGE_ENTER = "/reactNativeAi/aiPageEnter";

        public static final String PATH_RN_NORMAL_PAGE = "/reactNative/normalPage";
        public static final String PATH_SHOW_QUICK_DIALOG = "/carList/showQuickDialog";

        /**
         * about AI voice input
         */
        public static final String PATH_AI_VOICE_INPUT = "/ai/voice_input";
        public static final String PATH_AI_TEST_PAGE = "/ai/aiTest";

        /**
         * user
         */
        public static final String PATH_QUERY_BIND_INFO = "/login/query_bind_info";
        public static final String PATH_COLLECT_FAVORITES = "/collect/favorites";

        //子页面
        public static final String PATH_OPEN_NATIVE_BRAND_PAGE = "/brand/openBrandPage";
        public static final String PATH_SUBPAGE_HYBRID = "/subpage/createHybrid";
        public static final String PATH_SUBPAGE_CREATE_NATIVE = "/subpage/createNative";
        public static final String PATH_SUBPAGE_CREATE_FLUTTER = "/subpage/createFlutter";

        //品牌
        public static final String PATH_BRAND_SAVE_CONFIG = "/brand/saveConfig";
        public static final String PATH_BRAND_GET_CONFIG = "/brand/getConfig";

        /**
         * 收藏
         */
        public static final String PATH_FAVORITE_OPEN_MY_COLLECTION = "/favorite/openMyCollection";
        public static final String PATH_FAVORITE_COLLECT_CAR = "/favorite/loveCar";

        /**
         * 城市
         */
        public static final String PATH_CITY = "/lbs/city/index";
        public static final String PATH_CITY_SELECT = "/lbs/city/select";
        public static final String PATH_CITY_SEARCH = "/lbs/city/search";
        public static final String PATH_CITY_SELECT_PLATE = "/lbs/city/select_plate";
        public static final String PATH_UPDATE_CITY = "/app/updateCityInfo";
        public static final String PATH_CITY_START_LOCATION = "/city/startLocation";
        public static final String PATH_CITY_HISTORY_SAVE = "/city/saveHistory";
        public static final String PATH_CITY_HISTORY_READ = "/city/readHistory";
        public static final String PATH_CITY_GET_SELECTED = "/city/getSelectedCity";
        /**
         * Ends in /select like PATH_CITY_SELECT but lies under /city rather than /lbs/city, so the
         * two are distinct routes.
         */
        public static final String PATH_CITY_SELECT_F = "/city/select";

        //openApi带过滤参数的车源列表页面
        public static final String PATH_CARS_WITH_FILTER = "/buy/car/list";
        public static final String PATH_CARS_WITH_SEARCH_RESULT = "/buy/car/listSearchResult";
        public static final String PATH_API_OPEN_MINI_PROGRAM = "/api/openMiniProgram";
        public static final String PATH_API_OPEN_WX_CUSTOMER_SERVICE = "/api/openWXCustomerService";
        /**
         * No leading slash, unlike the paths around it.
         */
        public static final String PATH_API_OPEN_FLUTTER_INTERCEPTOR = "openFlutterInterceptor";
        public static final String PATH_API_OPEN_SMALL_WINDOW_INTERCEPTOR = "openSmallWindowInterceptor";

        /**
         * html5
         */
        public static final String PATH_HTML5_NEWCOMERS = "/h5/index/newComers";
        public static final String PATH_HTML5_DIALOG_NEW = "/h5/dialog/new";
        public static final String PATH_HTML5_NEW = "/h5/index/new";
        public static final String PATH_HTML5_PDF = "/h5/index/pdf";
        public static final String PATH_HTML5_NEW_INDEX = "/h5/newIndex/webkit";
        public static final String PATH_HTML5_NEW_INDEX_BY_CARD = "/h5/newIndex/webkitByCard";
        public static final String PATH_HTML5_DRAG_ABLE_DIALOG_FRAGMENT = "/h5/dragAble/dialogFragment";
        public static final String PATH_HTML5_DRAG_ABLE_DIALOG = "/h5/dragAble/dialog";
        public static final String PATH_HTML5_SAFETY_TIPS = "/h5/safety_tips";

        /**
         * flutter
         */
        public static final String PATH_FLUTTER_TEST_PAGE = "cylavik://router/main/index";
        /**
         * Like PATH_FLUTTER_TEST_PAGE and PATH_FLUTTER_LIVE_CALL_WAIT, this is a whole URI that
         * begins with the text of SCHEME_ROUTER_SERVICE_HOST, not a slash path.
         */
        public static final String PATH_FLUTTER_LIVE = "cylavik://router/live/watch";
        /**
         * 直播通话等待
         */
        public static final String PATH_FLUTTER_LIVE_CALL_WAIT = "cylavik://router/live/callWait";

        //直播提交状态
        public static final String PATH_LIVE_CHECK_SUBMIT = "/live/checkSubmitStatus";
        public static final String PATH_LIVE_SEND_COMMENTS = "/live/sendComments";
        public static final String PATH_LIVE_SHOW_CAR_LIST = "/live/showCarList";
        public static final String PATH_LIVE_MORE_FUNCTION = "/live/moreFunction";
        public static final String PATH_LIVE_CLEAR_SCREEN = "/live/clearScreen";
        public static final String PATH_LIVE_WINDOW_DISPLAY = "/live/changeWindowDisplay";
        public static final String PATH_LIVE_EXIT_ROOM = "/live/exitRoom";
        public static final String PATH_LIVE_CALL_EXPERT = "/live/callExpert";
        public static final String PATH_LIVE_APPLY_MIC = "/live/applyMic";
        public static final String PATH_LIVE_DOWN_MIC = "/live/downMic";
        public static final String PATH_LIVE_SHOW_MIC_SET = "/live/showMicSet";
        public static final String PATH_LIVE_SEND_LIVE_MSG = "/live/sendLiveMsg";
        public static final String PATH_LIVE_CHANGE_MIDDLE_WEB_DISPLAY= "/live/changeMiddleWebDisplay";
        public static final String PATH_LIVE_CHANGE_SPECIAL_WEB= "/live/changeSpecialWeb";
        public static final String PATH_LIVE_OPEN_CONFIRM_CAR= "/live/openConfirmCar";

        /**
         * 个人中心-设置相关
         */
        //设置页面
        public static final String PATH_MIME_SET = "/shell/setting";
        //设置关于我们
        public static final String PATH_MIME_SET_ABOUT = "/set/about";
        //问卷调查
        public static final String APP_SURVEY_COLLECT = "/startup/surveyCollect";
        /**
         * Shares the surveyCollect leaf with APP_SURVEY_COLLECT but sits under /home rather than
         * /startup.
         */
        public static final String PATH_HOME_SURVEY_COLLECT = "/home/surveyCollect";
        //调试工具
        public static final String PATH_MIME_SET_DEBUG = "/debug/gzPage";
        public static final String PATH_DEBUG_DEVICE_INFO = "/debug/deviceInfoPage";
        public static final String PATH_TOOLKIT_PAGE = "/beetleToolsCommon/gzPage";
        public static final String PATH_MIME_MSG_FREQUENCE = "/set/push";

        /**
         * Trade
         */
        public static final String PATH_TRADE_ALIPAY = "/trade/alipay";
        public static final String PATH_OPEN_WORKWX = "/im/openWorkWx";

        /**
         * 搜索列表首页
         */
        public static final String PATH_SEARCH_INDEX = "/search/index";

        //网络安全
        public static final String PATH_LAUNCH_NET_SECURITY = "/net/security/launch";

        //按 ab 配置打开页面
        public static final String PATH_OPEN_PAGE_BY_AB_CONFIG = "/app/openPageByAbConfig";

        //设置页面 fragment
        public static final String PATH_MIME_SET_FRAGMENT = "/shell/setting/fragment";
        //历史浏览
        public static final String PATH_MIME_HISTORY = "/history/browse";

        //历史浏览详情
        public static final String PATH_MIME_HISTORY_DETAIL = "/history/browse/detail";
        //基础服务
        public static final String PATH_STARTUP_BASICSERVICE = "/startup/basicServiceHtml";

        //介绍
        public static final String PATH_MIME_SET_INTRODUCTION = "/set/introduction";
        //系统权限列表
        public static final String PATH_MINE_SYSTEM_MISSIONS_LIST = "/set/security";

        public static final String PATH_HOME_FEED_OPERATION_CARD_FOR_FOUR_CAR_PRICE = "/home/feedOperationCardForFourCarPrice";

        public static final String PATH_APP_TAB_H5_COMMON = "/h5/common";
        public static final String PATH_APP_TAB_ONLINE_BUY = "/onlineBuy/carList";

        /**
         * 猜你喜欢
         */
        public static final String PATH_FEED_INDEX = "/feed/index";
        /**
         * Nested under PATH_FEED_INDEX, so a prefix check on "/feed/index" also matches this path.
         */
        public static final String PATH_FEED_INDEX_VP = "/feed/index/vp";
        /**
         * 卖车 H5
         */
        public static final String PATH_APP_SELL_H5 = "/sell_h5/index";

        /**
         * 路由统一跳转
         */
        public static final String PATH_APP_MESSAGE_LIST = "/message/list";
        public static final String PATH_APP_MESSAGE = "/message/page";
        public static final String PATH_APPSTORE_GET = "/appStore/get";
        public static final String PATH_APPSTORE_SET = "/appStore/set";
        public static final String PATH_APP_OPEN_AI = "/app/openAI";
        public static final String PATH_APP_OPEN_IM = "/app/openIm";
        public static final String PATH_APP_OPEN_V2_IM = "/app/openV2IM";
        public static final String PATH_APP_REPLACE_PAGE_BY_URL = "/app/replacePageByUrl";
        public static final String PATH_APP_COLLECT = "/favorites/second_index";
        public static final String PATH_APP_COLLECT_H5 = "/h5/collect";
        public static final String PATH_APP_MAIN_INDEX = "/main/index";
        public static final String PATH_APP_MAIN_AD_BANNER = "/main/ad_banner";
        public static final String PATH_APP_NEW_MINE_BUYER = "/my/buyer";
        public static final String PATH_APP_SHELL_INVITE_PUSH_POPUP = "/appshell/invitePushPopup";
        public static final String PATH_APP_TOAST = "/app/toast";
        public static final String PATH_APP_ALERT = "/app/alert";
        public static final String PATH_APP_CONFIRM = "/app/confirm";
        public static final String PATH_APP_ONLINE_BUY = "/online_buy/index";
        public static final String PATH_APP_SELECT_PAGE = "/online_buy/selectCarIndex";
        public static final String PATH_APP_HOME_ERROR = "/home/index_error";
        public static final String PATH_APP_HOME_COMPLEX = "/home/index_complex";
        /**
         * "/home/index_complex" is a prefix of this path, so only an exact comparison separates
         * the two.
         */
        public static final String PATH_APP_HOME_COMPLEX2 = "/home/index_complex2";
        public static final String PATH_APP_HOME_FLUTTER = "/home/index_flutter";
        public static final String PATH_APP_HOME_H5 = "/home/index_h5";
        public static final String PATH_APP_HOME_CONTAINER_SHELL = "/home/indexContainerPage";
        public static final String PATH_APP_IM_V2_ENTRY = "/app/imV2Entry";
        public static final String APP_AD = "/app_ad/ad";
        public static final String PATH_APP_TAB_FLUTTER = "/tab/flutter";
        public static final String PATH_APP_TAB_WARES_CAR_LIST = "/wares/carList";
        public static final String PATH_RTC_ROOM = "/rtc/room";
        /**
         * PATH_RTC_ROOM is a prefix of the check, live, vp and end paths, but not of
         * PATH_RTC_TEST, which sits directly under /rtc.
         */
        public static final String PATH_RTC_ROOM_CHECK = "/rtc/room/check";
        public static final String PATH_RTC_ROOM_LIVE = "/rtc/room/live";
        public static final String PATH_RTC_ROOM_VP = "/rtc/room/vp";
        public static final String PATH_RTC_END = "/rtc/room/end";
        public static final String PATH_RTC_TEST = "/rtc/test";
        public static final String PATH_FREQUENT_REQUESTS_TIP = "/tip/frequentRequests";
        public static final String PATH_COPY_PASSWORD = "/app/copyPassword";
        public static final String PATH_SHARE_PASSWORD = "/app/sharePassword";
        /**
         * 我的页面刷新
         */
        public static final String PATH_MINE_REFRESH = "/mine/refresh";

        /**
         * 消息中心最新消息
         */
        public static final String PATH_MC_GET_LAST_MESSAGE = "/mc/getLastMessage";

        public static final String PATH_IDENTITY_SWITCH = "/identity/switch";

        /**
         * 面板
         */
        public static final String PATH_OPEN_SHEET = "/sheet/openSheet";

        /**
         * RN 子页面
         */
        public static final String PATH_SUBPAGE_CREATE_RN = "/subpage/createReactNative";
        public static final String PATH_HOME_SUBPAGE_CREATE_RN = "/home/createReactNativePage";

        public static final String PATH_HOME_TO_FU = "/home/toFu";
        //首页模块
        public static final String PATH_HOME_MARKING = "/home/marketing";
        /**
         * PATH_HOME_MARKING's "/home/marketing" is a prefix of this "/home/marketingVideo", so a
         * startsWith test on the first matches both.
         */
        public static final String PATH_HOME_MARKING_AND_VIDEO = "/home/marketingVideo";
        public static final String PATH_HOME_MIND = "/home/mind";
        public static final String PATH_HOME_MID_BANNER = "/home/midBanner";
        public static final String PATH_HOME_FEED_GIF_VIDEO = "/home/feedGifVideo";
        public static final String PATH_HOME_EXPERIENCE = "/home/experience";
        public static final String PATH_HOME_FEED_CAR = "/home/feedCar";
        public static final String PATH_HOME_FEED_RANK_CAR = "/home/feedRankCar";
        public static final String PATH_HOME_FEED_SIMPLE_IMAGE = "/home/feedSimpleImage";
        public static final String PATH_HOME_FEED_FINANCE_CARD = "/home/feedFinanceCard";
        public static final String PATH_HOME_FEED_OPERATION_CARD_FOR_ONE_CAR = "/home/feedOperationCardForOneCar";
        public static final String PATH_HOME_FEED_OPERATION_CARD_FOR_TWO_CAR_PRICE = "/home/feedOperationCardForTwoCarPrice";
        public static final String PATH_HOME_FEED_LIVE = "/home/feedLive";
        public static final String PATH_HOME_GRID_MIND = "/home/gridMind";
        public static final String PATH_HOME_GRID_NAVIGATION = "/home/gridNavigation";
        public static final String PATH_HOME_GRID_PAGE_DIFF = "/home/gridPageDiff";
        public static final String PATH_HOME_GRID_PAGE_SINGLE = "/home/gridPageSingle";
    }

    /**
     * 参数
     */
    class ParamsConstants {
        public static final String GREEN_CHANNEL = "greenChannel";
    }

    /**
     * The fragment registered under the router path, with args as its arguments.
     */
    default Object getFragment(String path, Bundle args) {
        // ARouter's contextless navigation() returns the object built for the route. For a
        // fragment route that is a new instance with the Bundle set as its arguments; for an
        // activity route the activity is started and null comes back. An unknown path also gives
        // null, so callers must check the result before casting.
        return ARouter.getInstance().build(path).with(args).navigation();
    }

    /**
     * Opens the page registered under the router path; intentFlags go on the starting intent.
     */
    default void openPage(String path, Bundle args, int intentFlags) {
        // No context is passed, so ARouter starts the page from the context it was initialized
        // with; an intentFlags of 0 adds no flags.
        ARouter.getInstance().build(path).with(args).withFlags(intentFlags).navigation();
    }
}
