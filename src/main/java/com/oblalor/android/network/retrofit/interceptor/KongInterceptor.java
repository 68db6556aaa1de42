/*
 * OkHttp interceptor that rebuilds each request with fixed app headers, an optional token and an
 * X-Timestamp/X-Signature pair. The signature is an HMAC-SHA256 over the app values also sent as
 * headers, the encoded path, the sorted GET query or POST form/JSON body, and the timestamp. The
 * key depends on whether EnvironmentManager reports online. The signed text comes from the
 * original request, so headers added here are not in it.
 */
package com.oblalor.android.network.retrofit.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.utils.HmacUtils;
import com.cylavik.framework.core.base.EnvironmentManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 接口签名拦截器
 * <p>
 * 为每个请求添加公共请求头，以及 X-Timestamp 和 X-Signature。
 * 签名原文：应用标识 + 版本 + 设备ID + 平台 + 渠道 + URL Path +
 * (GET：按 key 排序的 query 参数；POST：按 key 排序的表单参数或 json 请求体) + 毫秒时间戳，
 * 使用 HmacSHA256 计算签名。
 */
public class KongInterceptor implements Interceptor {

    private static final String LOG_TAG = "kong_network_keeper";

    @Override
    public Response intercept(Chain chain) throws IOException {

        okhttp3.Request request = buildSignedRequest(chain.request()).build();
        return chain.proceed(request);
    }


    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8, in addition to the write
     * made when the request is sent.
     */
    private static String bodyToString(final RequestBody request) throws IOException {
        final Buffer buffer = new Buffer();
        request.writeTo(buffer);
        return buffer.readUtf8();
    }

    private Request.Builder buildSignedRequest(final Request original) {

        final Request.Builder requestBuilder = original.newBuilder();
        // One timestamp feeds both the signed text and X-Timestamp, so the two always agree.
        final long timestamp = System.currentTimeMillis();
        final String signature = computeSignature(original, timestamp);

        // addHeader appends, so a same-named header already on the request stays alongside these.
        addCommonHeaders(requestBuilder);
        requestBuilder.addHeader("X-Timestamp", String.valueOf(timestamp));
        requestBuilder.addHeader("X-Signature", signature);

        return requestBuilder;
    }

    /**
     * 根据请求构造签名字符串
     */
    private String computeSignature(final Request request, long timestamp) {
        // The signed text joins, with no separators, the app id, app version, device id,
        // "android", an empty agency, the encoded path, the parameters and the timestamp. A GET to
        // "/a?b=2&a=1" ends with "/a", "a=1&b=2" and then the millisecond timestamp. These values
        // mirror addCommonHeaders, so a change to one must be made in the other. Methods other
        // than POST and GET sign no parameters.
        String urlPath = request.url().encodedPath();

        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("YOUR_APP_ID");
        stringBuilder.append(DeviceInfoManager.getInstance().getAppVersion());
        stringBuilder.append(DeviceInfoManager.getInstance().getDeviceId());
        stringBuilder.append("android");
        stringBuilder.append("");
        stringBuilder.append(urlPath);

        String method = request.method();
        switch (method) {
            case "POST":
                appendPostBody(request, stringBuilder);
                break;
            case "GET":
                appendGetQuery(request, stringBuilder);
                break;
            default:
                break;
        }

        final String originalText = stringBuilder.append(timestamp).toString();
        final String pwd = EnvironmentManager.getInstance().isOnline() ? "YOUR_SIGN_KEY_1" : "YOUR_SIGN_KEY_2";
        String signature = HmacUtils.hmacSha256(originalText, pwd);
        Log.d(LOG_TAG, "signature:" + signature);
        return signature;
    }

    private void addCommonHeaders(final Request.Builder requestBuilder) {

        requestBuilder.addHeader("X-App-Id", "YOUR_APP_ID");
        requestBuilder.addHeader("X-App-Version", DeviceInfoManager.getInstance().getAppVersion());
        requestBuilder.addHeader("X-Device-Id", DeviceInfoManager.getInstance().getDeviceId());
        requestBuilder.addHeader("X-Platform", "android");
        requestBuilder.addHeader("X-Agency", "");

        UserService userService = Common.getInstance().getService(UserService.class);
        UserService.UserData userData = userService.getUserData();

        // Token goes out as X-Token and as a CHDSSO cookie only when non-empty; it is not part of
        // the signature.
        if (!TextUtils.isEmpty(userData.token)) {
            requestBuilder.addHeader("X-Token", userData.token);
            requestBuilder.addHeader("Cookie", String.format(Locale.CHINA, "CHDSSO=%s", userData.token));
        }
    }

