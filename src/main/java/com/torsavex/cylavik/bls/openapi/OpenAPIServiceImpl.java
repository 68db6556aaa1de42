/*
 * Routes page-open requests from links, intents and login callbacks to the app's router or to a
 * hybrid web page, and sets up the router at startup. Every open call ends in openPageWithParams
 * or openPageForResult. Each of these appends the mti tag and reads the app_needlogin level. It
 * then either starts login or turns legacy openapi links into router links. When login is needed,
 * the request is saved in the login intent and replayed by onEventMainThread once a LoginEvent
 * arrives. That replay relies on the EventBus registration done in the constructor.
 * initialize(Application) must run first so that the converter and interceptors are in place.
 */
package com.torsavex.cylavik.bls.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.openapi.interceptor.GzRouterConverter;
import com.torsavex.cylavik.bls.openapi.interceptor.OpenFlutterInterceptor;
import com.torsavex.cylavik.bls.openapi.interceptor.OpenSmallWindowInterceptor;
import com.torsavex.cylavik.bls.openapi.interceptor.RnHalfSheetOpenPageInterceptor;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazily created singleton; its one instance holds the shared debug flag, the router-ready flag
 * and the bindActivity re-entry guard.
 */
public class OpenAPIServiceImpl implements OpenAPIService {
    /**
     * Set only by initRouter(), not by initialize(Application); isRouterReady reports it.
     */
    private boolean initialized = false;
    /**
     * Debug flag; besides setDebugMode, trackOutsideOrigin switches it on through the service
     * lookup for outside deep links.
     */
    private boolean enabled = false;
    private static final Singleton<OpenAPIServiceImpl> instanceHolder = new Singleton<OpenAPIServiceImpl>() {
        @Override
        protected OpenAPIServiceImpl create() {
            return new OpenAPIServiceImpl();
        }

    };
    /**
     * Re-entry guard for bindActivity: while its openNativePage call runs, a nested bindActivity
     * on this singleton returns at once.
     */
    private boolean handlingIntent = false;

    @Override
    public void setDebugMode(boolean enable) {
        enabled = enable;
    }

    @Override
    public boolean isDebuggable() {
        return enabled;
    }

    @Override
    public void initRouter() {
        initialized = true;
    }

    @Override
    public void openPage(final Context context, final String url) {
        openNativePage(context, url, "", "", "");
    }

    @Override
    public void bindActivity(Activity activity) {
        if (handlingIntent) {
            return;
        }
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        // The openapi_uri extra wins over the intent's data URI; with neither, nothing opens.
        String schemeUrl = activity.getIntent().getStringExtra("openapi_uri");
        if (TextUtils.isEmpty(schemeUrl)) {
            if (activity.getIntent().getData() != null) {
                schemeUrl = activity.getIntent().getData().toString();
            } else {
                return;
            }
        }
        handlingIntent = true;
        openNativePage(activity, schemeUrl, "", "", "");
        handlingIntent = false;
    }

