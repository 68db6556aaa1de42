/*
 * Signs each outgoing OkHttp request: it rebuilds the request with fixed app, version, device,
 * platform and agency headers plus a timestamp and an HMAC-SHA256 signature, then passes it down
 * the chain. The signed text joins those same values, the encoded path, the method's parameters
 * and the timestamp with no separators, so the other side must rebuild the text in exactly this
 * order. GET parameters come from the query, POST parameters from a form or JSON body, and other
 * methods contribute no parameters.
 */
package com.torsavex.beetle.mp.bsl.network;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsl.network.util.HmacUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class KongNetKeeperInterceptor implements Interceptor {
    public static final String TAG = "KongNetKeeperInterceptor";

    /**
     * Header names; addCommonHeaders fills them with the same values that computeSignature
     * appends, and the two must stay in step.
     */
    public static final String KONG_APP_ID_KEY = "X-App-Id";
    public static final String KONG_APP_VERSION_KEY = "X-App-Version";
    public static final String KONG_DEVICE_ID_KEY = "X-Device-Id";
    public static final String KONG_PLATFORM_KEY = "X-Platform";
    public static final String KONG_AGENCY_KEY = "X-Agency";

    public static final String KONG_TOKEN_KEY = "X-Token";
    // SSO Token
    public static final String KONG_SSO_TOKEN_KEY = "x-chdsso-token";
    public static final String KONG_AGENCY_VALUE = "";

    public static final String KONG_TIMESTAMP_KEY = "X-Timestamp";
    public static final String KONG_SIGNATURE_KEY = "X-Signature";
    public static final String KONG_APP_ID = "YOUR_KONG_APP_ID";
    public static final String KONG_APP_SECRET = "YOUR_KONG_APP_SECRET";
    public static final String KONG_PLATFORM_VALUE = "android";

    public static final String GET_METHOD = "GET";
    public static final String POST_METHOD = "POST";

    public static final String COOKIE_KEY = "Cookie";
    public static final String MEDIA_TYPE_APPLICATION = "application";
    public static final String MEDIA_SUBTYPE_JSON = "json";
    public static final String MEDIA_SUBTYPE_FORM = "x-www-form-urlencoded";

    /**
     * Passes on the signed copy; the original request object is left unchanged.
     */
    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(buildSignedRequestBuilder(chain.request()).build());
    }

    /**
     * 内部调用：构造已签名的Request对象
     */
    private Request.Builder buildSignedRequestBuilder(@NonNull Request request) {
        Request.Builder builder = request.newBuilder();
        // The clock is read once, so the X-Timestamp header and the signed text carry the same
        // value.
        long currentTimeMillis = System.currentTimeMillis();
        String signature = computeSignature(request, currentTimeMillis);
        addCommonHeaders(builder);

        // addHeader appends rather than replaces, so a request that already has these names ends
        // up with two values for each.
        builder.addHeader(KONG_TIMESTAMP_KEY, String.valueOf(currentTimeMillis));
        builder.addHeader(KONG_SIGNATURE_KEY, signature);
        return builder;
    }

    /**
     * 添加公共头
     *
     * @param builder
     */
    private void addCommonHeaders(Request.Builder builder) {
        builder.addHeader(KONG_APP_ID_KEY, KONG_APP_ID);
        builder.addHeader(KONG_APP_VERSION_KEY, PackageUtil.getVersionName());
        builder.addHeader(KONG_DEVICE_ID_KEY, DeviceInfoManager.getInstance().getDeviceId());
        builder.addHeader(KONG_PLATFORM_KEY, KONG_PLATFORM_VALUE);
        builder.addHeader(KONG_AGENCY_KEY, KONG_AGENCY_VALUE);
    }

    /**
     * 内部调用：计算签名
     * appid+appversion+deviceid+platform+agency+api+参数+timestamp
     *
     * @param timestamp 时间戳
     */
    private String computeSignature(Request request, long timestamp) {
        // 获取 api
        String api = request.url().encodedPath();

        // 签名体：appid+appversion+deviceid+platform+agency+api+参数+timestamp
        StringBuilder stringBuilder = new StringBuilder();
        // Example: a GET to /api/list?b=2&a=1 at timestamp 1234 signs app id + version + device id
        // + "android" + agency + "/api/list" + "a=1&b=2" + "1234".
        stringBuilder.append(KONG_APP_ID);
        stringBuilder.append(PackageUtil.getVersionName());
        stringBuilder.append(DeviceInfoManager.getInstance().getDeviceId());
        stringBuilder.append(KONG_PLATFORM_VALUE);
        stringBuilder.append(KONG_AGENCY_VALUE);
        // encodedPath keeps percent escapes as sent, so the path is signed as "/a%20b", not "/a
        // b".
        stringBuilder.append(api);

        String method = request.method();
        // Other methods such as PUT sign only the fixed values, the path and the timestamp.
        switch(method){
            case GET_METHOD:
                appendGetParams(request, stringBuilder);
                break;
            case POST_METHOD:
                appendPostParams(request, stringBuilder);
                break;
            default:
                break;
        }

        String originalText = stringBuilder.append(timestamp).toString();

        String signature = HmacUtils.hmacSha256(originalText, KONG_APP_SECRET);

        Log.d(TAG, "signature:" + signature);

        return signature;
    }

    private void appendGetParams(Request request, StringBuilder stringBuilder){
        HttpUrl httpUrl = request.url();
        String queryString = httpUrl.query();
        Log.d(TAG, "GET query:" + queryString);
        if(TextUtils.isEmpty(queryString)){
            return;
        }

        //对queryString 按参数key的字典序进行签名，字典序按照 unicode 编码，从小到大排序
        Map<String, String> sortedParams = new TreeMap<>(String::compareTo);
        // The TreeMap orders keys by String.compareTo, which is UTF-16 code-unit order, so "B"
        // sorts before "a". A repeated key keeps only its last value, so a=1&a=2 is signed as a=2.
        for(int i = 0; i < httpUrl.querySize(); i++){
            // The encoded form is only logged; the decoded value from queryParameterValue is what
            // goes into the signed text.
            Log.d(TAG, "appendData4GetMethod: " +  encodeQueryValue(httpUrl.queryParameterValue(i)));
            sortedParams.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
        }
        StringBuilder queryStringBuilder = joinSortedParams(sortedParams);
        Log.d(TAG, "GET stringBuilder result:" + queryStringBuilder);
        stringBuilder.append(queryStringBuilder);
    }

    private void appendPostParams(Request request, StringBuilder stringBuilder){
        RequestBody requestBody = request.body();
        if(requestBody != null){
            try {
                // Only bodies with a content type are signed. A form content type must also be a
                // FormBody, and a JSON body is signed as its raw UTF-8 text. A charset parameter
                // does not affect the type or subtype match.
                if(requestBody.contentType() != null){
                    MediaType mediaType = requestBody.contentType();
                    String type = mediaType.type();
                    String subtype = mediaType.subtype();

                    //表单参数按key的字典序排序，字典序按照 unicode 编码，从小到大排序
                    if(MEDIA_TYPE_APPLICATION.equals(type) && MEDIA_SUBTYPE_FORM.equals(subtype)){
                        // A form-typed body that is not a FormBody adds nothing to the signed
                        // text.
                        if(requestBody instanceof FormBody){
                            FormBody formBody = (FormBody)requestBody;

                            Map<String, String> sortedParams = new TreeMap<>(String::compareTo);
                            for(int i = 0; i < formBody.size(); i++){
                                sortedParams.put(formBody.name(i), formBody.value(i));
                            }

                            StringBuilder queryStringBuilder = joinSortedParams(sortedParams);
                            stringBuilder.append(queryStringBuilder);
                        }
                    } else if(MEDIA_TYPE_APPLICATION.equals(type) && MEDIA_SUBTYPE_JSON.equals(subtype)){
                        stringBuilder.append(readBodyAsString(requestBody));
                        Log.d(TAG, "appendData4PostMethod: " + stringBuilder.toString());
                    }
                }
            }catch (Exception e){
                // Any failure while reading the body is only printed, so the body is left out of
                // the signature and the request still proceeds.
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins the entries in map order as key=value pairs separated by "&", without encoding; an
     * empty map yields an empty builder.
     */
    private StringBuilder joinSortedParams(Map<String, String> sortedParams){
        StringBuilder queryStringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = sortedParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            queryStringBuilder.append(entry.getKey());
            queryStringBuilder.append("=");
            queryStringBuilder.append(entry.getValue());
            if(iterator.hasNext()){
                queryStringBuilder.append("&");
            }
        }
        return queryStringBuilder;
    }

    /**
     * 读body，返回字符串{@link java.lang.String}
     *
     * @param body 请求体
     * @return 返回字符串
     * @throws IOException IO异常
     */
    private static String readBodyAsString(RequestBody body) throws IOException {
        // Copies the body by writing it into a fresh buffer, then decodes those bytes as UTF-8.
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * Percent-encodes each character on its own with URLEncoder, keeping ;/?:@=& as they are, and
     * turns the "+" it produces for spaces into "%20"; "a b&c" becomes "a%20b&c", and null returns
     * null.
     */
    private String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < value.length(); i++) {
            String c = String.valueOf(value.charAt(i));
            // 保留不需要编码的特殊字符 ";/?:@=&"
            if (";/?:@=&".contains(c)) {
                sb.append(c);
                continue;
            }

            try {
                sb.append(URLEncoder.encode(c, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String result = sb.toString().replace("+", "%20");
        return result;
    }
}
