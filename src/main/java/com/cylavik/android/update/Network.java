/*
 * Builds the Retrofit client used for update checks, plus the parameters sent with every request.
 * createRetrofit targets UpdateManager's baseUrl with a FastJson converter. Its OkHttp client is
 * built through OkHttp3Aspect, using a join point and closure assembled by hand.
 * RequestInterceptor appends app, device, screen and optional caller-supplied query parameters,
 * read from the static UpdateManager.requestParams when each request is sent, before
 * SignInterceptor runs. Api declares the single update-check endpoint.
 */
package com.cylavik.android.update;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.apmcapture.hook.OkHttp3Aspect;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.function.Supplier;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.SignInterceptor;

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
 * 网络相关
 *
 */
class Network {

    // 请求参数
    static final class RequestParams {
        /**
         * 应用id(必传)
         */
        String appId;
        /**
         * 线上产品id(必传)
         */
        String productId;
        /**
         * 应用原始渠道号(必传)
         */
        String oriVersion;
        /**
         * 设备id(必传)
         */
        String deviceId;
        /**
         * 灰度更新参数(可选)
         */
        String gapUpdate;
        /**
         * 选中城市(可选)
         */
        Supplier<String> selectCity;
        /**
         * 定位城市(可选)
         */
        Supplier<String> locationCity;
        /**
         * can参数(可选)
         */
        Supplier<String> canId;
        /**
         * cas参数(可选)
         */
        Supplier<String> casId;
        /**
         * 登录token(可选)
         */
        Supplier<String> token;
        /**
         * 当前登录帐号(可选)
         */
        Supplier<String> userId;
        /**
         * 用户自定义参数(可选)
         */
        Map<String, Supplier<String>> extras;
    }

    /**
     * Static description of the OkHttpClient.Builder.build call site. It is created once in the
     * static initializer and reused for every join point made in createHttpClient.
     */
    private static JoinPoint.StaticPart buildCallPart = null;

    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("Network.java", Network.class);
        buildCallPart = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 51);
    }

    /**
     * A new client and a new Retrofit instance are built on each call. baseUrl is read at that
     * moment, so it must already be set on UpdateManager.
     */
    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(UpdateManager.getInstance().baseUrl)
                .client(createHttpClient())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }

    public static OkHttpClient createHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so SignInterceptor sees the
        // URL after the update parameters have been appended.
        builder.addInterceptor(new RequestInterceptor());
        builder.addInterceptor(new SignInterceptor());
        // Join point for the build call, with the builder as its target. It is packed with the
        // builder so the aspect can run the real build through the closure.
        final JoinPoint joinPoint = Factory.makeJP(buildCallPart, null, builder);
        // The aspect receives the closure rather than a built client; the client returned here is
        // whatever injectEventListener produces from it.
        OkHttpClient client = (OkHttpClient) OkHttp3Aspect.getInstance().injectEventListener(new Network$AjcClosure1(new Object[]{builder, joinPoint}).linkClosureAndJoinPoint(16));
        return client;
    }

    /**
     * The plain build that Network$AjcClosure1.run calls; the joinPoint argument is not read here.
     */
    final static OkHttpClient buildClient(OkHttpClient.Builder builder, JoinPoint joinPoint) {
        return builder.build();
    }

    static final class RequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Parameters are rebuilt for each request, so the suppliers and the timestamp reflect
            // the moment the request is sent.
            Map<String, String> params = buildParams();
            HttpUrl.Builder builder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            // addQueryParameter appends, so a name already in the URL gains a second value rather
            // than being replaced.
            return chain.proceed(request.newBuilder().url(builder.build()).build());
        }

        private Map<String, String> buildParams() {
            Map<String, String> params = new ArrayMap<>();
            // requestParams is dereferenced directly, so it must be assigned before the first
            // request.
            params.put("appId", UpdateManager.requestParams.appId);
            params.put("productId", UpdateManager.requestParams.productId);
            params.put("oriVersion", UpdateManager.requestParams.oriVersion);
            params.put("versionCode", String.valueOf(PackageUtil.getVersionCode()));
            params.put("deviceId", UpdateManager.requestParams.deviceId);
            // Seconds rather than milliseconds; for example, 12345678 ms becomes 12345.
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("utype", "guid");

            // Width and height are joined by an upper-case X, e.g. 1080X2340.
            params.put("screenWh", String.format("%sX%s",ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()));
            params.put("dpi", String.valueOf(ScreenUtil.getDensityDpi()));
            params.put("osv", DeviceUtil.getOsVersion());
            params.put("osLevel", String.valueOf(DeviceUtil.getSdkInt()));
            params.put("model", DeviceUtil.getModel());
            params.put("manufacturer", DeviceUtil.getManufacturer());

            // 可选参数
            Utils.putOptional(params, "selectCity", UpdateManager.requestParams.selectCity);
            Utils.putOptional(params, "locationCity", UpdateManager.requestParams.locationCity);
            Utils.putOptional(params, "can", UpdateManager.requestParams.canId);
            Utils.putOptional(params, "cas", UpdateManager.requestParams.casId);
            Utils.putOptional(params, "token", UpdateManager.requestParams.token);
            Utils.putOptional(params, "userId", UpdateManager.requestParams.userId);

            // Caller extras are added after the built-in keys, and skipped entirely when the map
            // is null.
            if (UpdateManager.requestParams.extras != null) {
                for (Map.Entry<String, Supplier<String>> entry : UpdateManager.requestParams.extras.entrySet()) {
                    Utils.putOptional(params, entry.getKey(), entry.getValue());
                }
            }

            // 灰度
            Utils.putOptionalValue(params, "gapUpdate", UpdateManager.requestParams.gapUpdate);
            // gapUpdate is a plain String, so it goes through putOptionalValue instead of the
            // supplier-based putOptional.
            return params;
        }

    }

    /**
     * The path starts with '/', so Retrofit resolves it against the host of baseUrl and drops any
     * path that baseUrl carries.
     */
    public interface Api {

        @GET("/v2/cylavik/version/update")
        Call<Model<UpdateInfo>> checkVersion();

    }

}
