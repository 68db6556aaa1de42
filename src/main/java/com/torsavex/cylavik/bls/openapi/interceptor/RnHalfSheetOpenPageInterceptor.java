/*
 * Opens /reactNative/normalPage routes that have show_type 1 through the React Native service
 * instead of the usual page route.
 */
package com.torsavex.cylavik.bls.openapi.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.Map;

public class RnHalfSheetOpenPageInterceptor extends IRouterService.APIOpenPageInterceptorImpl {
    @Override
    public void intercept(String componentName, String methodName, Map<String, String> params, Context context, IRouterService.IAPIInterceptorListener listener) {
        Bundle bundle = new Bundle();
        if (null != params) {
            // Entries with a null key or value are dropped and the rest are copied as strings,
            // e.g. {show_type=1} becomes a Bundle with show_type "1".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        // The listener is never called, so the router chain stops here once React Native opens.
        Common.getService(IRNService.class).openReactNative(context, bundle);
    }

    @Override
    public boolean shouldIntercept(Map<String, String> params) {
        // Never intercepts on params alone; only shouldInterceptPage selects this interceptor.
        return false;
    }

    @Override
    public boolean shouldInterceptPage(String componentName, Map<String, String> params) {
        //只拦截 show_type 为 1 的 /reactNative/normalPage 页面
        return !TextUtils.isEmpty(componentName) && params != null && "/reactNative/normalPage".equals(componentName) && "1".equals(params.get("show_type"));
    }
}
