/*
 * Abstract OkHttp interceptor that signs each outgoing request and then adds headers before
 * passing it on. Signing gathers the query parameters and, for form bodies, the form fields, hands
 * both maps to SignHelper.sign, and appends the result as a "sign" query parameter. Headers come
 * from getCommonHeaders merged with the subclass's getDefaultHeaders. Because signing runs first,
 * headers play no part in the signature.
 */
package com.torsavex.galaxy.network.interceptor;

import com.mobile.base.http.util.SignHelper;
import com.torsavex.galaxy.utils.android.DeviceUtil;
import com.torsavex.galaxy.utils.text.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tech.cylavik.component.network.PhoneInfoHelper;

public abstract class BaseRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = addSign(request);
        request = addHeaders(request);
        return chain.proceed(request);
    }

    private Request addSign(Request request){
        Map<String, String> params = new HashMap<>();
        HttpUrl url = request.url();
        for(int i = 0; i < url.querySize(); i++){
            // A repeated name keeps only its last value, so the signature sees one value per name;
            // for "a=1&a=2" it sees a=2.
            params.put(url.queryParameterName(i), url.queryParameterValue(i));
        }
        Map<String, String> fieldMap = new HashMap<>();
        // Non-form bodies, such as JSON, add no fields to the signature.
        if(request.body() instanceof FormBody){
            FormBody body = ((FormBody) request.body());
            for(int i = 0; i < body.size(); i++){
                fieldMap.put(body.name(i), body.value(i));
            }
        }
        String sign = SignHelper.sign(null, params, fieldMap);
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        urlBuilder.addQueryParameter("sign", sign);
        request = request.newBuilder().url(urlBuilder.build()).build();
        return request;
    }

    private Request addHeaders(Request request) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> commonHeaders = getCommonHeaders();
        if (commonHeaders != null) {
            headers.putAll(commonHeaders);
        }
        Map<String, String> defaultHeaders = getDefaultHeaders();
        if (defaultHeaders != null) {
            // Default headers are put after the common ones, so a subclass value replaces a common
            // value with the same name.
            headers.putAll(defaultHeaders);
        }

        Request.Builder requestBuilder = request
                .newBuilder();
        Iterator<String> iterator = headers.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Values that StringUtil.isAscii rejects are dropped. addHeader appends, so a header
            // already on the request is kept alongside the new one.
            if (StringUtil.isAscii(headers.get(key))) {
                requestBuilder.addHeader(key, headers.get(key));
            }
        }
        return requestBuilder.build();
    }

    public Map<String, String> getCommonHeaders() {
        //需要设置的公共参数
        HashMap<String, String> headers = new HashMap<>();
        //header参数根据业务，自行修改
        headers.put("deviceSystem", DeviceUtil.getUserAgent());
        headers.put("deviceName", DeviceUtil.getUserAgent());
        headers.put("deviceId", PhoneInfoHelper.IMEI);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        //非标准的参数
        headers.put("versionId", PhoneInfoHelper.versionName);
        // Built fresh on each call, so every request gets the device id joined by "|" to the
        // current time in milliseconds.
        headers.put("requestId", PhoneInfoHelper.IMEI + "|" + System.currentTimeMillis());
        return headers;
    }

    /**
     * 各端自行实现，主要是非统一管理的headers （所有像service,service-id,x-invoke-type,biz-id,token这样的参数可以通过此方式传递）
     * @return map
     */
    public abstract Map<String, String> getDefaultHeaders();

}
