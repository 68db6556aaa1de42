/*
 * Signs each request passing through it with an HMAC-SHA256 over app, device and request data, and
 * attaches identifying headers. intercept delegates to buildSignedRequest, which takes one
 * timestamp and uses it both in the signed text and in the X-Timestamp header, so the two always
 * match. computeSignature concatenates the app ID, version, device ID, platform, agency and
 * encoded path, then method-specific parameters (the sorted query for GET; the sorted form or raw
 * JSON body for POST), then the timestamp. The HMAC key switches to the test secret when the
 * developer service reports debug or debug-audio mode.
 */
package com.torsavex.cylavik.bls.common.base.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.network.utils.HmacUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;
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

public class KongInterceptor implements Interceptor {
    public static final String GET_METHOD = "GET";
    public static final String POST_METHOD = "POST";

    /**
     * The app ID and the two secrets feed both the X-App-Id header and the HMAC key, so changing
     * any of them changes every signature.
     */
    public static final String KONG_APP_ID = "YOUR_KONG_APP_ID";
    public static final String KONG_APP_SECRET = "YOUR_KONG_APP_SECRET";
    public static final String KONG_APP_SECRET_TEST = "YOUR_KONG_APP_SECRET_TEST";

    public static final String KONG_APP_VERSION_KEY = "X-App-Version";
    public static final String KONG_APP_ID_KEY = "X-App-Id";
    public static final String KONG_SIGNATURE_KEY = "X-Signature";
    public static final String KONG_PLATFORM_KEY = "X-Platform";
    public static final String KONG_PLATFORM_VALUE = "android";
    public static final String KONG_DEVICE_ID_KEY = "X-Device-Id";
    public static final String KONG_AGENCY_KEY = "X-Agency";
    /**
     * Agency is empty, so an empty X-Agency header is sent and nothing is added to the signed text
     * at its position.
     */
    public static final String KONG_AGENCY_VALUE = "";
    public static final String KONG_TIMESTAMP_KEY = "X-Timestamp";
    public static final String KONG_TOKEN_KEY = "X-Token";
    public static final String COOKIE_KEY = "Cookie";
    public static final String KONG_SSO_TOKEN_KEY = "x-chdsso-token";
    public static final String TAG = "kong_network_keeper";

