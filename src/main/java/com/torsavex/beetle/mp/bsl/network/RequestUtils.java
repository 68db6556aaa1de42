/*
 * Builds the basic parameters and header values that BaseRequestInterceptor uses. It prefers the
 * maps from the interceptors registered on IHostService and falls back to device-derived defaults.
 */
package com.torsavex.beetle.mp.bsl.network;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IHostService;
import com.torsavex.beetle.mp.bsal.api.IUserService;

import java.util.HashMap;
import java.util.Map;

public class RequestUtils {
    public static Map<String, String> getBasicParams() {
        IHostService.IBasicParamsInterceptor interceptor = Common.getService(IHostService.class).getBasicInterceptor();
        // A registered interceptor's map is returned as is when non-empty; a null interceptor or
        // an empty map leads to a default map holding only deviceId.
        if (interceptor != null) {
            Map<String, String> basicParams = interceptor.getBasicParams();
            if (!EmptyUtil.isEmpty(basicParams)) {
                return basicParams;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceInfoManager.getInstance().getDeviceId());
        return params;
    }

    public static Map<String, String> getHeaderParams() {
        IHostService.IHeaderParamsInterceptor interceptor = Common.getService(IHostService.class).getHeaderInterceptor();
        // Same precedence as getBasicParams: a non-empty map from the interceptor wins outright,
        // and the token headers below are then not added.
        if (interceptor != null) {
            Map<String, String> headerParams = interceptor.getHeaderParams();
            if (!EmptyUtil.isEmpty(headerParams)) {
                return headerParams;
            }
        }
        // The default headers are user agent, version name, model and device id, each read afresh
        // on every call.
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("User-Agent", DeviceInfoManager.getInstance().getUserAgent());
        headerParams.put("versionId", DeviceInfoManager.getInstance().getVersionName());
        headerParams.put("model", DeviceInfoManager.getInstance().getModel());
        headerParams.put("deviceId", DeviceInfoManager.getInstance().getDeviceId());
        // The same token goes under four header names, and only when it is non-empty; with no
        // token, none of the four is set.
        String token = Common.getService(IUserService.class).getUserInfo().token;
        if (!TextUtils.isEmpty(token)) {
            headerParams.put("x-chdsso-token", token);
            headerParams.put("token", token);
            headerParams.put("x-token", token);
            headerParams.put("user-token", token);
        }
        return headerParams;
    }
}
