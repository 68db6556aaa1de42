/*
 * Turns an open-API URL into an action. A legacy prefix is rewritten, the action is mapped first
 * through the registered converter and then the built-in table, and the URL goes either to
 * OpenARouterApi or, for router URLs, through any interceptor registered for the action and on to
 * dispatch. dispatch finds the service through ARouter and is also the continuation an interceptor
 * calls. No state is kept between calls.
 */
package com.torsavex.beetle.mp.bsl.router;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.router.base.BaseARouterApi;
import com.torsavex.beetle.mp.bsl.router.openapi.ApiUrlRequest;
import com.torsavex.beetle.mp.bsl.router.openapi.OpenARouterApi;

import java.util.Map;

public class OpenAPIManager {
    /**
     * Yields null for a null converter or an unmapped action, which open treats as no conversion.
     */
    private String convertAction(final IRouterService.IRouterConverter routerConverter, final String action) {
        if (routerConverter != null) {
            return routerConverter.convert(action);
        }
        return null;
    }

    /**
     * path is the ARouter path and bundle its route extras; callerBundle is the caller's bundle and
     * url the URL given to invokeApi. The method returns false when the path does not resolve to an
     * APIServiceImpl, in which case nothing is invoked.
     */
    public boolean dispatch(final String path, final Bundle bundle, final Bundle callerBundle, final String url, final Map<String, String> map, final Context context, final IRouterService.APIResult apiResult) {
        // The route extras go on the Postcard, while callerBundle is given to the service through
        // setBundle.
        final Object service = ARouter.getInstance().build(path).with(bundle).navigation();
        if (service instanceof IRouterService.APIServiceImpl) {
            LogHelper.d("ApiManager", "router url =" + url);
            final IRouterService.APIServiceImpl apiServiceImpl = (IRouterService.APIServiceImpl)service;
            // init and setBundle run before invokeApi so the service has its context and the
            // caller's bundle when the call starts.
            apiServiceImpl.init(context);
            apiServiceImpl.setBundle(callerBundle);
            apiServiceImpl.invokeApi(url, path, map, apiResult);
            return true;
        }
        return false;
    }

    private static boolean isLegacyUrl(final String url) {
        // The length guard keeps short URLs out, and a URL that also starts with SCHEME_V2_HOST is
        // not treated as legacy.
        return url.length() >= 16 && url.startsWith(ApiUrlRequest.SCHEME_OLD_HOST) && !url.startsWith(ApiUrlRequest.SCHEME_V2_HOST);
    }

    public void open(final Context context, String url, final Bundle bundle, final IRouterService.APIResult apiResult) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (isLegacyUrl(url)) {
            // String.replace rewrites every occurrence of the old host, not only the leading one.
            url = url.replace(ApiUrlRequest.SCHEME_OLD_HOST, ApiUrlRequest.SCHEME_ROUTER_SERVICE_HOST + "/");
        }
        final ApiUrlRequest request = new ApiUrlRequest(url);
        final IRouterService.IRouterConverter converter = Common.getService(IRouterService.class).getConverter();
        // The built-in table is consulted only when the registered converter gives null or an
        // empty string; with no converter registered, "/app/openTab" becomes "/bls_push/openTab".
        boolean converted = false;
        if (converter != null) {
            final String convertedAction = this.convertAction(converter, request.getAction());
            if (!TextUtils.isEmpty(convertedAction)) {
                request.setAction(convertedAction);
                converted = true;
            }
        }
        if (!converted) {
            final String convertedAction = this.convertAction(BeetleRouterConverter.getInstance(), request.getAction());
            if (!TextUtils.isEmpty(convertedAction)) {
                request.setAction(convertedAction);
            }
        }
        // Both checks test url after the legacy rewrite, not the converted action; a URL matching
        // neither is dropped without calling apiResult.
        if (ApiUrlRequest.isOpenApiUrl(url)) {
            // This path ignores bundle and apiResult; only the parsed request reaches
            // OpenARouterApi.
            final BaseARouterApi baseRequest = new OpenARouterApi();
            baseRequest.setBaseRequest(request);
            baseRequest.route(context);
            return;
        }
        if (ApiUrlRequest.isRouterUrl(url)) {
            this.handleRequest(request, context, bundle, apiResult);
        }
    }

    /**
     * 为true表示已拦截或已分发到服务，false表示未处理
     */
    private boolean handleRequest(final ApiUrlRequest request, final Context context, final Bundle bundle, final IRouterService.APIResult apiResult) {
        if (request == null) {
            return false;
        }
        final Map<String, String> paramMap = request.getParamMap();
        final String url = request.getUrl();
        final String action = request.getAction();
        final Map<String, IRouterService.APIOpenRouterInterceptorImpl> routerInterceptors = Common.getService(IRouterService.class).getRouterInterceptors();
        // When an interceptor is registered for the action but declines, or is null, the request
        // is dispatched directly, just as when the action has no entry at all.
        if (!EmptyUtil.isEmpty(routerInterceptors) && routerInterceptors.containsKey(action)) {
            final IRouterService.APIOpenRouterInterceptorImpl apiOpenRouterInterceptorImpl = routerInterceptors.get(action);
            if (apiOpenRouterInterceptorImpl != null && apiOpenRouterInterceptorImpl.shouldIntercept(paramMap)) {
                // The continuation dispatches with the interceptor's url and map but the request's
                // action and params, and with the original context rather than interceptorContext.
                apiOpenRouterInterceptorImpl.intercept(url, action, paramMap, context, new IRouterService.IAPIInterceptorListener() {
                    @Override
                    public void onInterceptorResult(final String interceptorUrl, final String interceptorAction, final Map<String, String> map, final Context interceptorContext) {
                        OpenAPIManager.this.dispatch(request.getAction(), request.getParams(), bundle, interceptorUrl, map, context, apiResult);
                    }
                });
                // true is returned as soon as intercept is called, whether or not the listener
                // ever runs.
                return true;
            }
        }
        // The result is dispatch's own, so false here means the action resolved to no
        // APIServiceImpl.
        return this.dispatch(request.getAction(), request.getParams(), bundle, url, paramMap, context, apiResult);
    }
}