    /**
     * 根据POST请求的body拼接签名字符串
     *
     * @param request         okhttp的请求
     * @param stringBuilder 待签名字符串
     */
    private void appendPostBody(final Request request, StringBuilder stringBuilder) {
        // Form bodies are signed from FormBody's decoded names and values sorted by name, a
        // duplicate name keeping its last value. JSON is appended verbatim, with any charset
        // parameter still matching. Other content types add nothing, and a read failure is printed
        // while signing goes on with what was appended.
        RequestBody body = request.body();
        if (body == null) {
            return;
        }
        try {
            if (body.contentType() != null) {
                MediaType mediaType = body.contentType();
                String type = mediaType.type();
                String subtype = mediaType.subtype();

                if ("application".equals(type) && "x-www-form-urlencoded".equals(subtype)) {
                    if (body instanceof FormBody) {
                        FormBody builder = (FormBody) body;
                        Map<String, String> params = new TreeMap<>(String::compareTo);
                        for (int i = 0; i < builder.size(); i++) {
                            params.put(builder.name(i), builder.value(i));
                        }

                        StringBuilder newBody = joinParams(params);

                        stringBuilder.append(newBody);
                    }
                } else if ("application".equals(type) && "json".equals(subtype)) {
                    stringBuilder.append(bodyToString(body));
                    Log.d(LOG_TAG, "appendData4PostMethod: " + stringBuilder.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据GET请求的url拼接签名字符串
     *
     * @param request         okhttp的请求
     * @param stringBuilder 待签名字符串
     */
    private void appendGetQuery(final Request request, final StringBuilder stringBuilder) {
        // The decoded query only skips empty queries. Parameters are signed decoded and sorted:
        // "?b=2&a=1" gives "a=1&b=2", "?a=1&a=2" gives "a=2", and "?flag" gives "flag=null".
        HttpUrl httpUrl = request.url();
        String query = httpUrl.query();
        Log.d(LOG_TAG, "GET query:" + query);

        if (TextUtils.isEmpty(query)) {
            return;
        }

        Map<String, String> queryMap = new TreeMap<>(String::compareTo);
        for (int i = 0; i < httpUrl.querySize(); i++) {
            // urlEncode only shapes this log line; the map gets the unencoded value.
            Log.d(LOG_TAG, "appendData4GetMethod: " + urlEncode(httpUrl.queryParameterValue(i)));
            queryMap.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
        }

        StringBuilder queryBuilder = joinParams(queryMap);
        Log.d(LOG_TAG, "GET stringBuilder result:" + queryBuilder);
        stringBuilder.append(queryBuilder);
    }

    /**
     * Encodes one character at a time in UTF-8, leaving ;/?:@=& as is and turning the "+"
     * URLEncoder writes for a space into "%20": "a b/c" becomes "a%20b/c". A literal "+" is
     * already "%2B", so the replace touches only spaces.
     */
    private String urlEncode(String string) {
        if (string == null)
            return (null);
        String result = "";
        for (int i = 0; i < string.length(); i++) {
            String ch = String.valueOf(string.charAt(i));
            if (";/?:@=&".contains(ch)) {
                result += ch;
                continue;
            }
            try {
                String encoded = URLEncoder.encode(ch, "utf-8");
                result += encoded;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result.replace("+", "%20");
    }

    /**
     * Joins entries as key=value with &, unencoded, in map order (String.compareTo for the
     * TreeMaps here, so uppercase keys sort before lowercase); an empty map gives an empty
     * builder.
     */
    private StringBuilder joinParams(Map<String, String> params) {
        StringBuilder queryBuilder = new StringBuilder();
        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Iterator<Map.Entry<String, String>> iterator = entries.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            queryBuilder.append(entry.getKey());
            queryBuilder.append("=");
            queryBuilder.append(entry.getValue());
            if (iterator.hasNext()) {
                queryBuilder.append("&");
            }
        }
        return queryBuilder;
    }
}
