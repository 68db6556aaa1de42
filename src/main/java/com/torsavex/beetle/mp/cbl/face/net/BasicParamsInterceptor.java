/*
 * Signs each outgoing OkHttp request and stamps it with common headers. intercept reads the clock
 * once and has buildSignature join several values into one text: the app id, app version, device
 * id, platform and agency constants, the encoded path, then the request parameters, then the
 * timestamp. The parameters are sorted GET query pairs, sorted form fields, or the raw JSON text
 * of a POST. That text is HMAC-SHA256 signed with the configured app secret. The request is then
 * copied with identity, token, cookie, timestamp and signature headers and passed on. Config
 * values come from FaceRecognition and DeviceInfoManager, read fresh for each request.
 */
package com.torsavex.beetle.mp.cbl.face.net;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torsavex.beetle.mp.cbl.face.FaceRecognition;
import com.torsavex.beetle.mp.bsl.network.util.HmacUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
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
 * 添加公共请求头，并按请求参数计算签名
 */
public class BasicParamsInterceptor implements Interceptor {
    public static final String TAG = "kong_network_keeper";

    public static final String MEDIA_TYPE_APPLICATION = "application";
    public static final String MEDIA_SUBTYPE_FORM = "x-www-form-urlencoded";
    public static final String MEDIA_SUBTYPE_JSON = "json";

    public static final String KONG_PLATFORM_KEY = "X-Platform";
    public static final String KONG_PLATFORM_VALUE = "android";
    public static final String KONG_AGENCY_KEY = "X-Agency";
    /**
     * Sent in the X-Agency header and also appended to the signing text, so both carry the same
     * value.
     */
    public static final String KONG_AGENCY_VALUE = "";
    public static final String KONG_APP_ID_KEY = "X-App-Id";
    public static final String KONG_APP_VERSION_KEY = "X-App-Version";
    public static final String KONG_DEVICE_ID_KEY = "X-Device-Id";
    public static final String KONG_TOKEN_KEY = "X-Token";
    public static final String KONG_TIMESTAMP_KEY = "X-Timestamp";
    public static final String KONG_SIGNATURE_KEY = "X-Signature";

    public static final String COOKIE_KEY = "Cookie";

    public static final String GET_METHOD = "GET";
    public static final String POST_METHOD = "POST";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The signature is built from the original request, so headers added below never enter the
        // signed text; only the values appended in buildSignature do.
        Request original = chain.request();
        // One clock reading feeds both the signed text and the X-Timestamp header, so the two
        // always carry the same number.
        long timestamp = System.currentTimeMillis();
        String signature = buildSignature(original, timestamp);
        Request.Builder builder = original.newBuilder();

        // Request.Builder.addHeader appends, so a header of the same name already on the request
        // stays beside the new one.
        addHeaders(builder);
        builder.addHeader(KONG_TIMESTAMP_KEY, String.valueOf(timestamp));
        builder.addHeader(KONG_SIGNATURE_KEY, signature);

