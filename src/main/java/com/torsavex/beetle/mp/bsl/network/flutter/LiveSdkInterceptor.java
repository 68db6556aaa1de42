/*
 * Signs each request and attaches identifying headers for the live SDK backend. The constructor
 * snapshots device, network, user and IM values into commonParams, and these stay fixed for the
 * interceptor's lifetime. For each request it merges form fields and query parameters into one map
 * and passes it to SignUtils.sign. It then appends the resulting appKey, nonce, timestamp and
 * signature as query parameters. Finally it adds a fresh request id, the stored headers and the
 * common parameters as escaped headers, and logs the original URL with that id.
 */
package com.torsavex.beetle.mp.bsl.network.flutter;

import android.util.Log;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.sensitive.SensitiveDataGetter;
import com.torsavex.beetle.mp.bsl.network.util.SignUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LiveSdkInterceptor implements Interceptor {

    /**
     * Shared across requests and empty at first. The first call replaces it with a HashMap holding
     * only http_x_request_id, and every call after that overwrites that id.
     */
    protected Map<String, String> headers = new ConcurrentHashMap<>();
    private Map<String, String> commonParams = new HashMap<>();

    public LiveSdkInterceptor() {
        initCommonParams();
    }

    private String escapeUnicode(String input) {
        StringBuffer b = new StringBuffer();
        int len = input.length();
        for (int i = 0; i < len; ++i) {
            char c = input.charAt(i);
            int ci = 0xffff & c;
            if (ci < 32 || ci >= 127) {
                b.append(String.format("\\u%04x", ci));
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    private String getOsType() {
        return "Android " + DeviceInfoManager.getInstance().getSystemVersion();
    }

    /**
     * Runs once, from the constructor. RequestId is therefore generated once and reused on every
     * request, unlike http_x_request_id.
     */
    private void initCommonParams() {
        commonParams.clear();
        commonParams.put("guid", DeviceInfoManager.getInstance().getDeviceId());
        commonParams.put("network", SensitiveDataGetter.getInstance().getNetworkType());
        commonParams.put("userId", Common.getService(IUserService.class).getUserInfo().chdUserId);
        commonParams.put("ostype", getOsType());
        commonParams.put("RequestId", UUID.randomUUID().toString().replaceAll("-", ""));

        int unReadCount = Common.getService(IIMService.class).getUnreadCount();
        commonParams.put("liveAppId", String.valueOf(unReadCount));
        commonParams.put("appVersion", PackageUtil.getVersionName());
        commonParams.put("imUid", Common.getService(IIMService.class).getConversationId());
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        RequestBody body = request.body();

        Map<String, Object> tokenParams = new HashMap<>();
        HashMap<String, String> signParams = new HashMap<>();
        // Only a FormBody is read. JSON or multipart bodies contribute nothing to the signature.
        if (body instanceof FormBody) {
            for (int i = 0; i < ((FormBody) body).size(); i++) {
                String name = ((FormBody) body).encodedName(i);
                String value = ((FormBody) body).encodedValue(i);
                if (value != null) {
                    // encodedValue is percent-encoded, so it is decoded here to match the decoded
                    // query values below. URLDecoder also turns + into a space. Names stay
                    // encoded.
                    value = URLDecoder.decode(value, "UTF-8");
                    tokenParams.put(name, value);
                }
            }
        }
        // Query values are put after form values, so they override a form field with the same
        // name.
        for (int i = 0; i < url.querySize(); i++) {
            String name = url.queryParameterName(i);
            String value = url.queryParameterValue(i);
            if (value != null) {
                tokenParams.put(name, value);
            }
        }

        // The block below reads appKey, nonce, timestamp and signature back out of this map after
        // signing.
        SignUtils.sign(tokenParams, "YOUR_APP_KEY", "YOUR_APP_SECRET");
        HttpUrl signedUrl = url;
        // If any of the four entries is missing, toString throws and the catch prints it. The
        // request then goes out with the unsigned URL.
        try {
            signedUrl = url.newBuilder().addQueryParameter("appKey", tokenParams.get("appKey").toString())
                    .addQueryParameter("nonce", tokenParams.get("nonce").toString())
                    .addQueryParameter("timestamp", tokenParams.get("timestamp").toString())
                    .addQueryParameter("signature", tokenParams.get("signature").toString())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Request.Builder requestBuilder = request.newBuilder();

        try {
            // Both branches put a new http_x_request_id and copy every stored header. The first
            // branch also swaps an empty or null map for a new HashMap first.
            if (headers == null || headers.isEmpty()) {
                headers = new HashMap<>();
                headers.put("http_x_request_id", SignUtils.randomUuid());
                Iterator<String> it = headers.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = headers.get(key);
                    requestBuilder.addHeader(key, (value == null ? "" : escapeUnicode(value)));
                }
            } else {
                headers.put("http_x_request_id", SignUtils.randomUuid());
                Iterator<String> it = headers.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = headers.get(key);
                    requestBuilder.addHeader(key, (value == null ? "" : escapeUnicode(value)));
                }
            }
            // Common parameters are sent as headers, not query parameters. Each value is escaped,
            // and a null value becomes an empty header.
            if (commonParams != null && !commonParams.isEmpty()) {
                Iterator<String> it = commonParams.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = commonParams.get(key);
                    requestBuilder.addHeader(key, (value == null ? "" : escapeUnicode(value)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // signedUrl is still the original URL when signing failed above.
        Request newRequest = requestBuilder.url(signedUrl).build();
        String requestId = headers.get("http_x_request_id");
        // Logs the original unsigned URL, not signedUrl.
        Log.i("VideoLookHttpManager", "url=" + url.uri() + " \uff0c http_x_request_id=" + requestId);
        return chain.proceed(newRequest);
    }
}
