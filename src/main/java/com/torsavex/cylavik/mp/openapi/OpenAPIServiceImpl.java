/*
 * Routes incoming links for the app. openMiniProgram and openAction append an optional tk_p_mti
 * parameter, compare app_needlogin with the user's login state, and then pass the url to a new
 * OpenApiController when it is an open-api uri, or to the hybrid detail page otherwise. When login
 * is required but missing, the url, title, from and mti go into the login intent, and the EventBus
 * subscriber registered in the constructor reopens the request when an OPEN_API LoginEvent arrives
 * on the main thread. initRoute must run before registerActivity does anything. Navigation and
 * injection pass through to ARouterManager, and lifecycle callbacks go to ServiceDefaults.
 */
package com.torsavex.cylavik.mp.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.torsavex.cylavik.mp.base.log.RLogUtil;
import com.torsavex.cylavik.mp.openapi.interceptor.ARouterInterceptorConfig;
import com.torsavex.cylavik.mp.openapi.utils.PushUtil;
import com.torsavex.cylavik.mp.router.ARouterManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenAPIServiceImpl
implements OpenAPIService {
    /**
     * The instance is built on the first get(), so the constructor's event, command and
     * interceptor registrations happen once, when the service is first used.
     */
    private static final Singleton<OpenAPIServiceImpl> singleton = new Singleton<OpenAPIServiceImpl>() {
        @Override
        protected OpenAPIServiceImpl create() {
            return new OpenAPIServiceImpl();
        }
    };
    /**
     * Written only by setDebugMode and returned by isLogin.
     */
    private boolean enabled = false;
    /**
     * Null until initRoute runs. Because it is reused across registerActivity calls and keeps its
     * handled flag, it acts only on the first activity intent it receives.
     */
    private OpenApiController controller;
    /**
     * Starts false. resetState sets it to true and isInitialized reports it.
     */
    private boolean policyGranted = false;

    private OpenAPIServiceImpl() {
        // Registration lets onEventMainThread receive login events, so a request held back for
        // login can resume.
        EventBusService.getInstance().registerSafely(this);
        new DefaultCommandFactory().registerCommands();
        new ARouterInterceptorConfig().registerInterceptors();
    }

    public static String appendMtiParam(String string, String string2) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        Uri.Builder builder = Uri.parse(string).buildUpon();
        builder.appendQueryParameter("tk_p_mti", string2);
        return builder.toString();
    }

    public static OpenAPIServiceImpl getInstance() {
        return singleton.get();
    }

    // Reads "app_needlogin" from the url; 0 means no login is needed, 1 asks for the dialog login ui
    private static int parseNeedLogin(String string) {
        try {
            String needLogin = Uri.parse(string.replace("#", "")).getQueryParameter("app_needlogin");
            if (TextUtils.isEmpty(needLogin)) {
                return 0;
            }
            // Any nonzero number counts as needing login. Only 1 later selects the dialog ui.
            return Integer.parseInt(needLogin);
        }
        catch (Exception exception) {
            return 0;
        }
    }

    @Override
    public void resetState() {
        this.policyGranted = true;
    }

    @Override
    public void openNative(Context context, String string, String string2, String string3) {
        this.openMiniProgram(context, string, string2, string3, "");
    }

    @Override
    public Object getService(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // Only router uris are resolved here. If the action's route target is a GzApiService, it
        // is dispatched with url, action and headers and then returned. Unlike dispatchToService,
        // it gets no init(context) or bundle.
        BaseRequest baseRequest = new BaseRequest(string);
        if (BaseRequest.isRouterUri(string)) {
            Map<String, String> map = baseRequest.getHeaders();
            String string2 = baseRequest.getUrl();
            String string3 = baseRequest.getAction();
            Object object = ARouter.getInstance().build(baseRequest.getAction()).navigation();
            if (object instanceof OpenAPIService.GzApiService) {
                ((OpenAPIService.GzApiService) object).dispatch(string2, string3, map);
                return object;
            }
        }
        return null;
    }

    @Override
    public void initRoute() {
        this.controller = new OpenApiController();
    }

    @Override
    public void registerActivity(Activity activity) {
        if (this.controller != null) {
            this.controller.handleActivityIntent(activity);
        }
    }

    @Override
    public void setDebugMode(boolean bl) {
        this.enabled = bl;
    }

    @Override
    public void initApp(Application application) {
        ARouterManager.init(application);
    }

    @Override
    public Object navigateWithResult(String string, Bundle bundle, int n) {
        return ARouterManager.navigate(string, bundle, n);
    }

    @Override
    public Object navigate(String string, @Nullable Bundle bundle) {
        // A plain navigate uses request code 0.
        return this.navigateWithResult(string, bundle, 0);
    }

    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void inject(Object object) {
        ARouterManager.inject(object);
    }

    @Override
    public void openWebPage(Context context, String string) {
        RLogUtil.logDefault("OpenAPIService openPushMsg has data");
        PushUtil.openPushMsg(context, string);
    }

    @Override
    public boolean isInitialized() {
        return this.policyGranted;
    }

    public OpenAPIServiceImpl getSingletonInstance() {
        return singleton.get();
    }

    @Override
    public void openMiniProgram(Context context, String string, String string2, String string3, String string4) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(string)) {
            return;
        }
        if (!TextUtils.isEmpty(string4)) {
            string = OpenAPIServiceImpl.appendMtiParam(string, string4);
        }
        // Read after the mti is appended, so the url stored for the login replay already carries
        // tk_p_mti.
        int n = OpenAPIServiceImpl.parseNeedLogin(string);
        if (n != 0 && !Common.getService(UserService.class).getLoginState().isLoggedIn()) {
            // Login first; the request is reopened from onEventMainThread once the login succeeds
            Intent intent = new Intent();
            intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.OPEN_API);
            // A value of 1 picks the dialog login ui; any other nonzero value gets the regular
            // one.
            intent.putExtra("use_dialog_ui", n == 1);
            HashMap<String, String> hashMap = new HashMap<String, String>(1);
            hashMap.put("OpenAPI_url", string);
            hashMap.put("OpenAPI_title", string2);
            hashMap.put("OpenAPI_from", string3);
            hashMap.put("OpenAPI_mti", string4);
            intent.putExtra("login_extra", hashMap);
            // string4 is reused only after its value has been stored in the map. It labels
            // custom_source with the title, or with the url when the title is empty; title "Shop"
            // gives "openapi_Shop".
            string4 = TextUtils.isEmpty(string2) ? string : string2;
            intent.putExtra("custom_source", "openapi_" + string4);
            Common.getInstance();
            // A context that is not an Activity falls back to the current foreground activity.
            Common.getService(UserService.class).startLogin(context instanceof Activity ? (Activity) context : Common.getInstance().getCurrentActivity(), intent);
            return;
        }
        // A fresh controller per call means its handled flag never blocks this request.
        if (BaseRequest.isOpenApiUri(string)) {
            new OpenApiController().handleUri(context, string, null);
            return;
        }
        // Urls that are not open-api uris open as a hybrid detail page with the title, url and
        // from.
        com.torsavex.awesome.common.base.Common.getService(HybridService.class).openDetailPage(context, string2, string, string3);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent loginEvent) {
        // Only login events tagged OPEN_API are replayed. A missing key becomes an empty string,
        // and an empty url makes openMiniProgram return immediately.
        if (loginEvent != null && loginEvent.mLoginFrom == UserService.LoginSourceConfig.OPEN_API) {
            Map extra = loginEvent.extra;
            String string = extra.get("OpenAPI_url") != null ? extra.get("OpenAPI_url").toString() : "";
            String string2 = extra.get("OpenAPI_title") != null ? extra.get("OpenAPI_title").toString() : "";
            String string3 = extra.get("OpenAPI_from") != null ? extra.get("OpenAPI_from").toString() : "";
            String string4 = extra.get("OpenAPI_mti") != null ? extra.get("OpenAPI_mti").toString() : "";
            // The current activity is the context; if it is null, the null-context check drops the
            // replay.
            this.openMiniProgram(Common.getInstance().getCurrentActivity(), string, string2, string3, string4);
        }
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int n) {
        ServiceDefaults.onTrimMemory(this, n);
    }

    @Override
    public Object getBean(String string) {
        // Resolves a route path with no bundle and request code 0.
        return this.navigateWithResult(string, null, 0);
    }

    @Override
    public boolean isLogin() {
        return this.enabled;
    }

    @Override
    public Object navigateTo(String string, Bundle bundle, String string2) {
        return ARouterManager.getFragment(string, bundle, string2);
    }

    @Override
    public void openScheme(Context context, String string) {
        // Title, from and mti are empty, so no tk_p_mti is added and the detail page gets an empty
        // title.
        this.openMiniProgram(context, string, "", "", "");
    }

    @Override
    public void openAction(Context context, String string, String string2, String string3, String string4, Bundle bundle) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(string)) {
            return;
        }
        if (!TextUtils.isEmpty(string4)) {
            string = OpenAPIServiceImpl.appendMtiParam(string, string4);
        }
        // Works like openMiniProgram, but the bundle is not stored in the login extras, so a
        // request resumed after login goes through openMiniProgram without it.
        int n = OpenAPIServiceImpl.parseNeedLogin(string);
        if (n != 0 && !Common.getService(UserService.class).getLoginState().isLoggedIn()) {
            Intent intent = new Intent();
            intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.OPEN_API);
            intent.putExtra("use_dialog_ui", n == 1);
            HashMap<String, String> hashMap = new HashMap<String, String>(1);
            hashMap.put("OpenAPI_url", string);
            hashMap.put("OpenAPI_title", string2);
            hashMap.put("OpenAPI_from", string3);
            hashMap.put("OpenAPI_mti", string4);
            intent.putExtra("login_extra", hashMap);
            string4 = TextUtils.isEmpty(string2) ? string : string2;
            intent.putExtra("custom_source", "openapi_" + string4);
            Common.getInstance();
            Common.getService(UserService.class).startLogin(context instanceof Activity ? (Activity) context : Common.getInstance().getCurrentActivity(), intent);
            return;
        }
        if (BaseRequest.isOpenApiUri(string)) {
            // Unlike openMiniProgram, the caller's bundle reaches the controller and, for router
            // uris, the dispatched service.
            new OpenApiController().handleUri(context, string, bundle);
            return;
        }
        com.torsavex.awesome.common.base.Common.getService(HybridService.class).openDetailPage(context, string2, string, string3);
    }
}
