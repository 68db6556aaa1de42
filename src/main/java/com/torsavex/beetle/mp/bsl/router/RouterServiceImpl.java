/*
 * Implements IRouterService on top of ARouterManager and OpenAPIManager and holds the router
 * state: a converter, page interceptors, per-action router interceptors, one hybrid interceptor, a
 * params listener and a host string. URL opening tries the open-API path first, then the hybrid
 * interceptor, then the default hybrid page, while the service calls map straight to
 * ARouterManager overloads. getApiService, like OpenAPIManager, reads the converter and
 * interceptors through Common.getService(IRouterService.class) rather than from this, so they come
 * from whichever instance that lookup returns. The Flutter-opening methods add a JSON appInfo
 * string built from device, user and app data.
 */
package com.torsavex.beetle.mp.bsl.router;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.router.interceptor.ARouterInterceptorConfig;
import com.torsavex.beetle.mp.bsl.router.openapi.ApiUrlRequest;
import com.torsavex.beetle.mp.bsl.router.util.PushUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@AutoRegister
@Target
public class RouterServiceImpl implements IRouterService {
    public static final String NAME = "IRouterService";
    private static final Singleton<RouterServiceImpl> INSTANCE;
    private IRouterConverter converter;
    /**
     * Never holds null, since addPageInterceptor drops it; getPageInterceptors hands out this same
     * list.
     */
    private final List<APIOpenPageInterceptorImpl> pageInterceptors;
    private IAPIParamsListener paramsListener;
    private String host;
    private APIOpenHybridInterceptorImpl hybridInterceptor;
    /**
     * Keyed by exact action; a second registration for an action replaces the first, and a null
     * value is stored but handled as no interceptor by OpenAPIManager.
     */
    private Map<String, APIOpenRouterInterceptorImpl> routerInterceptors;

    public RouterServiceImpl() {
        this.pageInterceptors = new ArrayList<APIOpenPageInterceptorImpl>();
        this.routerInterceptors = new HashMap<String, APIOpenRouterInterceptorImpl>();
        new ARouterInterceptorConfig().registerInterceptors();
    }

    private String convertRoute(final IRouterConverter routerConverter, final String url) {
        if (routerConverter != null) {
            return routerConverter.convert(url);
        }
        return null;
    }

    /**
     * Debug audio takes precedence: with both switches on the result is 2, with only log debug 1,
     * otherwise 0.
     */
    private int getEnvironment() {
        if (Common.getService(IDeveloperService.class).isDebugAudioEnabled()) {
            return 2;
        }
        if (Common.getService(IDeveloperService.class).isLogDebugEnabled()) {
            return 1;
        }
        return 0;
    }

    @Override
    public APIServiceImpl getApiService(final String apiUrl) {
        if (TextUtils.isEmpty(apiUrl)) {
            return null;
        }
        final ApiUrlRequest request = new ApiUrlRequest(apiUrl);
        final IRouterConverter converter = Common.getService(IRouterService.class).getConverter();
        boolean converted = false;
        if (converter != null) {
            final String convertedAction = this.convertRoute(converter, request.getAction());
            if (!TextUtils.isEmpty(convertedAction)) {
                request.setAction(convertedAction);
                converted = true;
            }
        }
        if (!converted) {
            final String convertedAction = this.convertRoute(BeetleRouterConverter.getInstance(), request.getAction());
            if (!TextUtils.isEmpty(convertedAction)) {
                request.setAction(convertedAction);
            }
        }
        // The router check uses apiUrl as given, while navigation uses the converted action.
        if (ApiUrlRequest.isRouterUrl(apiUrl)) {
            final Map<String, String> paramMap = request.getParamMap();
            final String url = request.getUrl();
            final String action = request.getAction();
            final Object service = ARouter.getInstance().build(request.getAction()).navigation();
            if (service instanceof APIServiceImpl) {
                final APIServiceImpl apiServiceImpl = (APIServiceImpl) service;
                apiServiceImpl.invokeApi(url, action, paramMap, null);
                return apiServiceImpl;
            }
        }
        return null;
    }

    @Override
    public boolean canHandle(final String url) {
        return !TextUtils.isEmpty(url) && ApiUrlRequest.isAnyOpenApiUrl(url);
    }

    @Override
    public IAPIParamsListener getParamsListener() {
        return this.paramsListener;
    }

