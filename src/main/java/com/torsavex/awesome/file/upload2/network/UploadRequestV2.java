/*
 * Holds one shared OkHttpClient for the upload service's own endpoints, with the signing
 * interceptor and 30-second timeouts, and supplies the endpoint paths, the environment-specific
 * base URL and a helper that turns parameter maps into a query string. Callers join getBaseUrl()
 * with a URL_PATH value, pass the result to buildUrlWithParams, and send the finished URL through
 * getClient().
 */
package com.torsavex.awesome.file.upload2.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.network.EnvironmentConfig;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class UploadRequestV2 {
    private final OkHttpClient client;

    private UploadRequestV2() {
        // Built once through the holder class, so every caller shares this client and its
        // connection pool, and every request it sends passes through UploadSignInterceptor.
        client = new OkHttpClient.Builder()
                .addInterceptor(new UploadSignInterceptor())
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The JVM initialises this holder on the first call to getInstance(), which creates the single
     * instance lazily and only once.
     */
    private static final class SingletonHolder {
        private static final UploadRequestV2 instance = new UploadRequestV2();

        static UploadRequestV2 get() {
            return instance;
        }
    }

    public static UploadRequestV2 getInstance() {
        return SingletonHolder.get();
    }

    public enum URL_PATH {
        // 展示图片
        SHOW_V2("/v2/show"),
        // 获取上传图片sign
        SIGN_V2("/v2/sign"),
        // 获取上传图片sign V3
        SIGN_V3("/v3/get_upload_sign"),
        // 上传图片callback
        UPLOAD_CALLBACK("/v2/uploadCallback"),
        // 上传图片回调bosStatus
        UPLOAD_BOS_Status("/v2/uploadBosStatus");
        public String path;

        URL_PATH(String path) {
            this.path = path;
        }
    }

    public static String buildUrl(@NonNull String host, Map<String, String> urlParams) {
        return buildUrlWithParams(host, urlParams, null);
    }

    /**
     * bodyParams also go into the query string, after urlParams. Entries of urlParams are added as
     * they are, while bodyParams entries with a null or empty value are skipped, so {redirect: "",
     * expire: "0"} adds only expire=0. When host cannot be parsed as an http or https URL, the
     * method returns an empty string.
     */
    public static String buildUrlWithParams(@NonNull String host, Map<String, String> urlParams, Map<String, String> bodyParams) {
        HttpUrl parseUrl = HttpUrl.parse(host);
        if (parseUrl == null) {
            return "";
        }
        HttpUrl.Builder urlBuilder = parseUrl.newBuilder();
        if (urlParams != null && !urlParams.isEmpty()) {
            for (String key : urlParams.keySet()) {
                urlBuilder.addQueryParameter(key, urlParams.get(key));
            }
        }
        if (bodyParams != null && !bodyParams.isEmpty()) {
            for (String key : bodyParams.keySet()) {
                Object value = bodyParams.get(key);
                if (value != null && !TextUtils.isEmpty(value.toString())) {
                    urlBuilder.addQueryParameter(key, bodyParams.get(key));
                }
            }
        }
        return urlBuilder.build().toString();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public String getBaseUrl() {
        // Any environment other than TEST, STAGE or PRE, including an unset one, falls through to
        // the production host.
        if (EnvironmentConfig.Environment.TEST == EnvironmentConfig.environment) {
            return "https://storage-test.example";
        } else if (EnvironmentConfig.Environment.STAGE == EnvironmentConfig.environment) {
            return "https://storage-stage.example";
        } else if (EnvironmentConfig.Environment.PRE == EnvironmentConfig.environment) {
            return "https://storage-preview.example";
        }
        return "https://storage.example";
    }
}
