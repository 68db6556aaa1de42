/*
 * Declares the open-API entry points: app and route setup, opening schemes, web pages, mini
 * programs, native pages and actions, scheme navigation, injection, and bean and service lookup.
 * BaseCommand is the template for a command. A request is set directly or adapted from the older
 * framework request; execute then checks it and canExecute, runs the subclass's run, and reports
 * the action and headers to TrackingMonitorService. GzApiService keeps a weak Context and a Bundle
 * for providers routed through ARouter's IProvider.
 */
package com.torsavex.cylavik.mp.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 开放API服务
 */
public interface OpenAPIService extends Service {

    void initApp(Application application);

    void initRoute();

    void registerActivity(Activity activity);

    void setDebugMode(boolean debugMode);

    void openScheme(Context context, String scheme);

    void openWebPage(Context context, String url);

    void openMiniProgram(Context context, String appId, String path, String extra, String extra2);

    void openNative(Context context, String url, String title, String extra);

    void openAction(Context context, String url, String title, String extra1, String scheme, Bundle extras);

    /**
     * Opens an open-API url (or a web page) like openMiniProgram; extra is appended as the mti
     * parameter when not empty.
     */
    default void openUrl(Context context, String url, String title, String source, String extra) {
        // Forwards by position: url fills openMiniProgram's appId slot, title fills path, source
        // fills extra, and extra fills extra2.
        openMiniProgram(context, url, title, source, extra);
    }

    default void openUrl(Context context, String url, String title, String source) {
        // Passes an empty string in the last slot, so this path never sends null for extra2.
        openMiniProgram(context, url, title, source, "");
    }

    default void openUrl(Context context, String url) {
        // Fills title and source with empty strings and goes through the four-argument overload.
        // The call therefore ends as openMiniProgram(context, url, "", "", "").
        openUrl(context, url, "", "");
    }

    boolean isInitialized();

    boolean isLogin();

    void resetState();

    /**
     * 导航到指定页面
     * @param scheme 页面scheme
     * @param params 参数
     * @return 结果对象
     */
    Object navigate(String scheme, @Nullable Bundle params);

    /**
     * 导航到指定页面
     */
    Object navigateTo(String scheme, Bundle params, String target);

    /**
     * 带返回结果导航
     */
    Object navigateWithResult(String scheme, Bundle params, int requestCode);

    /**
     * 注入依赖
     */
    void inject(Object target);

    /**
     * 获取Bean
     */
    Object getBean(String beanName);

    /**
     * 获取Service
     */
    Object getService(String serviceName);

    /**
     * 命令基类
     */
    @Deprecated
    abstract class BaseCommand extends com.cylavik.framework.openapi.BaseCommand {

        /**
         * Public, so it can be replaced directly or through either setRequest. execute and
         * reportCommand do nothing while it is null.
         */
        public IBaseRequest request;

        /**
         * 执行命令
         */
        public void execute(Context context) {
            // A null request or a false canExecute() returns before run, so rejected commands also
            // send no tracking event.
            if (request == null || !canExecute()) {
                return;
            }
            // run comes before reportCommand. An exception thrown by run propagates out of execute
            // and skips the report, because only reportCommand catches.
            run(context);
            reportCommand();
        }

        /**
         * 运行
         *
         * @param context 上下文
         */
        public abstract void run(Context context);

        /**
         * 埋点
         */
        private void reportCommand() {
            if (request == null) {
                return;
            }
            try {
                // A null or empty action becomes "", so the detail map never holds a null action.
                String action = TextUtils.isEmpty(request.getAction()) ? "" : request.getAction();
                Map<String, String> params = request.getHeaders();
                // When CollectionUtil reports the headers empty, "" is recorded; otherwise the
                // map's toString form such as {k=v, k2=v2} is used.
                String paramsStr = CollectionUtil.isEmpty(params) ? "" : request.getHeaders().toString();
                Map<String, String> detail = new ArrayMap<>();
                detail.put("action", action);
                detail.put("params", paramsStr);
                // The event id is fixed and the label is empty. Any exception from building the
                // map or from the tracking call is swallowed, so tracking never breaks a command
                // that already ran.
                Common.getService(TrackingMonitorService.class).trackEvent("0012202198201501", "", detail);
            } catch (Exception ignore) {
            }
        }

        /**
         * 获取命令名称
         */
        public abstract String getCommandName();

        public void setRequest(IBaseRequest request) {
            this.request = request;
        }

        /**
         * The older open-API factory (com.cylavik.framework.openapi) hands its request: its bundle
         * is read as the params and its params as the headers; it keeps no url, as a request made
         * from JSON keeps none.
         */
        @Override
        public void setRequest(com.cylavik.framework.openapi.IBaseRequest request) {
            // super gets the older request first, then the local request field is set to a
            // wrapper. The anonymous object reads through to the captured request on each call
            // rather than copying, so later changes in it are visible.
            super.setRequest(request);
            setRequest(new IBaseRequest() {
                @Override
                public Bundle getParams() {
                    return request.getBundle();
                }

                @Override
                public String getAction() {
                    return request.getAction();
                }

                @Override
                public Map<String, String> getHeaders() {
                    return request.getParams();
                }

                @Override
                public String getUrl() {
                    return null;
                }
            });
        }

        /**
         * 是否能被执行
         */
        public abstract boolean canExecute();

        /**
         * Returns "" when no request is set.
         */
        public String getTrackingId() {
            if (request != null) {
                // getParams() must be non-null here; for a request adapted from the older
                // framework it is that request's bundle. Bundle.getString gives null, not "", when
                // the key is absent.
                return request.getParams().getString("tk_p_mti");
            }
            return "";
        }
    }

    /**
     * 拦截检测接口
     */
    interface AbCheckInterceptor {
        /**
         * 拦截检测
         *
         * @param key     请求参数
         * @param bundle  bundle
         * @param context 上下文
         * @return 是否阻断逻辑
         */
        boolean intercept(String key, Bundle bundle, Context context);

        /**
         * 获取name
         *
         * @return name
         */
        String getName();
    }

    /**
     * API服务接口
     */
    abstract class GzApiService implements GzApiServiceInterface {
        /**
         * Held weakly so the provider does not keep the Context alive. It is null until init runs,
         * and get() may return null afterwards, so check both before use.
         */
        protected WeakReference<Context> contextRef;
        protected Bundle bundle;

        @Override
        public void init(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        public Bundle getBundle() {
            return bundle;
        }
    }

    /**
     * Gz自定义接口
     */
    interface GzApiServiceInterface extends IProvider {
        /**
         * The one method a provider must add beyond IProvider, taking a url, a callback string and
         * string params.
         */
        void dispatch(String url, String callback, Map<String, String> params);
    }

    /**
     * 基础请求接口
     */
    interface IBaseRequest {
        Bundle getParams();

        String getAction();

        Map<String, String> getHeaders();

        public String getUrl();
    }
}