    @Override
    public APIRequest buildRequest(final String url) {
        final APIRequest apiRequest = new APIRequest();
        try {
            final ApiUrlRequest request = new ApiUrlRequest(url);
            apiRequest.action = request.getAction();
            apiRequest.paramsMap = request.getParamMap();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return apiRequest;
    }

    @Override
    public IRouterConverter getConverter() {
        return this.converter;
    }

    @Override
    public void addHybridInterceptor(final APIOpenHybridInterceptorImpl hybridInterceptor) {
        this.hybridInterceptor = hybridInterceptor;
    }

    @Override
    public void openPage(Context context, String url, String title, String pushMessage) {
        PushUtil.openPushMessage(context, url, title, pushMessage);
    }

    @Override
    public void setParamsListener(final IAPIParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    @Override
    public String getScheme() {
        return this.host;
    }

    @Override
    public void addRouterInterceptor(final String action, final APIOpenRouterInterceptorImpl apiOpenRouterInterceptorImpl) {
        this.routerInterceptors.put(action, apiOpenRouterInterceptorImpl);
    }

    @Override
    public void openRouter(final Context context, final String url, Bundle bundle) {
        try {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("url", url);
            // url is stored first, so appInfo is built from a bundle that already holds it;
            // buildUrl reads only cityId from it.
            bundle.putString("appInfo", this.buildUrl(bundle));
            Common.getService(IRouterService.class).invokeService("/rtc/flutter/room", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void initRouter(final Application application) {
        ARouterManager.initialize(application);
    }

    @Override
    public Object invokeService(final String path, @Nullable final Bundle bundle) {
        return ARouterManager.navigateWithBundle(path, bundle);
    }

    @Override
    public void open(final Context context, final String url, Bundle bundle) {
        try {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("url", url);
            bundle.putString("appInfo", this.buildUrl(bundle));
            Common.getService(IRouterService.class).invokeService("/nc_flutter/page", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void inject(final Object target) {
        ARouterManager.inject(target);
    }

    @Override
    public void openUrl(final Context context, final String url, final String title) {
        this.openWithCallback(context, url, title, null, null);
    }

    @Override
    public Object getService(final String path) {
        return ARouterManager.navigate(path);
    }

    @Override
    public Object callService(final String path, final Bundle bundle, final String pmti) {
        return ARouterManager.navigateWithPmti(path, bundle, pmti);
    }

    @Override
    public Map<String, APIOpenRouterInterceptorImpl> getRouterInterceptors() {
        return this.routerInterceptors;
    }

    @Override
    public void addPageInterceptor(final APIOpenPageInterceptorImpl apiOpenPageInterceptorImpl) {
        if (apiOpenPageInterceptorImpl != null) {
            this.pageInterceptors.add(apiOpenPageInterceptorImpl);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public List<APIOpenPageInterceptorImpl> getPageInterceptors() {
        return this.pageInterceptors;
    }

    @Override
    public Object callServiceForResult(final String path, final Bundle bundle, final int flags) {
        return ARouterManager.navigateWithFlags(path, bundle, flags);
    }

    @Override
    public void openWithParams(final Context context, final String url, final String title, final Bundle bundle) {
        this.openWithCallback(context, url, title, bundle, null);
    }

    @Override
    public void setConverter(final IRouterConverter converter) {
        this.converter = converter;
    }

    @Override
    public void openWithCallback(final Context context, final String url, String title, Bundle bundle, final APIResult apiResult) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (ApiUrlRequest.isAnyOpenApiUrl(url)) {
            new OpenAPIManager().open(context, url, bundle, apiResult);
            return;
        }
        // Read once into a local so the null check and the call use the same interceptor.
        final IAPIHybridInterceptor hybridInterceptor = this.hybridInterceptor;
        if (hybridInterceptor != null) {
            hybridInterceptor.interceptHybrid(context, url, title);
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Written into the caller's bundle when one is given; a null title stores a null
        // extra_title.
        bundle.putString("url", url);
        bundle.putString("extra_title", title);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
        this.callServiceForResult("/hybrid/index", bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void removeInterceptor(final String host) {
        this.host = host;
    }

    @Override
    public String buildUrl(final Bundle bundle) {
        final JSONObject obj = new JSONObject();
        try {
            obj.put("deviceModel", DeviceInfoManager.getInstance().getModel());
            obj.put("deviceId", DeviceInfoManager.getInstance().getDeviceId());
            obj.put("sysVersion", DeviceInfoManager.getInstance().getSystemVersion());
            obj.put("appVersion", DeviceInfoManager.getInstance().getVersionName());
            obj.put("userId", Common.getService(IUserService.class).getUserInfo().chdUserId);
            obj.put("imUid", Common.getService(IIMService.class).getConversationId());
            obj.put("netType", DeviceInfoManager.getInstance().getNetType());
            obj.put("appId", Common.getService(IGlobalService.class).getGlobalConfig().getAppId());
            // The status bar height is converted from pixels to dp before it is stored.
            obj.put("statusBarHeight", ScreenUtil.px2dp(StatusBarUtil.getStatusBarHeight()));
            obj.put("cityId", bundle.getString("cityId"));
            obj.put("environment", this.getEnvironment());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return obj.toString();
    }

    static {
        INSTANCE = new Singleton<RouterServiceImpl>() {
            @Override
            protected RouterServiceImpl create() {
                return new RouterServiceImpl();
            }
        };
    }

    @Override
    public Service initialize() {
        return this;
    }
}
