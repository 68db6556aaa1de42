/*
 * Runs before the /flutter/openFlutter route, as registered in OpenAPIServiceImpl.initialize, and
 * passes the selected city to it.
 */
package com.torsavex.cylavik.bls.openapi.interceptor;

import android.content.Context;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.CityService;

import java.util.Map;

public class OpenFlutterInterceptor extends IRouterService.APIOpenRouterInterceptorImpl {
    @Override
    public void intercept(String componentName, String methodName, Map<String, String> params, Context context, IRouterService.IAPIInterceptorListener listener) {
        // The city goes into the route params when they exist and is always pushed through the
        // appStore/set route before the chain continues.
        String cityID = Common.getService(CityService.class).getSelectedCityId();
        if (params != null) {
            params.put("cityId", cityID);
        }
        Common.getService(IRouterService.class).openUrl(context, "cylavik://router/appStore/set?" + "cityId" + "=" + cityID, "");
        // With no listener the route does not continue.
        if (listener != null) {
            listener.onInterceptorResult(componentName, methodName, params, context);
        }
    }
}