    public static final String MEDIA_TYPE_APPLICATION = "application";
    public static final String MEDIA_SUBTYPE_JSON = "json";
    public static final String MEDIA_SUBTYPE_FORM = "x-www-form-urlencoded";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = buildSignedRequest(originalRequest);
        return chain.proceed(builder.build());
    }

    @NonNull
    private Request.Builder buildSignedRequest(@NonNull Request originalRequest) {
        Request.Builder builder = originalRequest.newBuilder();
        // The clock is read once so the signed text and the header carry the same millisecond
        // value.
        long timeStamp = System.currentTimeMillis();
        String signature = computeSignature(originalRequest, timeStamp);
        // The signature is computed from originalRequest before these headers are added, so they
        // never enter the signed text directly; the app ID, version and device ID they carry are
        // appended separately in computeSignature.
        addCommonHeaders(builder);
        builder.addHeader(KONG_TIMESTAMP_KEY, String.valueOf(timeStamp));
        builder.addHeader(KONG_SIGNATURE_KEY, signature);
        return builder;
    }

    private void addCommonHeaders(Request.Builder builder) {
        builder.addHeader(KONG_APP_ID_KEY, KONG_APP_ID);
        builder.addHeader(KONG_APP_VERSION_KEY, DeviceInfoManager.getInstance().getVersionName());
        builder.addHeader(KONG_DEVICE_ID_KEY, DeviceInfoManager.getInstance().getDeviceId());
        builder.addHeader(KONG_PLATFORM_KEY, KONG_PLATFORM_VALUE);
        builder.addHeader(KONG_AGENCY_KEY, KONG_AGENCY_VALUE);
        UserService userService = Common.getService(UserService.class);
        UserService.UserData userData = userService.getUserData();
        // A non-empty token is sent three ways: as X-Token, as x-chdsso-token and as a Cookie
        // formatted CHDSSO=<token>. A null or empty token sends none of them.
        if (!TextUtils.isEmpty(userData.token)) {
            builder.addHeader(KONG_TOKEN_KEY, userData.token);
            builder.addHeader(KONG_SSO_TOKEN_KEY, userData.token);
            builder.addHeader(COOKIE_KEY, String.format(Locale.CHINA, "CHDSSO=%s", userData.token));
        }
    }

    private String computeSignature(Request originalRequest, long timestamp) {
        // encodedPath keeps percent-escapes, e.g. /a%20b is signed as written and not decoded.
        String path = originalRequest.url().encodedPath();
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(KONG_APP_ID)
                .append(DeviceInfoManager.getInstance().getVersionName())
                .append(DeviceInfoManager.getInstance().getDeviceId())
                .append(KONG_PLATFORM_VALUE)
                .append(KONG_AGENCY_VALUE)
                .append(path);
        String requestMethod = originalRequest.method();
        // Methods other than GET and POST add no parameters, so only the fixed fields, the path
        // and the timestamp are signed for them.
        switch (requestMethod) {
            case GET_METHOD:
                appendGetParams(originalRequest, stringBuilder);
                break;
            case POST_METHOD:
                appendPostParams(originalRequest, stringBuilder);
                break;
        }
        stringBuilder.append(timestamp);
        String originalText = stringBuilder.toString();
        IDeveloperService developerService = Common.getService(IDeveloperService.class);
        // Either flag selects the test secret; e.g. debug mode off with debug audio on still signs
        // with KONG_APP_SECRET_TEST.
        boolean debug = developerService.isDebugMode() || developerService.isDebugAudioEnabled();
        String signature = HmacUtils.hmacSha256Hex(originalText, debug ? KONG_APP_SECRET_TEST : KONG_APP_SECRET);
        Log.d(TAG, "signature:" + signature);
        return signature;
    }

    /**
     * Joins entries as k=v with & between them, in the map's iteration order, and does no
     * encoding. Callers pass a TreeMap, so {b=2, a=1} becomes a=1&b=2.
     */
    private StringBuilder mapToQueryString(Map<String, String> decodedQueryParams) {
        final StringBuilder result = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = decodedQueryParams.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, String> param = iterator.next();
            result.append(param.getKey())
                    .append("=")
                    .append(param.getValue());
            if (iterator.hasNext()) {
                result.append("&");
            }
        }
        return result;
    }

    private void appendPostParams(@NonNull Request originalRequest, @NonNull StringBuilder stringBuilder) {
        RequestBody body = originalRequest.body();
        if (body != null) {
            try {
                // Bodies with no content type, or with types other than form-urlencoded and JSON
                // (for example multipart), add nothing to the signed text.
                if (body.contentType() != null) {
                    MediaType mediaType = body.contentType();
                    final String mediaTypeString = mediaType.type();
                    final String mediaSubtypeString = mediaType.subtype();
                    if (MEDIA_TYPE_APPLICATION.equals(mediaTypeString) && MEDIA_SUBTYPE_FORM.equals(mediaSubtypeString)) {
                        // Only an OkHttp FormBody is read here; a form-typed body of any other
                        // class adds nothing. name(i) and value(i) give decoded strings.
                        if (body instanceof FormBody) {
                            FormBody formBody = (FormBody) body;
                            // The TreeMap sorts keys and keeps the last value for a repeated name,
                            // so a=1&a=2 is signed as a=2.
                            final TreeMap<String, String> formMap = new TreeMap<>(String::compareTo);
                            for (int i = 0; i < formBody.size(); i++) {
                                formMap.put(formBody.name(i), formBody.value(i));
                            }
                            final StringBuilder formToString = mapToQueryString(formMap);
                            stringBuilder.append(formToString);
                        }
                    } else if (MEDIA_TYPE_APPLICATION.equals(mediaTypeString) && MEDIA_SUBTYPE_JSON.equals(mediaSubtypeString)) {
                        // JSON bodies are signed as their raw UTF-8 text, exactly as writeTo
                        // produces it.
                        stringBuilder.append(readBody(body));
                        Log.d(TAG, "appendData4PostMethod: " + stringBuilder.toString());
                    }
                }
            } catch (Exception e) {
                // Read failures are printed and not rethrown, so signing continues with the text
                // built so far.
                e.printStackTrace();
            }
        }
    }

    /**
     * Serialises the body into an in-memory okio Buffer and decodes it as UTF-8.
     */
    private static String readBody(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    private void appendGetParams(@NonNull Request originalRequest, @NonNull StringBuilder stringBuilder) {
        final HttpUrl httpUrl = originalRequest.url();
        String originalQuery = httpUrl.query();
        Log.d(TAG, "GET query:" + originalQuery);
        // A GET without a query signs only the fixed fields, the path and the timestamp.
        if (TextUtils.isEmpty(originalQuery)) {
            return;
        }

        // Values are the decoded forms, sorted by name. A parameter with no value (?flag) maps to
        // null and is appended as flag=null.
        final TreeMap<String, String> decodedQueryParams = new TreeMap<>(String::compareTo);
        for (int i = 0; i < httpUrl.querySize(); i++) {
            // The encodeQueryValue result only reaches the log; the map keeps the decoded value.
            Log.d(TAG, "appendData4GetMethod: " + encodeQueryValue(httpUrl.queryParameterValue(i)));
            decodedQueryParams.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
        }

        final StringBuilder queryToString = mapToQueryString(decodedQueryParams);

        Log.d(TAG, "GET stringBuilder result:" + queryToString);
        stringBuilder.append(queryToString);
    }

    /**
     * Percent-encodes each character on its own except ;/?:@=&, which pass through unchanged, then
     * turns + (URLEncoder's form of a space) into %20; e.g. "a b/c" becomes a%20b/c. A null input
     * returns null.
     */
    private String encodeQueryValue(String queryValue) {
        if (queryValue == null) {
            return null;
        }
        StringBuilder st = new StringBuilder("");
        for (int i = 0; i < queryValue.length(); i++) {
            String item = String.valueOf(queryValue.charAt(i));
            if (";/?:@=&".contains(item)) {
                st.append(item);
            } else {
                try {
                    st.append(URLEncoder.encode(item, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return st.toString().replace("+", "%20");
    }
}
