/*
 * Wraps ARouter in one routing service. URLs built on a scheme read from the global config can
 * open pages, routers or plain URLs, and can call services keyed by host. Three kinds of
 * interceptor plug in: hybrid ones, page ones returned as a list, and router ones registered per
 * URL. A Service interceptor hands its values on through IAPIInterceptorListener. Route services
 * extend APIServiceImpl, an ARouter IProvider that holds a weak context and a Bundle.
 * PathConstants lists the path strings routes use, and APIRequest holds the action and parameters
 * parsed from a URL.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter 使用进行封装
 */
public interface IRouterService extends Service {

    String SCHEME_ROUTER_PREFIX = Common.getService(IGlobalService.class).getGlobalConfig().getRouterScheme();
    /**
     * 内部路由 Service 使用的 host
     */
    String SCHEME_ROUTER_SERVICE_HOST = SCHEME_ROUTER_PREFIX + "://router";

    /**
     * Key strings that whoever sends and whoever reads route parameters must spell identically.
     */
    String EXTRA_ACTION = "action";

    String EXTRA_PARAMS = "params";
    String EXTRA_PARAMS_OPENAPI_URI = "openapi_uri";
    String KEY_URL = "url";
    String KEY_APP_INFO = "appInfo";
    String KEY_CITY_ID = "cityId";
    String KEY_FROM_WINDOW = "fromWindow";

    /**
     * 自动注册的路由拦截器分组
     */
    String AUTO_REGISTER_GROUP_ROUTER_INTERCEPTOR = "router_interceptor";

    interface IRouterConverter {

        /**
         * Rewrites one URL string into another; installed with setConverter and read back with
         * getConverter.
         */
        String convert(String url);
    }

    /*
     * 混合栈 Hybrid 拦截器
     */
    abstract class APIOpenHybridInterceptorImpl implements IAPIHybridInterceptor {
    }

    /*
     * Router 拦截器
     */
    abstract class APIOpenRouterInterceptorImpl implements IAPIInterceptor {

        /**
         * Defaults to intercepting for any params, including an empty map; override to narrow it.
         */
        public boolean shouldIntercept(Map<String, String> params) {
            return true;
        }
    }

    /*
     * Page 拦截器
     */
    abstract class APIOpenPageInterceptorImpl implements IAPIInterceptor {
        /**
         * Defaults to true for any params.
         */
        public boolean shouldIntercept(Map<String, String> params) {
            return true;
        }

        /**
         * Ignores path and delegates to shouldIntercept, so a subclass that overrides only
         * shouldIntercept also decides page interception; override this method to decide by path.
         */
        public boolean shouldInterceptPage(String path, Map<String, String> params) {
            return shouldIntercept(params);
        }
    }

    /*
     * Service 拦截器检查器
     */
    interface BaseCheckInterceptor {
        /**
         * Returns a yes or no for a host, its Bundle parameters and a context; getName gives the
         * checker a label.
         */
        boolean check(String host, Bundle params, Context context);

        String getName();
    }

    /*
     * 路由 Service 调用结果回调接口
     */
    interface APIResult {
        /**
         * Receives the call's outcome as an untyped Object that the receiver must cast.
         */
        void onComplete(Object params);
    }

    /*
     *  Service 拦截器接口
     */
    interface IAPIInterceptor {
        /**
         * The listener's onInterceptorResult takes the same host, URL, params and context as this
         * method, so an interceptor can pass them on, altered or not.
         */
        void intercept(String host, String url, Map<String, String> params, Context context, IAPIInterceptorListener listener);
    }

    /*
     * Hybrid 拦截器接口
     */
    interface IAPIHybridInterceptor {
        /**
         * Receives the app key and parameters as one string, not a map.
         */
        void interceptHybrid(Context context, String appkey, String params);
    }

    /*
     *  Service 拦截器回调接口
     */
    interface IAPIInterceptorListener {
        void onInterceptorResult(String host, String url, Map<String, String> params, Context context);
    }

