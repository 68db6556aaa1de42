/*
 * OkHttp interceptor that rewrites every outgoing request before passing it down the chain. It
 * first appends the common device parameters and a "sign" query parameter. SignHelper computes the
 * sign from the request's query, the common parameters and any form body. It then adds versionId,
 * model and User-Agent headers, keeping only values that pass an ASCII check. The common
 * parameters come from DeviceInfoManager and StatisticHelper and are rebuilt on every call, so a
 * change to the caller-supplied extras applies from the next request.
 */
package com.torsavex.awesome.growing2.network;

import android.text.TextUtils;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.growing2.StatisticHelper;
import com.torsavex.awesome.network.SignHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求拦截器，负责给网络请求对象添加header和参数。
 */
final class RequestInterceptor implements Interceptor {
    /**
     * 向请求中添加 HTTP 头：
     * 1. 从 buildHeaders() 获取默认 header
     * 2. 校验每个 header 合法性
     * 3. BUilder 添加合法 header
     * 4.返回新的 Request 对象
     *
     * @param request 原始请求对象
     * @return 添加header后的请求对象
     */
    private Request addHeaders(Request request) {
        // Headers come from a HashMap, so the order they are added in is not fixed; addHeader
        // appends rather than replaces, so a header of the same name already on the request stays
        // alongside the new one.
        Map<String, String> headers = buildHeaders();
        Iterator<String> iterator = headers.keySet().iterator();
        Request.Builder builder = request.newBuilder();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = headers.get(key);
            // An empty or non-ASCII value is dropped here rather than passed to OkHttp's builder,
            // which rejects such values; the request still goes out without that header.
            if (isValidHeaderValue(value)) {
                builder.addHeader(key, headers.get(key));
            }
        }
        return builder.build();
    }

    /**
     * 构建默认 header：
     * - versionId: 版本号
     * - model: 机型
     * - User-Agent: 服务器中常用的格式化用户信息的heade
     *
     * @return Map<String, String> header 信息
     */
    private Map<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("versionId", DeviceInfoManager.getInstance().getVersionName());
        headers.put("model", DeviceInfoManager.getInstance().getModel());
        // User-Agent carries the effective app version from StatisticHelper, not a browser-style
        // string.
        headers.put("User-Agent", StatisticHelper.getInstance().getEffectiveAppVersion());
        return headers;
    }

    /**
     * 构建请求的必须公共参数，用于签名计算和添加到URL。
     *
     * @return 公共参数键值对集合
     */
    private Map<String, String> buildCommonParams() {
        final DeviceInfoManager manager = DeviceInfoManager.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("customerId", manager.getChannel());
        final String deviceId = StatisticHelper.getInstance().getDeviceId();
        // Prefers the device id held by StatisticHelper and falls back to DeviceInfoManager's only
        // when that one is null or empty.
        params.put("deviceId", TextUtils.isEmpty(deviceId) ? manager.getDeviceId() : deviceId);
        params.put("dpi", manager.getScreenDensity());
        // Width and height are joined by an upper-case X, e.g. 1080 and 1920 give "1080X1920".
        params.put("screenWH", manager.getScreenWidth() + "X" + manager.getScreenHeight());
        params.put("versionId", manager.getVersionName());
        //mix user-customized params.
        putExtraParams(params);
        // The caller-supplied extras were merged last, so an extra with a key such as "dpi"
        // overrides the device value built above.
        return params;
    }


    /**
     * 校验 header 值是否合法：
     * - 不能为空
     * - 不能包含控制符（除了 tab）
     * - 不能包含非ASCII字符（如中文）
     *
     * @param value header的value
     * @return true: 合法，false: 非法
     */
    private boolean isValidHeaderValue(String value) {
        //1. 非空校验
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        //2. ASCII合法性校验，不能有控制符和非ASCII字符
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            // Rejects code points 0 to 31 except tab (9), and everything from 127 up, so "a\tb"
            // passes while DEL or a Chinese character fails.
            if ((c <= 31 && c != 9) || c >= 127) {
                return false;
            }
        }
        return true;
    }


    //生成网络请求的sign签名
    private String generateSign(Request request) {
        Map<String, String> params = new HashMap<>();
        //从url中提取参数。
        HttpUrl url = request.url();
        for (int i = 0; i < url.querySize(); i++) {
            // Repeated query names collapse to their last value, since the map keeps one entry per
            // name.
            params.put(url.queryParameterName(i), url.queryParameterValue(i));
        }
        //添加build好的公共参数
        params.putAll(buildCommonParams());
        // Common params were merged after the query ones, so on a name clash the common value is
        // the one that gets signed.
        Map<String, String> bodyParams = new HashMap<>();
        //如果是表单参数，从请求体中提取。
        if (request.body() instanceof FormBody) {
            // Only form bodies contribute body params; a JSON body such as the tracking upload
            // leaves bodyParams empty.
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                bodyParams.put(formBody.name(i), formBody.value(i));
            }
        }
        // SignHelper receives the URL-side and body-side params as separate maps.
        return SignHelper.generateSign(params, bodyParams);
    }

    /**
     * 添加签名参数到请求中，key为"sign"。
     *  处理流程：
     * 1. 构建 signMap: 包含公共参数和签名字段"sign"
     * 2. 将 signMap 中的参数添加到 HttpUrl.Builder
     * 3. 使用新的 URL 构建 Request 返回
     * @param request 原始请求对象
     * @return 添加签名参数后的请求对象
     */
    private Request addSignedParams(Request request) {
        // The sign is computed from the URL as it was before the common params are appended, and
        // generateSign runs buildCommonParams again to produce its own map.
        Map<String, String> signMap = new HashMap<>();
        //put common public param.
        signMap.putAll(buildCommonParams());
        //put sign param.
        String sign = generateSign(request);
        signMap.put("sign", sign);

        // add to request
        HttpUrl.Builder builder = request.url().newBuilder();
        Set<String> keySet = signMap.keySet();
        for (Iterator<String> it = keySet.iterator(); it.hasNext(); ) {
            String key = it.next();
            // addQueryParameter appends, so a name already in the URL ends up there twice, once
            // with its old value.
            builder.addQueryParameter(key, signMap.get(key));

        }
        // Only the URL is replaced; newBuilder carries over the method, headers and body.
        return request.newBuilder().url(builder.build()).build();
    }

    /**
     * 将用户自定义的公共参数添加到请求参数中，非空参数。返回（出参）Params
     *
     * @param params 原始请求参数，会在方法内部进行修改（出参）。
     */
    private void putExtraParams(Map<String, String> params) {
        Map<String, String> commonParams = StatisticHelper.getInstance().getCommonParams();
        // A null or empty map leaves params unchanged.
        if (commonParams == null || commonParams.size() <= 0) {
            return;
        }
        Set<String> keySet = commonParams.keySet();
        for (String key : keySet) {
            String value = commonParams.get(key);
            // 只保留key和value都非空的参数
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                // Overwrites any same-named entry already in params.
                params.put(key, value);
            }
        }
    }


    /**
     * intercept(Chain)：拦截器入口：
       1. 获取原始 Request
       2. 添加签名参数到URL
       3. 添加公共 headers
       4. 使用 chain.proceed(request) 发起请求
     *
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 访问原始请求
        Request request = chain.request();
        //添加请求的签名参数
        request = addSignedParams(request);
        //添加请求头
        request = addHeaders(request);

        return chain.proceed(request);
    }
}
