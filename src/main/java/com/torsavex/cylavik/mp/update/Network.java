/*
 * Builds the HTTP stack for the update check: createRetrofit pairs UpdateManager's base URL with a
 * new client and a fastjson converter, and Api declares the version update call. Each request
 * passes through RequestInterceptor, which appends app, device and user parameters from
 * UpdateManager.requestParams, and then through SignInterceptor. The client's build() goes through
 * the OkHttp3Aspect around advice, using a join point set up in the static initializer and a
 * closure that calls back into buildClient.
 */
package com.torsavex.cylavik.mp.update;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.apmcapture.hook.OkHttp3Aspect;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.function.Supplier;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.SignInterceptor;
import com.torsavex.cylavik.mp.api.AppUpdateService;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.http.GET;

/**
 * 网络连接
 */
class Network {

    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(UpdateManager.getInstance().baseUrl)
                .client(createHttpClient())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }

    public static OkHttpClient createHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            // Application interceptors run in the order added, so SignInterceptor sees the URL
            // after the common parameters are appended.
            builder.addInterceptor(new RequestInterceptor());
            builder.addInterceptor(new SignInterceptor());

            // Builds the join point for the build() call from the static part set in
            // initStaticParts, with the builder as its target.
            JoinPoint point = Factory.makeJP(methodCallPoint, null, builder);
            // The closure holds the builder and join point, and its run method calls buildClient
            // for the real build().
            OkHttp3Aspect aspect = OkHttp3Aspect.aspectOf();

            // build() is routed through the APM aspect
            return (OkHttpClient) aspect.aroundBuild(new Network$AjcClosure1(new Object[]{builder, point}).linkClosureAndJoinPoint(16));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public interface Api {
        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any path
         * in the base URL.
         */
        @GET("/v2/cylavik/version/update")
        Call<Model<AppUpdateService.UpdateInfo>> getVersionUpdate();
    }

    static final class RequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // addQueryParameter adds rather than replaces, so a key already in the original URL
            // would appear twice.
            Request origin = chain.request();
            Map<String, String> commonParams = buildCommParams();
            HttpUrl.Builder httpUrl = origin.url().newBuilder();
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                httpUrl.addQueryParameter(entry.getKey(), entry.getValue());
            }
            Request request = origin.newBuilder().url(httpUrl.build()).build();
            return chain.proceed(request);
        }

        /**
         * Built fresh for each request, so the timestamp and device values are taken at the time
         * of each call.
         */
        private Map<String, String> buildCommParams() {
            Map<String, String> commonParams = new ArrayMap<>();
            commonParams.put("appId", UpdateManager.requestParams.appId);
            commonParams.put("productId", UpdateManager.requestParams.productId);
            commonParams.put("oriVersion", UpdateManager.requestParams.oriVersion);
            commonParams.put("versionCode", String.valueOf(PackageUtil.getVersionCode()));
            commonParams.put("deviceId", UpdateManager.requestParams.deviceId);
            // Seconds, not milliseconds: 12,345,678 ms becomes "12345".
            commonParams.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            commonParams.put("utype", "guid");
            commonParams.put("screenWh", String.format("%sX%s", ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()));
            commonParams.put("dpi", String.valueOf(ScreenUtil.getDensityDpi()));
            commonParams.put("osv", DeviceUtil.getOsVersion());
            commonParams.put("osLevel", String.valueOf(DeviceUtil.getSdkInt()));
            commonParams.put("model", DeviceUtil.getModel());
            commonParams.put("manufacturer", DeviceUtil.getManufacturer());
            commonParams.put("sourceFrom", "app");

            // Supplier-backed values go through Utils.putSupplierParam, with the extra parameters
            // last among them, then gapUpdate goes through putParam.
            Utils.putSupplierParam(commonParams, "selectCity", UpdateManager.requestParams.selectCity);
            Utils.putSupplierParam(commonParams, "locationCity", UpdateManager.requestParams.locationCity);

            Utils.putSupplierParam(commonParams, "can", UpdateManager.requestParams.can);
            Utils.putSupplierParam(commonParams, "cas", UpdateManager.requestParams.cas);
            Utils.putSupplierParam(commonParams, "token", UpdateManager.requestParams.token);
            Utils.putSupplierParam(commonParams, "userId", UpdateManager.requestParams.userId);

            if (UpdateManager.requestParams.extraParams != null) {
                for (Map.Entry<String, Supplier<String>> item : UpdateManager.requestParams.extraParams.entrySet()) {
                    Utils.putSupplierParam(commonParams, item.getKey(), item.getValue());
                }
            }

            Utils.putParam(commonParams, "gapUpdate", UpdateManager.requestParams.gapUpdate);

            return commonParams;
        }
    }

    /**
     * Plain strings are fixed values, while the Supplier fields and extraParams are handed to
     * Utils.putSupplierParam on every request.
     */
    static final class RequestParams {
        String appId;
        String productId;
        String gapUpdate;
        String oriVersion;
        String deviceId;
        Supplier<String> selectCity;
        Supplier<String> locationCity;
        Supplier<String> can;
        Supplier<String> cas;
        Supplier<String> token;
        Supplier<String> userId;
        Map<String, Supplier<String>> extraParams;
    }

    /**
     * Declared above the static block, so its null initializer runs first and the block's
     * assignment is kept; moving the block above this line would leave the field null.
     */
    private static JoinPoint.StaticPart methodCallPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("Network.java", Network.class);
        // Describes a method-call join point for OkHttpClient.Builder.build returning
        // OkHttpClient, shared by every client built here.
        methodCallPoint = factory.makeSJP("method-call", factory.makeMethodSig("11", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 53);
    }

    /**
     * Performs the real build() when the closure runs.
     */
    static final OkHttpClient buildClient(OkHttpClient.Builder builder, JoinPoint joinPoint) {
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
