/*
 * Supplies the app's named singleton OkHttpClient instances to Dagger. Each one is built from a
 * fresh builder by small static helpers that set timeouts, interceptors, custom DNS, SSL settings
 * or an event listener. Most clients share one chain: NewRequestInterceptor, then
 * SignInterceptor(2), then custom DNS. They differ in timeout length, connection retry and a few
 * extras gated by service lookups. RequestInterceptor, used by the Kong and interceptors-only
 * clients, adds device, user, city and growth data to each request, first as query parameters and
 * then as headers. Because every provider is @Singleton, any condition read while building is
 * fixed once the client exists.
 */
package com.torsavex.cylavik.bls.common.base.network;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.ext.SignInterceptor;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.ISecurityVerifyService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GlobalService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.network.interceptor.KongInterceptor;
import com.torsavex.cylavik.bls.common.base.network.interceptor.NewRequestInterceptor;
import com.torsavex.cylavik.bls.common.base.network.utils.HttpsUtils;

import dagger.Provides;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@dagger.Module
public final class OkHttpClientModule {

    /**
     * Never instantiated; Dagger calls the static provider methods directly, so the module needs
     * no object.
     */
    private OkHttpClientModule() {
    }

    /**
     * Sets the client's Dns to a new TecentHttpDns; the Fresco and interceptors-only clients skip
     * this helper and resolve host names through OkHttp's default system DNS.
     */
    private static void addHttpDns(OkHttpClient.Builder builder) {
        builder.dns(new TecentHttpDns());
    }

