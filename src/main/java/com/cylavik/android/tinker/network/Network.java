/*
 * Builds the Retrofit client used to ask the hotfix endpoint whether a patch is available.
 * createRetrofit pairs a FastJson converter with an OkHttp client whose RequestInterceptor appends
 * app, device and user fields from RequestParams as query parameters to every request, followed by
 * SignInterceptor. Callers then create Network.Api from the returned Retrofit and call
 * checkUpdate, which yields a Model wrapping PatchInfo.
 */
package com.cylavik.android.tinker.network;

import android.support.v4.util.ArrayMap;

import com.cylavik.android.network.Model;
import com.cylavik.android.network.SignInterceptor;
import com.cylavik.android.tinker.network.model.PatchInfo;
import com.cylavik.android.tinker.util.TinkerUtils;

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

public class Network {

    /**
     * Each call builds a new client bound to the given params; the interceptor keeps a reference
     * to the params object and reads its fields at request time.
     */
    public static Retrofit createRetrofit(RequestParams params) {
        return new Retrofit.Builder()
                .baseUrl("https://hotfix.example")
                .client(createClient(params))
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }

    public static OkHttpClient createClient(RequestParams params) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so SignInterceptor sees the request
        // after these query parameters are already on the URL.
        builder.addInterceptor(new RequestInterceptor(params));
        builder.addInterceptor(new SignInterceptor());
        return buildOkHttpClient(builder);
    }

    private static OkHttpClient buildOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    static final class RequestInterceptor implements Interceptor {

        private RequestParams params;

        public RequestInterceptor(RequestParams params) {
            this.params = params;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The map is rebuilt on every request, so the timestamp and any changed params fields
            // are current for each call.
            Map<String, String> requestParams = buildQueryParams();
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                // addQueryParameter appends rather than replaces, so a key already present in the
                // URL would appear twice.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            request = request.newBuilder().url(urlBuilder.build()).build();
            return chain.proceed(request);
        }

        private Map<String, String> buildQueryParams() {
            Map<String, String> map = new ArrayMap<>();
            map.put("appId", params.appId);
            map.put("productId", params.productId);
            map.put("version", params.oriVersion);
            map.put("versionCode", String.valueOf(VersionUtils.getVersionCode()));
            map.put("deviceId", params.deviceId);
            // Seconds since the epoch: for example 12345678 ms becomes "12345" after integer
            // division.
            map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            map.put("utype", "guid");
            // Width then height joined by a capital X, for example 1080 and 1920 give "1080X1920".
            map.put("screenWh", String.format("%sX%s", DeviceUtils.getScreenWidth(), DeviceUtils.getScreenHeight()));
            map.put("dpi", String.valueOf(DeviceUtils.getDensityDpi()));
            map.put("osv", DeviceUtils.getReleaseVersion());
            map.put("osLevel", String.valueOf(DeviceUtils.getSdkInt()));
            map.put("model", DeviceUtils.getModel());
            map.put("manufacturer", DeviceUtils.getManufacturer());
            // The remaining optional fields go through TinkerUtils.putParam instead of a direct
            // map.put.
            TinkerUtils.putParam(map, "selectCity", params.selectCity);
            TinkerUtils.putParam(map, "locationCity", params.locationCity);
            TinkerUtils.putParam(map, "can", params.can);
            TinkerUtils.putParam(map, "cas", params.cas);
            TinkerUtils.putParam(map, "token", params.token);
            TinkerUtils.putParam(map, "userId", params.userId);
            TinkerUtils.putParam(map, "gapUpdate", params.gapUpdate);
            return map;
        }
    }

    public interface Api {
        @GET("/v2/app/hotfix/update")
        Call<Model<PatchInfo>> checkUpdate();
    }

}