    /*
     * Service 参数监听监听接口
     */
    interface IAPIParamsListener {
        /**
         * Receives two string maps, params and paramsInner, plus a Bundle for one host; a single
         * listener is installed through setParamsListener.
         */
        void onParams(String host, Map<String, String> params, Map<String, String> paramsInner, Bundle bundle);
    }

    /*
     *  Service 定义接口
     */
    interface IAPIService extends IProvider {

    }

    /*
     *  Service ( h5-页面) 调用路由实现
     */
    abstract class APIServiceImpl implements IAPIService {

        /**
         * Null until setBundle is called.
         */
        protected Bundle bundle;
        /**
         * Held weakly so a service object does not keep an Activity or other Context alive; get()
         * returns null once the context is collected, so readers must check it.
         */
        protected WeakReference<Context> contextRef;

        @Override
        public void init(Context context) {
            // ARouter calls init when it creates the provider; each call replaces the earlier
            // reference.
            contextRef = new WeakReference<>(context);
        }

        public Bundle getBundle() {
            return bundle;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Empty by default, so the APIResult is never invoked unless a subclass overrides this.
         */
        public void invokeApi(String host, String url, Map<String, String> params, APIResult APIResult) {
        }

        /**
         * 默认的返回信息格式
         */
        public Map<String, Object> buildSuccessResult(Object params) {
            // A new map on every call: a success message, a result code of 0, and the given object
            // under "data", stored as is even when null.
            Map<String, Object> retMap = new HashMap<>();
            retMap.put("msg", "success");
            retMap.put("'code'", 0);
            retMap.put("data", params);
            return retMap;
        }
    }

    /**
     * Full route URLs with the scheme written out, unlike PathConstants, which holds only paths;
     * these literals do not use SCHEME_ROUTER_PREFIX.
     */
    class FlutterRouterPath {
        public static final String MINE_INDEX_PAGE = "cylavik://router/mine/index"; //flutter 我的模块
        public static final String SELECT_ROLE_PAGE = "cylavik://router/home_main/selectRolePage"; //选择角色页
        public static final String SEARCH_MC_MSG_CENTER = "cylavik://router/mc/msgCenter";  //消息中心
        public static final String SEARCH_CAR_SEARCH = "cylavik://router/search/carSearch"; //车源搜索
    }

    /**
     *  支持的协议类型
     */
    class PathConstants {

        /********************** APP *****************************/

        /**
         * 默认页面
         */
        public static final String PATH_APP_MAIN_INDEX = "/main/index";

        /**
         * 首页 tab
         */
        public static final String PATH_APP_TAB_HOME = "/tab/home";

        /**
         * 判断用户是否为首次启动应用
         */
        public static final String PATH_APP_FIRST_LAUNCH = "/app/isFirstLaunch";

        /**
         * 判断设备是否有网络连接
         */
        public static final String PATH_APP_NET_CONNECTED = "/app/netConnected";

        /**
         * App 版本号
         */
        public static final String PATH_APP_VERSION = "/app/version";

        /**
         * 获取用户通信录权限
         */
        public static final String PATH_APP_USER_CONTACTS_READ = "/app/userContactsRead";

        /**
         * 更新用户通信录信息
         */
        public static final String PATH_APP_USER_CONTACTS_WRITE = "/app/userContactsWrite";

        /**
         * 当前 activity 在前台的 pageName
         */
        public static final String PATH_APP_TOP_PAGE_NAME = "/app/topPageName";

        /**
         * 获取 device 标识
         */
        public static final String PATH_APP_COPY_GUID = "/app/copyGuid";

        /**
         * 检测版本更新
         */
        public static final String PATH_APP_CHECK_VERSION = "/app/checkVersion";

        /********************** Storage *****************************/

        /**
         * 存储协议，存储小块数据值。
         */
        public static final String PATH_STORAGE_WRITE = "/storage/write";

        /**
         * 存储协议，读取小块数据值。
         */
        public static final String PATH_STORAGE_READ = "/storage/read";

        /********************** Config *****************************/

        /**
         * 配置协议，读取本地的配置信息。
         */
        public static final String PATH_CONFIG_READ = "/config/read";

