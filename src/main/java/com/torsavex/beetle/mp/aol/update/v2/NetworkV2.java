/*
 * Builds the HTTP stack for the version check: a Retrofit interface with one upgrade-check call,
 * an OkHttp client with 30-second timeouts, and an interceptor that adds device, app and user
 * query parameters to every request ahead of the sign interceptor. The parameters come from the
 * static UpdateV2Manager.REQUEST_PARAMS and are rebuilt on every request, so that object must be
 * filled before calls go out. createRetrofit reads the base URL from the UpdateV2Manager singleton
 * each time it runs.
 */
package com.torsavex.beetle.mp.aol.update.v2;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.common.base.function.Supplier;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.SignInterceptor;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.aol.update.Utils;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;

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

    // ==================== API ====================
    public interface Api {

        /**
         * The path starts with "/", so Retrofit resolves it against the root of the base URL's
         * host and drops any path segments in the base URL.
         */
        @GET("/cylavik/version/check_upgrade")
        Call<Model<IAppUpdateService.UpdateInfo>> checkUpgrade(@Query("upgrade_type") String upgradeType);
    }

    public static OkHttpClient createClient() {
        OkHttpClient.Builder apiHttpClient = new OkHttpClient.Builder();
        apiHttpClient.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Interceptors run in the order they are added, so the sign interceptor receives the URL
        // that already carries the appended parameters.
        apiHttpClient.addInterceptor(new RequestInterceptor());
        apiHttpClient.addInterceptor(new SignInterceptor());
        return apiHttpClient.build();
    }

    /**
     * Each call builds a new client and Retrofit instance; Retrofit's baseUrl throws if mV2Url is
     * not a valid http or https URL.
     */
    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(UpdateV2Manager.getInstance().mV2Url)
                .client(createClient())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }

    static final class RequestInterceptor implements Interceptor {

        private Map<String, String> buildParams() {
            // ArrayMap iterates in key-hash order rather than insertion order, so the query
            // parameters are appended in that order.
            Map<String, String> map = new ArrayMap<>();

            RequestParams r = UpdateV2Manager.REQUEST_PARAMS;

            map.put("deviceId", r.deviceId);
            map.put("app_id", r.appId);
            Utils.putIfSupplied(map, "user_id", r.userId);

            // The same original version value is sent under two keys.
            map.put("build_version", r.oriVersion);
            map.put("versionId", r.oriVersion);
            map.put("osv", DeviceUtil.getReleaseVersion());
            // For example, a 1080 by 2400 screen gives "1080X2400".
            map.put("screenWh", String.format("%sX%s", ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()));
            map.put("model", DeviceUtil.getModel());
            map.put("dpi", String.valueOf(ScreenUtil.getDensityDpi()));
            map.put("customerId", r.productId);
            map.put("net", DeviceInfoManager.getInstance().getNetType());
            map.put("platform", DeviceInfoManager.getInstance().getCpuAbi());
            map.put("versionCode", String.valueOf(PackageUtil.getVersionCode()));
            // Seconds since the epoch, because the milliseconds are divided by 1000 with integer
            // division.
            map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            map.put("osLevel", String.valueOf(DeviceUtil.getSdkVersion()));
            map.put("manufacturer", DeviceUtil.getManufacturer());
            map.put("sourceFrom", "app");
            Utils.putIfSupplied(map, "selectCity", r.selectCity);
            Utils.putIfSupplied(map, "locationCity", r.locationCity);
            Utils.putIfSupplied(map, "can", r.can);
            Utils.putIfSupplied(map, "cas", r.cas);
            Utils.putIfSupplied(map, "token", r.token);

            // Caller-defined entries are added after the fixed keys and go through the same
            // putIfSupplied call.
            Map<String, Supplier<String>> userDefined = r.userDefined;
            if (userDefined != null) {
                for (Map.Entry<String, Supplier<String>> entry : userDefined.entrySet()) {
                    Utils.putIfSupplied(map, entry.getKey(), entry.getValue());
                }
            }

            // Reads the same static object as r, through its full name.
            Utils.putIfNotEmpty(map, "gapUpdate", UpdateV2Manager.REQUEST_PARAMS.gapUpdate);

            return map;
        }

        // 将公共参数追加到请求 URL 上
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request req = chain.request();
            Map<String, String> map = buildParams();

            // addQueryParameter appends and does not replace, so parameters already in the
            // request, such as upgrade_type, stay alongside the added ones.
            HttpUrl.Builder b = req.url().newBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                b.addQueryParameter(entry.getKey(), entry.getValue());
            }

            Request newReq = req.newBuilder().url(b.build()).build();
            return chain.proceed(newReq);
        }
    }

    // note 此参数只在获取版本信息的接口中
    public static final class RequestParams {
        /**
         * Public, mutable fields that buildParams reads on every request: the plain String fields
         * directly, and the Supplier fields through putIfSupplied, so their values are taken at
         * request time.
         */
        public String productId;
        public String deviceId;
        public String appId;
        public Supplier<String> userId;
        public String oriVersion;

        public Supplier<String> selectCity;
        public Supplier<String> locationCity;
        public Supplier<String> can;
        public Supplier<String> cas;
        public Supplier<String> token;

        public Map<String, Supplier<String>> userDefined;

        public String gapUpdate;
    }
}