    /**
     * Each add helper creates a new interceptor, so no interceptor object is shared between
     * clients; OkHttp runs application interceptors in the order they are added, so the order of
     * these calls in a provider is the order of the chain.
     */
    private static void addKongInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new KongInterceptor());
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

    // The AB experiment key differs between the developer setting and the normal build
    private static void addApiEventListener(OkHttpClient.Builder builder) {
        String abApiLog = "10987";
        String abApiLogDebug = "11172";
        // The debug key replaces the normal one only if page debugging is enabled at the moment
        // the client is built.
        if (Common.getService(IDeveloperService.class).isPageDebugEnabled()) {
            abApiLog = abApiLogDebug;
        }
        // The flag defaults to false, so a missing experiment value leaves the client with
        // OkHttp's default no-op event listener.
        if (Common.getService(IABService.class).getBoolean(abApiLog, false)) {
            builder.eventListenerFactory(new ApiEventListenerFactory());
        }
    }

    /**
     * Looks up the platform default verifier on every verify call instead of capturing it once, so
     * a default installed later still applies to this client.
     */
    private static HostnameVerifier createHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    /**
     * Installs the socket factory and trust manager from HttpsUtils together with the delegating
     * hostname verifier; in this module only the Fresco client calls it.
     */
    public static void configureSsl(OkHttpClient.Builder builder) {
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        builder.hostnameVerifier(createHostnameVerifier());
    }

    /**
     * Each of the three limits is 30 seconds and bounds its own phase (connecting, reading or
     * writing), not the whole call.
     */
    private static void applyLongTimeouts(OkHttpClient.Builder builder) {
        builder.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * Used only by the AI agent, IP-active and sell-market clients, and each of them also turns
     * off connection retry.
     */
    private static void applyShortTimeouts(OkHttpClient.Builder builder) {
        builder.connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS);
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideFrescoOkHttpClient() {
        // The only provider that applies configureSsl; it adds no interceptors and no custom DNS.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        configureSsl(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientAIAgent() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With retry off, OkHttp does not silently reconnect or try another route after a
        // connection failure, so together with the 10-second limits the caller sees the error
        // promptly.
        builder.retryOnConnectionFailure(false);
        applyShortTimeouts(builder);
        // NewRequestInterceptor is added before SignInterceptor(2), so signing receives the
        // request as NewRequestInterceptor left it; every provider below except Kong and
        // interceptors-only repeats this pair and adds custom DNS.
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientIMCard() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // IMLive, MegLive, MessageCenter, RtcLive, ShortLink, UserBusiness and Generic are built
        // exactly like this client: long timeouts, the shared two-interceptor chain and custom
        // DNS.
        applyLongTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientIMLive() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientIpActive() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Same short, no-retry setup as the AI agent client; the sell-market client is identical
        // as well.
        builder.retryOnConnectionFailure(false);
        applyShortTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientKong() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        // KongInterceptor runs first, then RequestInterceptor adds the common query parameters and
        // headers. The no-argument SignInterceptor, unlike the SignInterceptor(2) of other
        // clients, therefore receives the request with both already added.
        addKongInterceptor(builder);
        addRequestInterceptor(builder);
        addSignInterceptor(builder);
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientMock() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        // Only the Mock and NewCylavik clients may have the API event listener, depending on the
        // experiment.
        addApiEventListener(builder);
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientMegLive() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientMessageCenter() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientNewCylavik() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        // Home visibility is read once, when this singleton is built; if the home page is not
        // visible then, this client never gets the verify interceptor, even after the home page
        // appears.
        if (Common.getService(HomePreloadService.class).isHomeVisible()) {
            Interceptor interceptor = Common.getService(ISecurityVerifyService.class).getVerifyInterceptor();
            // Because it is added after SignInterceptor(2), the verify interceptor sees the
            // already processed request, and its response passes back through the signer.
            builder.addInterceptor(interceptor);
        }
        addApiEventListener(builder);
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientRtcLive() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientSellMarket() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(false);
        applyShortTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientShortLink() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientUserBusiness() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientGeneric() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        addNewRequestInterceptor(builder);
        builder.addInterceptor(new SignInterceptor(2));
        addHttpDns(builder);
        return builder.build();
    }

    @Named
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClientInterceptorsOnly() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyLongTimeouts(builder);
        // Same RequestInterceptor and no-argument SignInterceptor order as Kong, but without
        // KongInterceptor, custom DNS or SSL changes.
        addRequestInterceptor(builder);
        addSignInterceptor(builder);
        return builder.build();
    }

    // Adds the common query parameters and headers to every request
    static final class RequestInterceptor implements Interceptor {

        private Request addHeaders(Request request) {
            // Exact, case-sensitive match on the method name; only POST requests get the extra
            // Transfer-Encoding header from buildHeaders.
            Map<String, String> headers = buildHeaders("POST".equals(request.method()));
            Iterator<String> iterator = headers.keySet().iterator();
            Request.Builder requestBuilder = request.newBuilder();
            while (iterator.hasNext()) {
                String headerKey = iterator.next();
                // Values that fail the printable-ASCII check are dropped, since OkHttp throws on
                // header values outside that range.
                if (CommonUtil.isPrintableAscii(headers.get(headerKey))) {
                    // addHeader appends, so a header of the same name already on the request stays
                    // and the request carries both values.
                    requestBuilder.addHeader(headerKey, headers.get(headerKey));
                }
            }
            return requestBuilder.build();
        }

        /**
         * Uses a HashMap, so header order is unspecified and each key keeps only its last value;
         * the token is read from user data with no emptiness check, unlike the two device ids
         * below.
         */
        private Map<String, String> buildHeaders(boolean isPost) {
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("versionId", PackageUtil.getVersionName());
            headers.put("model", DeviceUtil.getModel());
            headers.put("contentformat", "json2");
            headers.put("CustomerId", "879");
            headers.put("GjData-Version", "1.0");
            headers.put("X-Ganji-Agency", Common.getService(GrowthService.class).getChannel().toString());
            headers.put("X-Ganji-VersionId", PackageUtil.getVersionName());
            headers.put("X-Ganji-CustomerId", "879");
            headers.put("X-Ganji-token", Common.getService(UserService.class).getUserData().token);
            putIfNotEmpty(headers, "szlm-id", Common.getService(IGService.class).getUdid());
            putIfNotEmpty(headers, "szlm-device-label", Common.getService(IGService.class).getDeviceId());
            if (isPost) {
                headers.put("Transfer-Encoding", "chunked");
            }
            headers.put("User-Agent", CommonUtil.getUserAgent());
            return headers;
        }

        /**
         * Later puts overwrite earlier ones with the same key. Fixed device values come first,
         * then collect data, then track params, then city, token and device label; for example, a
         * track param named model with a non-empty value replaces the device model.
         */
        private Map<String, String> buildQueryParams() {
            DeviceInfoManager deviceInfoManager = DeviceInfoManager.getInstance();
            Map<String, String> params = new HashMap<String, String>();
            params.put("appid", String.valueOf(Common.getService(GlobalService.class).getGlobalConfig().getType()));
            params.put("customerId", deviceInfoManager.getChannel());
            putIfNotEmpty(params, "deviceId", deviceInfoManager.getDeviceId());
            params.put("dpi", deviceInfoManager.getScreenDensity() + "");
            // Joins width and height with an upper-case X; for example, a 1080 by 2340 screen
            // gives 1080X2340.
            params.put("screenWH", deviceInfoManager.getScreenWidth() + "X" + deviceInfoManager.getScreenHeight());
            params.put("osv", deviceInfoManager.getSystemVersion() + "");
            params.put("model", deviceInfoManager.getModel());
            params.put("platform", deviceInfoManager.getCpuAbi());
            params.put("versionId", deviceInfoManager.getVersionName());
            params.put("sourceFrom", "app");
            Map<String, String> collectData = Common.getService(GrowthService.class).getCollectData();
            // A null or empty collect-data map adds nothing; within it, entries whose key or value
            // is null or empty are skipped.
            if (collectData != null && collectData.size() > 0) {
                Set<String> keys = collectData.keySet();
                for (String key : keys) {
                    if (!TextUtils.isEmpty(key)) {
                        putIfNotEmpty(params, key, collectData.get(key));
                    }
                }
            }
            // Track params are merged after collect data, so on a shared key the track value wins
            // whenever it is non-empty.
            Map<String, String> trackParams = Common.getService(GrowthService.class).getTrackParams();
            if (trackParams != null && trackParams.size() > 0) {
                for (Map.Entry<String, String> map : trackParams.entrySet()) {
                    putIfNotEmpty(params, map.getKey(), map.getValue());
                }
            }
            // Concatenating with an empty string turns each value into text; a null city name or
            // id becomes the non-empty text "null" and is still added.
            putIfNotEmpty(params, "location_city", "" + Common.getService(CityService.class).getCityName());
            putIfNotEmpty(params, "cylavik_city", "" + Common.getService(CityService.class).getLocationCityName());
            putIfNotEmpty(params, "selectedCity", "" + Common.getService(CityService.class).getSelectedCityId());
            putIfNotEmpty(params, "token", Common.getService(UserService.class).getUserData().token);
            putIfNotEmpty(params, "szlm-device-label", Common.getService(IGService.class).getDeviceId());
            return params;
        }

        /**
         * Appends each built entry to the existing URL. addQueryParameter percent-encodes names
         * and values and leaves any same-named parameter already in the URL in place, so the URL
         * can hold both.
         */
        private Request addQueryParams(Request request) {
            Map<String, String> params = new HashMap<String, String>();
            params.putAll(buildQueryParams());
            HttpUrl.Builder urlBuilder = request
                    .url()
                    .newBuilder();
            for (String key : params.keySet()) {
                urlBuilder.addQueryParameter(key, params.get(key));
            }
            Request.Builder requestBuilder = request.newBuilder().url(urlBuilder.build());
            return requestBuilder.build();
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either one in the key or the
         * value skips the put; a value made only of spaces still passes.
         */
        public void putIfNotEmpty(Map<String, String> param, String key, String value) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                param.put(key, value);
            }
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            try {
                request = addHeaders(addQueryParams(request));
            }
            catch (Exception e) {
            }
            return chain.proceed(request);
        }
    }
}