        return chain.proceed(builder.build());
    }

    private void addHeaders(Request.Builder builder) {
        String token = FaceRecognition.getInstance().getConfig().getTokenProvider().get();
        String loginType = FaceRecognition.getInstance().getConfig().getLoginTypeProvider().get();
        builder.addHeader(KONG_APP_ID_KEY, FaceRecognition.getInstance().getConfig().getAppId());
        builder.addHeader(KONG_APP_VERSION_KEY, com.torsavex.awesome.deviceinfo.DeviceInfoManager.getInstance().getAppVersion());
        builder.addHeader(KONG_DEVICE_ID_KEY, com.torsavex.awesome.deviceinfo.DeviceInfoManager.getInstance().getDeviceId());
        builder.addHeader(KONG_PLATFORM_KEY, KONG_PLATFORM_VALUE);
        builder.addHeader(KONG_AGENCY_KEY, KONG_AGENCY_VALUE);
        // OkHttp rejects a null header value, so the token provider, app id, app version and
        // device id must all be non-null here.
        builder.addHeader(KONG_TOKEN_KEY, token);

        String cookie;
        // loginType is a String compared against the text of each login type; any other value
        // falls through to the last format.
        if (Objects.equals(loginType, "1")) {
            cookie = "GUAZISSO=%s";
        } else if (Objects.equals(loginType, "2")) {
            cookie = "CHDSSO=%s";
        } else {
            cookie = "CHDSSO=%s";
        }

        // The %s takes the token, e.g. token "abc" with login type "1" gives "GUAZISSO=abc".
        builder.addHeader(COOKIE_KEY, String.format(Locale.CHINA, cookie, token));
    }

    private String buildSignature(Request request, long timestamp) {
        // encodedPath keeps percent escapes, so a path segment "a b" is signed as "a%20b".
        String path = request.url().encodedPath();

        StringBuilder stringBuilder = new StringBuilder();
        // Pieces are joined with no separators: app id "A1", version "2.0", device id "D9", path
        // "/p", GET query "b=2&a=1" and timestamp 123 give "A12.0D9android", then the agency
        // value, then "/pa=1&b=2123".
        stringBuilder.append(FaceRecognition.getInstance().getConfig().getAppId())
                .append(com.torsavex.awesome.deviceinfo.DeviceInfoManager.getInstance().getAppVersion())
                .append(com.torsavex.awesome.deviceinfo.DeviceInfoManager.getInstance().getDeviceId())
                .append(KONG_PLATFORM_VALUE)
                .append(KONG_AGENCY_VALUE)
                .append(path);

        String method = request.method();
        // Only GET and POST add parameters; any other method signs just the prefix, path and
        // timestamp.
        switch (method) {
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

        String signature = HmacUtils.hmacSha256(originalText, FaceRecognition.getInstance().getConfig().getAppSecret());

        Log.d(TAG, "signature:" + signature);

        return signature;
    }

    private void appendGetParams(Request originalRequest, StringBuilder stringBuilder) {
        HttpUrl httpUrl = originalRequest.url();

        String query = httpUrl.query();
        Log.d(TAG, "GET query:" + query);
        // query() is null when the URL has no '?' and empty for a bare '?'; either way nothing is
        // appended.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // String::compareTo orders keys by UTF-16 code unit, so "B" sorts before "a"; a repeated
        // name keeps only its last value, so "a=1&a=2" signs as "a=2".
        Map<String, String> treeMap = new TreeMap<>(String::compareTo);
        for (int i = 0,count = httpUrl.querySize(); i < count; i++) {
            // 编码后的值仅用于日志，签名使用解码后的值
            Log.d(TAG, "appendData4GetMethod: " + encodeQueryComponent(httpUrl.queryParameterValue(i)));
            // queryParameterValue gives the decoded value, and null for a name without '=', which
            // joinSortedParams appends as the text null.
            treeMap.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
        }

        StringBuilder sringBuilder = joinSortedParams(treeMap);

        Log.d(TAG, "GET stringBuilder result:" + sringBuilder);

        stringBuilder.append(sringBuilder);
    }

    /**
     * Only application/x-www-form-urlencoded and application/json bodies contribute; a null body,
     * a missing content type or any other type such as multipart adds nothing.
     */
    private void appendPostParams(Request originalRequest, StringBuilder stringBuilder) {
        RequestBody body = originalRequest.body();
        if (body == null) {
            return;
        }

        try {
            if (body.contentType() == null) {
                return ;
            }

            MediaType mediaType = body.contentType();
            String type = mediaType.type();
            String subType = mediaType.subtype();

            // type() and subtype() exclude parameters, so "application/json; charset=utf-8" still
            // takes the JSON branch.
            if (MEDIA_TYPE_APPLICATION.equals(type) && MEDIA_SUBTYPE_FORM.equals(subType)) {
                // 取 formBody
                if (body instanceof FormBody) {
                    FormBody currentFormBody = (FormBody) body;
                    Map<String, String> treeMap = new TreeMap<>(String::compareTo);
                    // 转换成treemap
                    for (int i = 0, size = currentFormBody.size(); i < size; i++) {
                        // FormBody.value returns the decoded value, and as with GET a repeated
                        // field name keeps its last value.
                        treeMap.put(currentFormBody.name(i), currentFormBody.value(i));
                    }

                    StringBuilder testStringBuilder = joinSortedParams(treeMap);
                    stringBuilder.append(testStringBuilder);
                }
            } else if (MEDIA_TYPE_APPLICATION.equals(type) && MEDIA_SUBTYPE_JSON.equals(subType)) {
                // json
                stringBuilder.append(readBody(body));

                Log.d(TAG, "appendData4PostMethod: " + stringBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins entries as key=value with '&' between them and no encoding, in the map's order; {a=1,
     * b=2} gives "a=1&b=2" and an empty map gives an empty builder.
     */
    private StringBuilder joinSortedParams(Map<String, String> sortedTreeMap) {
        StringBuilder result = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterable = sortedTreeMap.entrySet().iterator();
        while (iterable.hasNext()) {
            Map.Entry<String, String> entry = iterable.next();
            result.append(entry.getKey()).append("=").append(entry.getValue());
            if (iterable.hasNext()) {
                result.append("&");
            }
        }

        return result;
    }

    /**
     * Copies the body into an in-memory okio Buffer and decodes it as UTF-8; the same body object
     * is sent on afterwards, so writeTo runs again when the request goes out.
     */
    private static String readBody(RequestBody requestBody) throws IOException {
        Buffer requestBuffer = new Buffer();
        requestBody.writeTo(requestBuffer);
        return requestBuffer.readUtf8();
    }

    /**
     * URL-encodes each character except ";/?:@=&", writing spaces as %20.
     */
    private String encodeQueryComponent(String value) {
        // Used only for logging. Each char is encoded on its own; URLEncoder writes a space as "+"
        // and a literal "+" as "%2B", so the final replace turns only spaces into %20: "a b;c"
        // becomes "a%20b;c".
        if (value == null) {
            return null;
        }

        String encoded = "";
        for (int i = 0; i < value.length(); i++) {
            String ch = String.valueOf(value.charAt(i));
            if (";/?:@=&".contains(ch)) {
                encoded = encoded + ch;
            } else {
                try {
                    encoded = encoded + URLEncoder.encode(ch, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return encoded.replace("+", "%20");
    }

}
