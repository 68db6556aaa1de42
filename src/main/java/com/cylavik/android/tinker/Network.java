/*
 * Builds the Retrofit client for the patch-update endpoint. Every request passes through
 * RequestInterceptor, which appends device and app query parameters read from the static
 * TinkerManager.requestParams at request time, and then through SignInterceptor. Responses are
 * parsed by fastjson into Model wrappers, and connect, read and write timeouts are each 30
 * seconds.
 */
package com.cylavik.android.tinker;

import android.support.v4.util.ArrayMap;

import com.cylavik.android.network.Model;
import com.cylavik.android.network.SignInterceptor;

import common.utils.DeviceUtils;
import common.utils.VersionUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.http.GET;

class Network {
    /**
     * A new Retrofit and a new OkHttpClient are built on each call, so nothing is shared between
     * requests.
     */
    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl("https://mobile.example")
                .client(createHttpClient())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }

    public static OkHttpClient createHttpClient() {
        final OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
        b.addInterceptor(new RequestInterceptor());
        // Application interceptors run in the order they are added, so SignInterceptor receives
        // the URL that already carries the parameters RequestInterceptor appended.
        b.addInterceptor(new SignInterceptor());

        return b.build();
    }

    public interface Api {
        /**
         * Takes no arguments; every query parameter comes from RequestInterceptor.
         */
        @GET("/v2/vendor/hotfix/update")
        Call<Model<PatchInfo>> fetchPatchInfo();
    }

    final static class RequestInterceptor implements Interceptor{

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Map<String, String> params = buildParams();
            // Parameters go on top of any query already in the URL; addQueryParameter appends
            // rather than replaces, so a key already present would appear twice.
            final HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }

            Request r = request.newBuilder().url(url.build()).build();

            return chain.proceed(r);
        }

        /**
         * 构造 get 请求参数
         */
        private Map<String, String> buildParams() {
            final Map<String, String> params = new ArrayMap<>();

            params.put("appId", TinkerManager.requestParams.appId);
            params.put("productId", TinkerManager.requestParams.productId);
            params.put("version", TinkerManager.requestParams.version);
            params.put("versionCode", String.valueOf(VersionUtils.getVersionCode()));

            params.put("deviceId", TinkerManager.requestParams.deviceId);
            // Unix time in seconds, for example 12345678 ms becomes "12345".
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));

            params.put("utype", "guid");
            // Width and height joined by an uppercase X, so 1080 and 1920 give "1080X1920".
            params.put("screenWh", String.format("%sX%s", DeviceUtils.getScreenWidth(), DeviceUtils.getScreenHeight()));
            params.put("dpi", String.valueOf(DeviceUtils.getDensityDpi()));
            params.put("osv", DeviceUtils.getOsVersion());
            params.put("osLevel", String.valueOf(DeviceUtils.getSdkInt()));
            params.put("model", DeviceUtils.getModel());
            params.put("manufacturer", DeviceUtils.getManufacturer());

            // The optional values go through Utils.putIfNotEmpty instead of put, unlike the
            // required ones above, which are put even when null.
            Utils.putIfNotEmpty(params, "selectCity", TinkerManager.requestParams.selectCity);
            Utils.putIfNotEmpty(params, "locationCity", TinkerManager.requestParams.locationCity);
            Utils.putIfNotEmpty(params, "can", TinkerManager.requestParams.can);
            Utils.putIfNotEmpty(params, "cas", TinkerManager.requestParams.cas);
            Utils.putIfNotEmpty(params, "token", TinkerManager.requestParams.token);
            Utils.putIfNotEmpty(params, "userId", TinkerManager.requestParams.userId);
            Utils.putIfNotEmpty(params, "gapUpdate", TinkerManager.requestParams.gapUpdate);

            return params;
        }
    }

    /**
     * Mutable holder read field by field by buildParams on every request;
     * TinkerPatchDownloadService also checks the first four fields for emptiness before it
     * fetches.
     */
    final static class RequestParams {
        String appId;
        String productId;
        String version;
        String deviceId;

        /**
         * 以下可选参数
         */
        String selectCity;
        String locationCity;
        String can;
        String cas;
        String token;
        String userId;
        String gapUpdate;
    }
}