        /**
         * 获取公共参数
         */
        public static final String PATH_GET_COMMON_PARAMS = "/config/getCommonParams";

        /********************** 缓存 *****************************/

        /**
         * 读取文件缓存
         */
        public static final String PATH_CACHE_READ = "/cache/read";

        /********************** 更多 *****************************/

        /**
         * 获取当前app的版本号
         */
        public static final String PATH_GET_VERSION = "/setting/getVersion";

        /**
         * 清除缓存
         */
        public static final String PATH_CACHE_CLEAR = "/setting/cacheClear";
        /**
         * 获取缓存
         */
        public static final String PATH_CACHE_SIZE = "/setting/cacheSize";

        /**
         * 获取权限
         */
        public static final String PATH_GET_PERMISSION_CONFIG = "/setting/getPermissionConfig";

        /**
         * 设置权限
         */
        public static final String PATH_SET_PERMISSION_CONFIG = "/setting/setPermissionConfig";

        /**
         * 上传日志
         */
        public static final String PATH_UPLOAD_LOG = "/setting/uploadLog";

        /**
         * 跳转到系统设置页面
         */
        public static final String PATH_TO_SYS_SETTING = "/setting/toSysSetting";

        /**
         * 展示调试工具
         */
        public static final String PATH_SHOW_TOOLS_KIT = "/setting/showToolsKit";
        /********************** 工具 *****************************/

        /**
         * 打开扫描控制
         */
        public static final String PATH_QR_CODE_SCAN = "/qrcode/scan";
        /********************** 页面管理 *****************************/

        /**
         * 关闭页面
         */
        public static final String PATH_CLOSE_CURRENT = "/page/closeCurrent";

        /**
         * 跳转到webview的页面
         */
        public static final String PATH_HYBRID_INDEX = "/hybrid/index";

        /**
         * 开启视频列表页面
         */
        public static final String PATH_OPEN_VIDEO_LIST = "/video/videoList";

        /**
         * 跳转到webview的页面
         */
        public static final String PATH_HYBRID_INDEX_WEBKIT = "/hybrid/index/webkit";

        /**
         * 跳转到webview的dialog页面
         */
        public static final String PATH_HYBRID_HTML5_DIALOG = "/hybrid/h5/dialog";

        /********************** user *****************************/

        /**
         * 获取用户数据
         */
        public static final String PATH_GET_USERINFO = "/nativeApi/getUserinfo";

        /**
         * 退出登录
         */
        public static final String PATH_LOGOUT = "/nativeApi/logout";

        /********************** 私信 *****************************/

        /**
         * 会话详情页面
         */
        public static final String PATH_IM_CHAT_DETAIL = "/im/chat/detail";

        /********************** beetle im *****************************/

        /**
         * 会话详情页面
         */
        public static final String PATH_BEETLE_IM_CHAT_DETAIL = "/beetle_im/chat/detail";

        /********************** push *****************************/
        /**
         * push 推送弹窗
         */
        public static final String PUSH_MESSAGE_TOP_POP = "/push/standard/message_pop";

        /********************** messageCenter *****************************/
        /**
         * 消息页面
         */
        public static final String PATH_MC_PAGE = "/messagecenter/page";

        /**
         * 消息fragment页面
         */
        public static final String PATH_MC_FRAGMENT = "/messagecenter/fragment";
        /**
         * 消息fragment页面
         */
        public static final String PATH_MC_LIST_FRAGMENT = "/message_center/list/fragment";


        /**
         * Shares the /message_center/ prefix with PATH_MC_LIST_FRAGMENT, while PATH_MC_PAGE and
         * PATH_MC_FRAGMENT use /messagecenter/; the two prefixes are different strings and not
         * interchangeable.
         */
        public static final String PATH_MC_LIST = "/message_center/list";


        /********************** FeedsIndex *****************************/
        /**
         * 获取车源历史
         */
        public static final String PATH_FEEDSINDEX_CAR_HISTORY = "/home/feedsCarHistory";

        /********************** 权限检测 *****************************/
        public final static String PATH_PERMISSION_CHECK = "/permission/check";

