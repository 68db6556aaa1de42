/*
 * Builds the Retrofit client for the upgrade check. Every request passes through an interceptor
 * that adds device, app and user query parameters read from UpdateV2Manager.requestParams. The
 * signing interceptor runs after that. Supplier fields in RequestParams are read again for each
 * request, so their values can change between calls. requestParams must be assigned before the
 * first request is made.
 */
package com.torsavex.cylavik.mp.update.v2;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.function.Supplier;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.SignInterceptor;
import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.cylavik.mp.update.Utils;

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
import retrofit2.http.Query;

public class NetworkV2 {
    public static final class RequestParams {
        public String buildVersion;
        public String deviceId;
        public String appId;
        /**
         * Supplier fields are called on every request; a null supplier or an empty result leaves
         * the parameter out, while plain String fields are always sent.
         */
        public Supplier<String> userId;
        public String customerId;
        public Supplier<String> selectCity;
        public Supplier<String> locationCity;
        public Supplier<String> can;
        public Supplier<String> cas;
        public Supplier<String> token;
        public String gapUpdate;
        public Map<String, Supplier<String>> extraParams;
    }

    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 30 seconds; a new client is built on each
        // createRetrofit call.
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(new RequestInterceptor());
        // OkHttp runs application interceptors in the order they are added, so the signing
        // interceptor receives the request with the parameters already attached.
        httpClientBuilder.addInterceptor(new SignInterceptor());

        return httpClientBuilder.build();
    }

    static final class RequestInterceptor implements Interceptor {
        private Map<String, String> buildParams() {
            Map<String, String> map = new ArrayMap<>();
            // Read on every request, so it must be non-null by the first call.
            final RequestParams requestParams = UpdateV2Manager.requestParams;
            map.put("deviceId", requestParams.deviceId);
            map.put("app_id", requestParams.appId);
            Utils.putOptional(map, "user_id", requestParams.userId);
            map.put("build_version", requestParams.buildVersion);
            // The same build version is sent under two names, build_version and versionId.
            map.put("versionId", requestParams.buildVersion);
            map.put("osv", DeviceUtil.getOsVersion());
            map.put("screenWh", String.format("%sX%s", ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()));
            map.put("model", DeviceUtil.getModel());
            map.put("dpi", String.valueOf(ScreenUtil.getDensityDpi()));
            map.put("customerId", requestParams.customerId);
            map.put("net", DeviceInfoManager.getInstance().getNetworkType());
            map.put("platform", DeviceInfoManager.getInstance().getPlatform());
            map.put("versionCode", String.valueOf(PackageUtil.getVersionCode()));
            // Unix time in seconds.
            map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            map.put("osLevel", String.valueOf(DeviceUtil.getOsLevel()));
            map.put("manufacturer", DeviceUtil.getManufacturer());
            map.put("sourceFrom", "app");
            Utils.putOptional(map, "selectCity", requestParams.selectCity);
            Utils.putOptional(map, "locationCity", requestParams.locationCity);
            Utils.putOptional(map, "can", requestParams.can);
            Utils.putOptional(map, "cas", requestParams.cas);
            Utils.putOptional(map, "token", requestParams.token);
            // Extra entries are added after the fixed ones, so a key such as "token" with a
            // non-empty value replaces the earlier entry of that name.
            if (requestParams.extraParams != null) {
                for (Map.Entry<String, Supplier<String>> entry : requestParams.extraParams.entrySet()) {
                    Utils.putOptional(map, entry.getKey(), entry.getValue());
                }
            }
            Utils.putIfNotEmpty(map, "gapUpdate", UpdateV2Manager.requestParams.gapUpdate);
            return map;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Parameters are added to whatever query the request already has; a name already
            // present gets a second value rather than being replaced.
            Map<String, String> extraParams = buildParams();

            HttpUrl httpUrl = request.url();
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
        }
    }

    /**
     * Because the Api path starts with "/", Retrofit resolves it against the host of baseUrl and
     * drops any path that baseUrl holds.
     */
    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(UpdateV2Manager.getInstance().baseUrl)
                .client(createHttpClient())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }

    public interface Api {
        /**
         * The response body is parsed by the FastJson converter into a Model wrapping the update
         * info; the interceptor adds all other query parameters.
         */
        @GET("/cylavik/version/check_upgrade")
        Call<Model<AppUpdateService.UpdateInfo>> checkUpgrade(@Query("upgrade_type") String upgradeType);
    }
}
