/*
 * Builds the OkHttp clients that the app's Dagger graph injects. Most start from a fresh builder
 * with 30-second timeouts and then add a choice of interceptors and DNS; several others are taken
 * as they are from the shared network module. The legacy clients add RequestInterceptor, which
 * adds common query parameters and device headers, and then the default sign interceptor. The
 * newer hosts add NewRequestInterceptor and then SignInterceptor(2). OkHttp runs application
 * interceptors in the order they are added, so signing sees a request that already has its
 * parameters and headers, while the image client instead times each load and reports oversized
 * GIFs.
 */
package com.oblalor.android.network.retrofit;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.network.SignInterceptor;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.retrofit.interceptor.NewRequestInterceptor;
import com.oblalor.android.service.UserIdentityService;
import com.oblalor.android.statistic.track.app.ImageLoadCostMonitorTrack;
import com.torsavex.cylavik.bls.common.base.network.utils.HttpsUtils;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.SentryTrack;
import com.meituan.android.walle.WalleChannelReader;

import dagger.Provides;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@dagger.Module
public final class OkHttpClientModule {

    /**
     * Holds only static providers, so it is never instantiated.
     */
    private OkHttpClientModule() {
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClient() {
        // Each provider starts from a new builder, so every client gets its own connection pool
        // and dispatcher, and the order of the calls below fixes the interceptor order.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyTimeouts(builder);
        addRequestInterceptor(builder);
        // Added after the request interceptor, so the sign interceptor receives a request that
        // already carries the common parameters and headers.
        addSignInterceptor(builder);
        // Replaces OkHttp's system DNS lookup with TecentHttpDns; the NoDns client below differs
        // from this one only by skipping this step.
        addHttpDns(builder);
        return buildOkHttpClient(builder);
    }

    static final OkHttpClient buildOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientNoDns() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyTimeouts(builder);
        addRequestInterceptor(builder);
        addSignInterceptor(builder);
        // With no dns call on the builder, OkHttp falls back to its default system resolver for
        // this client.
        return buildOkHttpClientNoDns(builder);
    }