        /**
         * Pairs with PATH_PERMISSION_CHECK under the same /permission/ prefix.
         */
        public final static String PATH_PERMISSION_REQUEST = "/permission/request";

        /********************** flutter *****************************/
        public final static String PATH_OPEN_FLUTTER = "/flutter/openFlutter";

        /**
         * Joins the /nativeApi/ group with PATH_GET_USERINFO and PATH_LOGOUT, while the OCR paths
         * below sit under /scan/.
         */
        public final static String PATH_CHANGE_WEBVIEW_LAYOUT = "/nativeApi/changeWebViewLayout";

        public final static String PATH_CONTROL_CHECK_CAR_FLOW_POP = "/nativeApi/controlCheckCarFlowPop";

        public final static String PATH_SET_JS_CONTEXT = "/nativeApi/setJSContext";

        public final static String PATH_SCAN_OCR = "/scan/ocr";

        public final static String PATH_SCAN_OCR_RESULT = "/scan/ocrResult";

        public final static String PATH_HANDLER_ROUTER = "/nativeApi/handlerRouter";

        public final static String PATH_GET_FULL_AD_SHOW = "/home/gzFullscreenAdShow";

        public final static String PATH_GET_FULL_DIALOG_SHOW = "/home/getFullDialogShow";

        public final static String PATH_GET_MIDDLE_AD_FIRST_TIMES = "/home/getMiddleAdBrowseFirstTimes";

        public final static String PATH_SET_MIDDLE_AD_FIRST_TIMES = "/home/setMiddleAdBrowseFirstTime";

        public final static String PATH_GET_SELECTED_CITY = "/nativeApi/getSelectedCity";

        public final static String PATH_GET_DEVICE_INFO = "/nativeApi/getDeviceInfo";

        public final static String PATH_WEB_CONFIG = "/web/config";

        public final static String PATH_CHECK_NOTIFICATION_PERMISSION = "/appshell/checkNotification";

        public final static String PATH_GBROADCAT_ALL_WEBVIEW = "/nativeApi/broadcatAllWebview";

        /**
         * Uses /nc_flutter/, a different prefix from PATH_OPEN_FLUTTER, so the two name separate
         * routes.
         */
        public final static String PATH_FLUTTER = "/nc_flutter/page";

        public final static String PATH_CHECK_FLOAT_PERMISSION = "/nativeApi/checkFloatPermission";

        public final static String PATH_GET_LIVE_CONFIG = "/live/config";

        /**
         * Same string as PATH_CLOSE_CURRENT, so both constants name one route; changing one
         * without the other splits them.
         */
        public final static String PATH_FLUTTER_CLOSE_CURRENT_PAGE = "/page/closeCurrent";

        /**
         * The /jsbridge/ paths, namely call, appInfo and release here and root below, share one
         * prefix.
         */
        public final static String PATH_FLUTTER_JS_BRIDGE_CALL = "/jsbridge/call";

        public final static String PATH_FLUTTER_JS_BRIDGE_APPINFO = "/jsbridge/appInfo";

        public final static String PATH_FLUTTER_JS_BRIDGE_RELEASE = "/jsbridge/release";

        /**
         * Uses an /rtc/ prefix, while PATH_FLUTTER_CLOSE_LIVE_PAGE sits under /page/ beside the
         * close-current path.
         */
        public final static String PATH_FLUTTER_LIVE_PAGE = "/rtc/flutter/room";

        public final static String PATH_FLUTTER_CLOSE_LIVE_PAGE = "/page/closeLivePage";

        public final static String PATH_JS_BRIDGE_ROOT = "/jsbridge/root";

        /********************** React Native *****************************/
        public final static String PATH_RN_NORMAL_PAGE = "/reactNative/normalPage";

        /**
         * All React Native paths share /reactNative/, and the drag-able dialog path adds one more
         * segment.
         */
        public final static String PATH_RN_NORMAL_TAB_PAGE = "/reactNative/tabPage";

        public final static String PATH_RN_DIALOG_PAGE = "/reactNative/dialogPage";

        public final static String PATH_RN_DRAG_ABLE_DIALOG_FRAGMENT = "/reactNative/dragAble/dialogFragment";