    @Override
    public void openPageWithParams(Context context, final String url, String title, String from, String mti, final Bundle params) {
        Log.e("OpenAPIService", "---openPageByUrl--real-->" + url);
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        //Add mti to url
        String newUrl = url;
        if (!TextUtils.isEmpty(mti)) {
            newUrl = appendMtiParam(url, mti);
        }
        // Level 0 opens directly; any other value needs a logged-in user, and only 1 uses the
        // dialog login UI.
        int needLogin = getNeedLoginLevel(newUrl);

        //需要登录，并且用户未登录唤起登录页面
        if (needLogin != 0 && !Common.getService(UserService.class).getUserData().isLogin()) {
            // Only the four strings travel in login_extra, and onEventMainThread reads them back
            // by these keys to replay the open; the params Bundle is not kept.
            Intent intent = new Intent();
            intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.LOGIN_FROM_OPEN_API_SERVICE);
            intent.putExtra("use_dialog_ui", needLogin == 1);
            HashMap<String, String> extra = new HashMap<>(1);
            extra.put("OpenAPI_url", newUrl);
            extra.put("OpenAPI_title", title);
            extra.put("OpenAPI_from", from);
            extra.put("OpenAPI_mti", mti);
            intent.putExtra("login_extra", extra);
            intent.putExtra("custom_source", "openapi_" + (TextUtils.isEmpty(title) ? newUrl : title));
            Common.getInstance();
            // A non-Activity context is replaced by the current foreground activity for the login
            // UI.
            Common.getService(UserService.class).handleLoginResult(context instanceof Activity ? (Activity) context : Common.getInstance().getCurrentActivity(), intent);
        } else {
            //不需要登录，或者用户已经登录
            String router;
            if (isOpenApiUrl(newUrl)) {
                router = newUrl.replace("cylavik://openapi/", "cylavik://router/");
            } else {
                router = newUrl;
            }
            // Anything the router cannot handle falls back to the hybrid detail page with the same
            // title and from.
            if (Common.getService(IRouterService.class).canHandle(router)) {
                Common.getService(IRouterService.class).openWithParams(context, router, title, params);
            } else {
                Common.getService(HybridService.class).openDetailPage(context, title, router, from);
            }
        }
    }

    @Override
    public void initialize(Application context) {
        // The router is initialised before the converter and interceptors below are registered on
        // it.
        Common.getService(IRouterService.class).initRouter(context);
        Common.getService(IRouterService.class).removeInterceptor("cylavik://openapi/");
        Common.getService(IRouterService.class).setConverter(new GzRouterConverter());
        // Page interceptors are added in this order: the React Native half-sheet check, then the
        // floating-window permission check.
        Common.getService(IRouterService.class).addPageInterceptor(new RnHalfSheetOpenPageInterceptor());
        Common.getService(IRouterService.class).addPageInterceptor(new OpenSmallWindowInterceptor());
        Common.getService(IRouterService.class).addRouterInterceptor("/flutter/openFlutter", new OpenFlutterInterceptor());
        // Tracking params from routed opens are handed to trackOutsideOrigin through this
        // listener.
        Common.getService(IRouterService.class).setParamsListener((url, trackParams, trackMap, bundle) -> {
            trackOutsideOrigin(url, trackParams, trackMap, bundle);
        });

        // Hybrid opens coming from the router land on the detail page with an empty from.
        Common.getService(IRouterService.class).addHybridInterceptor(new IRouterService.APIOpenHybridInterceptorImpl() {
            @Override
            public void interceptHybrid(Context context, String url, String title) {
                Common.getService(HybridService.class).openDetailPage(context, title, url, "");
            }
        });
    }

    /**
     * 是否需要登录以及是否显示dialog
     *
     * @return 0 不需要登录 1 需要登录并显示登录dialog 2 需要登录并显示登录页
     */
    private static int getNeedLoginLevel(String linkUrl) {
        try {
            Uri uri = Uri.parse(linkUrl.replace("#", ""));
            String paramValue = uri.getQueryParameter("app_needlogin");
            if (!TextUtils.isEmpty(paramValue)) {
                return Integer.parseInt(paramValue);
            } else {
                return 0;
            }
        } catch (Exception e) {
            // A null URL or a non-numeric value such as "yes" ends here and counts as no login.
            return 0;
        }
    }

    public static String appendMtiParam(String url, String mti) {
        // An empty URL gives an empty string, not null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("tk_p_mti", mti);
        return builder.toString();
    }

    public static OpenAPIServiceImpl getInstance() {
        return instanceHolder.get();
    }

    @Override
    public Object invokeService(String componentSign, @Nullable Bundle params) {
        // Request code 0 is passed because no result code is needed.
        return callWithRequestCode(componentSign, params, 0);
    }

    @Override
    public void openScheme(Context context, String url, Bundle params) {
        // The selected city is put into params and also pushed through the appStore/set route
        // before the target opens.
        String cityId = Common.getService(CityService.class).getSelectedCityId();
        if (params != null) {
            params.putString("cityId", cityId);
        }
        Common.getService(IRouterService.class).openUrl(context, "cylavik://router/appStore/set?" + "cityId" + "=" + cityId, "");
        Common.getService(IRouterService.class).open(context, url, params);
    }

    @Override
    public boolean isRouterReady() {
        return initialized;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void inject(Object activity) {
        Common.getService(IRouterService.class).inject(activity);
    }

    public OpenAPIServiceImpl getSharedInstance() {
        return instanceHolder.get();
    }

    @Override
    public Object getService(String serviceClass) {
        return callWithRequestCode(serviceClass, null, 0);
    }

    @Override
    public void openWebPage(Context context, String url, String title, String from) {
        openNativePage(context, url, title, from, "");
    }

    @Override
    public void openLink(Activity activity, String link, String title, String from) {
        openNativePage(activity, link, title, from, "");
    }

    @Override
    public Object findService(String key) {
        return Common.getService(IRouterService.class).getApiService(key);
    }

    @Override
    public Object callMethod(String key, Bundle params, String methodName) {
        return Common.getService(IRouterService.class).callService(key, params, methodName);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        // Only logins started by this class are replayed; event.extra is the login_extra map built
        // by the open methods, and missing values read as empty strings.
        if (event != null && event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_OPEN_API_SERVICE) {
            Map openAPIinfos = event.extra;
            String url = openAPIinfos.get("OpenAPI_url") == null ? "" : openAPIinfos.get("OpenAPI_url").toString();
            String title = openAPIinfos.get("OpenAPI_title") == null ? "" : openAPIinfos.get("OpenAPI_title").toString();
            String from = openAPIinfos.get("OpenAPI_from") == null ? "" : openAPIinfos.get("OpenAPI_from").toString();
            String mti = openAPIinfos.get("OpenAPI_mti") == null ? "" : openAPIinfos.get("OpenAPI_mti").toString();

            // Replays against the current foreground activity, since the original context is not
            // kept.
            openNativePage(Common.getInstance().getCurrentActivity(), url, title, from, mti);
        }
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    private static boolean isOpenApiUrl(String url) {
        // Matches openapi links except the v2 form, which reaches the router as is.
        return url.length() >= 16 && url.startsWith("cylavik://openapi/") && !url.startsWith("cylavik://openapi/v2");
    }

    @Override
    public Object callWithRequestCode(String componentSign, @Nullable Bundle params, int requestCode) {
        return Common.getService(IRouterService.class).callServiceForResult(componentSign, params, requestCode);
    }

    /**
     * Same flow as openPageWithParams, except that a routable URL opens through openWithCallback
     * so apiResult gets the outcome; the login path keeps no apiResult, and the hybrid fallback
     * passes an empty from.
     */
    @Override
    public void openPageForResult(Context context, final String url, String title, Bundle params, String mti, String from, IRouterService.APIResult apiResult) {
        Log.e("OpenAPIService", "---openPageByUrl--real-->" + url);
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        //Add mti to url
        String newUrl = url;
        if (!TextUtils.isEmpty(mti)) {
            newUrl = appendMtiParam(url, mti);
        }
        int needLogin = getNeedLoginLevel(newUrl);

        //需要登录，并且用户未登录唤起登录页面
        if (needLogin != 0 && !Common.getService(UserService.class).getUserData().isLogin()) {
            Intent intent = new Intent();
            intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.LOGIN_FROM_OPEN_API_SERVICE);
            intent.putExtra("use_dialog_ui", needLogin == 1);
            HashMap<String, String> extra = new HashMap<>(1);
            extra.put("OpenAPI_url", newUrl);
            extra.put("OpenAPI_title", title);
            extra.put("OpenAPI_from", from);
            extra.put("OpenAPI_mti", mti);
            intent.putExtra("login_extra", extra);
            intent.putExtra("custom_source", "openapi_" + (TextUtils.isEmpty(title) ? newUrl : title));
            Common.getInstance();
            Common.getService(UserService.class).handleLoginResult(context instanceof Activity ? (Activity) context : Common.getInstance().getCurrentActivity(), intent);
        } else {
            //不需要登录，或者用户已经登录
            //openapi 链接转换成 cylavik://router/a/b 的格式
            String router;
            if (isOpenApiUrl(newUrl)) {
                router = newUrl.replace("cylavik://openapi/", "cylavik://router/");
            } else {
                router = newUrl;
            }
            if (Common.getService(IRouterService.class).canHandle(router)) {
                Common.getService(IRouterService.class).openWithCallback(context, router, title, params, apiResult);
            } else {
                Common.getService(HybridService.class).openDetailPage(context, title, router, "");
            }
        }
    }

    @Override
    public void openNativePage(Context context, String url, String title, String from, String mti) {
        // Opens with no Bundle; openPage, bindActivity, openWebPage, openLink and the login replay
        // all come through here.
        openPageWithParams(context, url, title, from, mti, null);
    }

    private static void trackOutsideOrigin(String url, Map params, Map map, Bundle bundle) {
        // Empty param maps are not sent to growth tracking.
        if (!CollectionUtil.isEmpty(params)) {
            Common.getService(GrowthService.class).setTrackParams(params);
        }
        String scheme = url;
        // A bundle with no origin key gets only the growth step above.
        if (bundle.containsKey("origin")) {
            String origin = bundle.getString("origin");
            String uriData = bundle.getString("uriData");
            String urlData = bundle.getString("url");
            // The link is taken from uriData, else from url, else the routed URL is kept; e.g.
            // empty uriData with url x gives x.
            if (EmptyUtil.isEmpty(uriData)) {
                if (!EmptyUtil.isEmpty(urlData)) {
                    scheme = urlData;
                }
            } else {
                scheme = uriData;
            }
            // Only outside origins are tracked as deep links, and they also turn debug mode on.
            if ("outside".equals(origin)) {
                map.put("deeplink_url", scheme);
                Common.getService(ITrackingService.class).trackInput(map);
                Common.getService(OpenAPIService.class).setDebugMode(true);
            }
        }
    }

    private OpenAPIServiceImpl() {
        // Registering here lets onEventMainThread receive login events; registerIfAbsent keeps the
        // single instance from registering twice.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    @Override
    public Service initialize() {
        return this;
    }
}
