/*
 * Page interceptor that makes a page open wait for a floating-window permission step from
 * LiveWatchService before the router chain continues.
 */
package com.torsavex.cylavik.bls.openapi.interceptor;

import android.content.Context;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.LiveWatchService;

import java.util.Map;
import java.util.Objects;

public class OpenSmallWindowInterceptor extends IRouterService.APIOpenPageInterceptorImpl {

    @Override
    public void intercept(String path, String innerScheme, Map<String, String> params, Context context, IRouterService.IAPIInterceptorListener interceptorListener) {

        // In the background the permission is requested; in the foreground it is only checked.
        // Either way the chain continues only inside the callback, with the arguments unchanged.
        if (Common.getService(LiveWatchService.class).isAppBackground()) {
            Common.getService(LiveWatchService.class).requestFloatPermission(() -> continueWhenLive(interceptorListener, path, innerScheme, params, context));
        } else {
            Common.getService(LiveWatchService.class).checkFloatPermission(() -> continueWhenNotLive(interceptorListener, path, innerScheme, params, context));
        }
    }

    private static void continueWhenLive(IRouterService.IAPIInterceptorListener listener, String path, String innerScheme, Map<String, String> params, Context context) {
        listener.onInterceptorResult(path, innerScheme, params, context);
    }

    private static void continueWhenNotLive(IRouterService.IAPIInterceptorListener listener, String path, String innerScheme, Map<String, String> params, Context context) {

        listener.onInterceptorResult(path, innerScheme, params, context);
    }

    @Override
    public boolean shouldIntercept(Map<String, String> params) {
        // greenChannel=true skips this interceptor; any other value, such as TRUE, falls through
        // to the base rule.
        if (params.containsKey("greenChannel") && Objects.equals(params.get("greenChannel"), "true")) {
            //绿色通道，可以不调用此拦截器
            return false;
        }
        return super.shouldIntercept(params);
    }
}