        /********************** Mine *****************************/
        public final static String PATH_MIME_SET_DEBUG = "/beetle_debug/page";

        /**
         * Shares /beetle_debug/ with PATH_MIME_SET_DEBUG.
         */
        public final static String PATH_MIME_PING_DEBUG = "/beetle_debug/ping";

        /********************** Startup *****************************/
        public final static String PATH_STARTUP_SPLASH = "/beetle_startup/splash";

        /**
         * Shares /beetle_startup/ with the splash path.
         */
        public final static String PATH_STARTUP_PRIVACY = "/beetle_startup/privacy";

        /********************** Test Tools *****************************/
        public final static String PATH_TEST_TOOLS_DEVICE_INFO = "/beetle_test_tools/deviceInfo";

        /**
         * The test-tool paths all sit under /beetle_test_tools/.
         */
        public final static String PATH_TEST_TOOLS_CHANGE_HOST = "/beetle_test_tools/changeHost";

        public final static String PATH_TEST_TOOLS_SHELL = "/beetle_test_tools/shell";

        public final static String PATH_TEST_DRIVER_IM = "/beetle_test_tools/driverIm";

    }

    /**
     * Hybrid and page interceptors are added without a key, while addRouterInterceptor takes a
     * URL, the same kind of argument removeInterceptor takes; this interface has no method that
     * removes hybrid or page interceptors.
     */
    void addHybridInterceptor(APIOpenHybridInterceptorImpl interceptor);

    void addPageInterceptor(APIOpenPageInterceptorImpl interceptor);

    void addRouterInterceptor(String url, APIOpenRouterInterceptorImpl interceptor);

    void inject(Object object);

    /**
     * Pages open from a URL with action and params strings; openRouter takes a host with a Bundle,
     * open a URL with a Bundle, and openWithParams a host with params and a Bundle, which
     * openWithCallback extends with an APIResult.
     */
    void openPage(Context context, String url, String action, String params);

    void openRouter(Context context, String host, Bundle bundle);

    boolean canHandle(String url);

    /**
     * 解析构建
     */
    APIRequest buildRequest(String url);

    void open(Context context, String url, Bundle bundle);

    void openWithParams(Context context, String host, String params, Bundle bundle);

    void openWithCallback(Context context, String host, String params, Bundle bundle, APIResult APIResult);

    void openUrl(Context context, String url, String openApiUri);

    /**
     * getService looks up by URL alone; callService adds a Bundle and an optPath string, and
     * callServiceForResult a request code. All of them return an untyped Object the caller must
     * cast.
     */
    Object getService(String url);

    Object callService(String url, Bundle bundle, String optPath);

    /**
     * 调用 Service 并携带请求码
     */
    Object callServiceForResult(String url, Bundle bundle, final int REQUEST_CODE);

    void initRouter(Application application);

    /**
     * 构建url
     */
    String buildUrl(Bundle bundle);

    String getScheme();

    void removeInterceptor(String url);

    /**
     * Handles a single IAPIParamsListener rather than a list.
     */
    void setParamsListener(IAPIParamsListener listener);

    IAPIParamsListener getParamsListener();

    /**
     * The Bundle is marked Nullable, so callers may pass null and implementations must accept it.
     */
    Object invokeService(String host, @Nullable Bundle intent);

    /**
     * 设置路由地址转换器
     */
    void setConverter(IRouterConverter converter);

    IRouterConverter getConverter();

    /**
     * Router interceptors come back as a map keyed by string and page interceptors as a list,
     * matching how each is added; hybrid interceptors have no getter.
     */
    Map<String, APIOpenRouterInterceptorImpl> getRouterInterceptors();

    List<APIOpenPageInterceptorImpl> getPageInterceptors();

    /**
     * Looks up the APIServiceImpl for a host string, the same kind of key that openRouter and
     * invokeService receive.
     */
    APIServiceImpl getApiService(String host);

    /**
     * The type buildRequest returns; both fields are null until set.
     */
    class APIRequest {

        public String action;

        public Map<String, String> paramsMap;
    }
}