    static final OkHttpClient buildOkHttpClientNoDns(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientNewCylavik() {
        // The NewCylavik, CylavikCloud, UserCenter and GzIm clients are configured the same way
        // but remain separate instances, so a change to this pipeline has to be made in all four
        // providers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyTimeouts(builder);
        addNewRequestInterceptor(builder);
        // Built with the argument 2 rather than the no-argument form used by the legacy clients;
        // it runs after NewRequestInterceptor for the same ordering reason.
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return buildOkHttpClientNewCylavik(builder);
    }

    static final OkHttpClient buildOkHttpClientNewCylavik(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientCylavikCloud() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return buildOkHttpClientCylavikCloud(builder);
    }

    static final OkHttpClient buildOkHttpClientCylavikCloud(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientUserCenter() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return buildOkHttpClientUserCenter(builder);
    }

    static final OkHttpClient buildOkHttpClientUserCenter(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientGzIm() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return buildOkHttpClientGzIm(builder);
    }

    static final OkHttpClient buildOkHttpClientGzIm(OkHttpClient.Builder builder) {
        return builder.build();
    }

    /**
     * The next clients are the ones the shared network module builds for the same hosts, so they
     * carry that module's interceptors for those hosts.
     */
    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientIMCard() {
        // The shared module's provider decides the construction, timeouts and DNS of this client;
        // nothing is added here.
        return com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule.provideOkHttpClientIMCard();
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientIMLive() {
        return com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule.provideOkHttpClientIMLive();
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientKong() {
        return com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule.provideOkHttpClientKong();
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientMessageCenter() {
        return com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule.provideOkHttpClientMessageCenter();
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientRtcLive() {
        return com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule.provideOkHttpClientRtcLive();
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientUserBusiness() {
        return com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule.provideOkHttpClientUserBusiness();
    }

    /**
     * Business client, the same as provideOkHttpClientUserBusiness.
     */
    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientGzBusiness() {
        // Calls the UserBusiness provider, so any change to that shared provider changes both this
        // client and provideOkHttpClientUserBusiness.
        return com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule.provideOkHttpClientUserBusiness();
    }

    /**
     * WX client: the shared module builds it with its interceptors only.
     */
    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientWX() {
        return com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule.provideOkHttpClientInterceptorsOnly();
    }

    /**
     * Message center client, the same as provideOkHttpClientMessageCenter.
     */
    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientGzMsg() {
        // Calls the MessageCenter provider, so both names follow any change made to it.
        return com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule.provideOkHttpClientMessageCenter();
    }

    /**
     * Chat live client, the same as provideOkHttpClientIMLive.
     */
    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientGzImLive() {
        // Calls the IMLive provider, so both names follow any change made to it.
        return com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule.provideOkHttpClientIMLive();
    }

    @Provides
    @Singleton
    @Named
    public static OkHttpClient provideOkHttpClientFresco() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // This client gets no request, sign or HttpDns interceptors; image loads go through the
        // timing interceptor, the default DNS and the SSL setup below.
        builder.addInterceptor(new FrescoTimeInterceptor());
        applyTimeouts(builder);
        applySslConfig(builder);
        return buildOkHttpClientFresco(builder);
    }

    static final OkHttpClient buildOkHttpClientFresco(OkHttpClient.Builder builder) {
        return builder.build();
    }

    private static void applyTimeouts(OkHttpClient.Builder builder) {
        // Connect, read and write each get 30 seconds; OkHttp applies the read and write limits to
        // each socket operation, not to the whole call.
        builder.connectTimeout(30L,
                TimeUnit.SECONDS)
                .readTimeout(30L,
                        TimeUnit.SECONDS)
                .writeTimeout(30L,
                        TimeUnit.SECONDS);
    }

    public static void applySslConfig(OkHttpClient.Builder builder) {
        // Passes null for all three HttpsUtils arguments and installs the socket factory and trust
        // manager that call returns, which OkHttp needs as a pair.
        HttpsUtils.SSLParams params = HttpsUtils.getSslSocketFactory(null, null, null);
        builder.sslSocketFactory(params.sSLSocketFactory, params.trustManager);
        // Uses the platform's default verifier, so certificates are still checked against the
        // requested host name.
        builder.hostnameVerifier(createHostnameVerifier());
    }

    private static HostnameVerifier createHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    private static void addNewRequestInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new NewRequestInterceptor());
    }

    private static void addRequestInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new RequestInterceptor());
    }

    private static void addSignInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new SignInterceptor());
    }

    private static void addHttpDns(OkHttpClient.Builder builder) {
        builder.dns(new TecentHttpDns());
    }

    /**
     * 构建请求头 User-Agent
     *
     * @return User-Agent字符串
     */
    public static String getUserAgent() {
        // Example: version name 5.2.0, release 10 and density 440 give
        // c_android/5.2.0(Android;10;dpi/440); RequestInterceptor sends this string as the
        // User-Agent header.
        return "c_android/" + PackageUtil.getVersionName() + "(Android;" + DeviceUtil.getReleaseVersion() + ";dpi/" + ScreenUtil.getDensityDpi() + ")";
    }

    /**
     * 监听 Fresco 图片加载耗时
     */
    public static final class FrescoTimeInterceptor implements Interceptor {
        private Response trackImageLoad(Chain chain) throws IOException {

            Request request = chain.request();
            String url = request.url().toString();

            // uptimeMillis is monotonic, so wall-clock changes cannot skew the duration; the
            // timing ends when proceed returns with the headers, so the body download, which
            // happens later when the body is read, is not included.
            long startTime = SystemClock.uptimeMillis();
            Response response = chain.proceed(request);
            long endTime = SystemClock.uptimeMillis();
            long duration = endTime - startTime;

            // contentLength is -1 when the server sends no length, so such responses are reported
            // with size -1 and never pass the GIF size check.
            long size = response.body().contentLength();
            //上报图片加载耗时
            if (duration <= 10 * 60 * 1000 && duration > 0) {
                ImageLoadCostMonitorTrack track = new ImageLoadCostMonitorTrack(url, duration, size);
                track.asyncCommit();
            }
            // Any URL containing gif anywhere, path or query, counts as a GIF; above 500 * 1024 =
            // 512000 bytes a Sentry event carries the URL and size.
            if (url.contains("gif")) {
                LogHelper.debug("gif %s size %s", url, size);
                if (size > 500 * 1024) {
                    Map<String, String> argMap = new ArrayMap<>();
                    argMap.put("url", url);
                    argMap.put("size", String.valueOf(size));
                    SentryTrack.trackEvent("GIF过大", "img", argMap);
                }
            }
            return response;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Non-IO exceptions from the tracking code are wrapped in an IOException with the
            // original as cause, so the failure reaches the call's normal error path instead of
            // escaping the chain unchecked.
            try {
                return trackImageLoad(chain);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                IOException ioException = new IOException("Exception in connect");
                ioException.initCause(e);
                throw ioException;
            }
        }

    }

    /**
     * 请求拦截器 - 添加公共参数和请求头
     */
    static final class RequestInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request request = null;
            // A failure while adding parameters or headers is reported and the request then goes
            // out unchanged, so a broken helper weakens the request rather than failing it.
            try {
                // 添加公共URL参数
                request = addUrlParams(originalRequest);
                // 添加请求头
                request = addHeaders(request);
            } catch (Exception e) {
                // The report has its own try so that a failure while tracking cannot stop the
                // fallback.
                try {
                    // 异常上报
                    Map<String, String> args = new ArrayMap<>();
                    args.put("message", e.getMessage());
                    SentryTrack.trackEvent("RequestInterceptor异常", "okhttp", args);
                } catch (Exception ignored) {
                }
                // The reset is needed because addUrlParams may have succeeded before addHeaders
                // threw; without it, a request with the parameters but none of the headers would
                // be sent.
                request = null;
            }
            return chain.proceed(request != null ? request : originalRequest);
        }

        /**
         * 添加公共URL参数到请求
         *
         * @param request 原始请求
         * @return 添加了公共参数的新请求
         */
        private Request addUrlParams(Request request) {
            // addQueryParameter appends rather than replaces, so a URL that already has appid=1
            // ends up with two appid values; the order of the added parameters follows the HashMap
            // and is unspecified.
            Map<String, String> mapParams = new HashMap<>();
            mapParams.putAll(buildCommonParams());

            HttpUrl.Builder newBuilder = request.url().newBuilder();
            for (String urlKey : mapParams.keySet()) {
                newBuilder.addQueryParameter(urlKey, mapParams.get(urlKey));
            }
            return request.newBuilder().url(newBuilder.build()).build();
        }

        /**
         * 添加请求头到请求
         *
         * @param request 原始请求
         * @return 添加了请求头的新请求
         */
        private Request addHeaders(Request request) {
            // Only POST gets the chunked Transfer-Encoding header, and the method comparison is
            // case-sensitive.
            boolean isPost = "POST".equals(request.method());
            Map<String, String> headerMap = buildHeaders(isPost);
            Iterator<String> headerKeys = headerMap.keySet().iterator();
            Request.Builder reqBuilder = request.newBuilder();
            while (headerKeys.hasNext()) {
                String headerKey = headerKeys.next();
                // Only values accepted by Utils.isAsciiPrintable are set, because OkHttp's
                // header() throws on non-ASCII values; such a throw would send the request through
                // the fallback with none of the added parameters or headers.
                if (Utils.isAsciiPrintable(headerMap.get(headerKey))) {
                    // header() replaces any existing value of the same name, so these common
                    // headers override the ones the caller set.
                    reqBuilder.header(headerKey, headerMap.get(headerKey));
                }
            }

            return reqBuilder.build();
        }

        /**
         * 构建请求头
         *
         * @param needTransportEncoding 是否需要添加 Transfer-Encoding: chunked
         * @return 请求头 Map
         */
        private Map<String, String> buildHeaders(boolean needTransportEncoding) {
            // 基础头信息
            HashMap<String, String> headerMap = new HashMap<>();
            // The version and customer values are each sent twice, under a plain name and under an
            // X-Ganji-prefixed name.
            headerMap.put("versionId", PackageUtil.getVersionName());
            headerMap.put("model", DeviceUtil.getModel());
            headerMap.put("contentformat", "json2");
            headerMap.put("CustomerId", "879");
            headerMap.put("GjData-Version", "1.0");

            headerMap.put("X-Ganji-Agency", Common.getInstance().getService(ChannelService.class).getChannel());
            headerMap.put("X-Ganji-VersionId", PackageUtil.getVersionName());
            headerMap.put("X-Ganji-CustomerId", "879");
            headerMap.put("X-Ganji-token", Common.getInstance().getService(UserService.class).getUserInfo().token);

            // The value read for the key environment is sent only when it is non-empty, so builds
            // without that value send no environment header at all.
            String environment = WalleChannelReader.b(Common.getInstance().getAppContext(), "environment");
            if (!TextUtils.isEmpty(environment)) {
                headerMap.put("environment", environment);
            }

            // POST 请求添加 Transfer-Encoding
            if (needTransportEncoding) {
                headerMap.put("Transfer-Encoding", "chunked");
            }
            headerMap.put("User-Agent", getUserAgent());
            return headerMap;
        }

        /**
         * 构建公共参数 Map
         *
         * @return 公共参数 Map
         */
        private Map<String, String> buildCommonParams() {
            // Later puts overwrite earlier ones in this order: fixed fields, channel params,
            // channel extras, then city, location and token. For example, a channel param named
            // model would replace the device model set above.
            Map<String, String> params = new HashMap<>();

            // 应用信息
            params.put("appid", String.valueOf(GlobalConfig.appId));
            params.put("customerId", "879");
            params.put("deviceId", PhoneInfoHelper.deviceId);

            // 屏幕信息
            params.put("dpi", ScreenUtil.getDensityDpi() + "");
            params.put("screenWH", ScreenUtil.getScreenWidth() + "X" + ScreenUtil.getScreenHeight());

            // 设备信息
            params.put("osv", DeviceUtil.getReleaseVersion() + "");
            params.put("model", DeviceUtil.getModel());
            params.put("platform", TextUtils.isEmpty(Build.CPU_ABI) ? "unknown" : Build.CPU_ABI);
            params.put("versionId", PackageUtil.getVersionName());

            // 用户身份
            if (!TextUtils.isEmpty(UserIdentityService.getInstance().getUserId())) {
                params.put("identity", UserIdentityService.getInstance().getUserId());
            }

            // 渠道参数
            Map<String, String> extraMap = Common.getInstance()
                    .getService(ChannelService.class)
                    .getChannelParams();
            // Null or empty channel maps are skipped, and empty keys are filtered both here and
            // again in putIfNotEmpty.
            if (null != extraMap && extraMap.size() > 0) {
                for (String key : extraMap.keySet()) {
                    if (!TextUtils.isEmpty(key)) {
                        putIfNotEmpty(params, key, extraMap.get(key));
                    }
                }
            }
            Map<String, String> channelExtras = Common.getInstance()
                    .getService(ChannelService.class)
                    .getChannelExtras();
            if (channelExtras != null && channelExtras.size() > 0) {
                for (Map.Entry<String, String> entry : channelExtras.entrySet()) {
                    putIfNotEmpty(params, entry.getKey(), entry.getValue());
                }
            }

            // 城市相关
            putIfNotEmpty(params, "location_city", "" + CityInfoHelper.getInstance().getCityId());
            putIfNotEmpty(params, "cylavik_city", "" + CityInfoHelper.getInstance().getSelectCityId());
            // lat and lng are added only when the location service returns non-empty strings.
            putIfNotEmpty(params, "lat", Common.getInstance().getService(LocationBasedService.class).getLatitude());
            putIfNotEmpty(params, "lng", Common.getInstance().getService(LocationBasedService.class).getLongitude());

            // 用户 Token
            putIfNotEmpty(params, "token", Common.getInstance().getService(UserService.class).getUserInfo().token);

            return params;
        }

        /**
         * 参数非空放入
         */
        public void putIfNotEmpty(Map<String, String> paramMap, String key, String value) {
            // Null or empty keys and values are dropped without touching the map, so a missing
            // value leaves any earlier entry under that key in place instead of blanking it.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                return;
            }
            paramMap.put(key, value);
        }
    }
}
