/*
 * Builds one Retrofit instance per object. It picks the base URL from the global environment
 * setting and builds an OkHttp client from a shared base client plus overridable hooks. The
 * constructor stores the URLs and timeout, then calls getBaseUrl, buildClient and the factory
 * hooks. Subclass overrides therefore run before subclass field initializers and must not depend
 * on subclass state. A hook that returns null, or a timeout of zero or less, leaves the shared
 * client's setting unchanged. Subclasses get typed API interfaces through createService once
 * construction has finished.
 */
package com.torsavex.beetle.mp.bsl.network.flutter;

import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.awesome.network.FingerprintInterceptor;

import java.net.Proxy;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class FlutterBaseRequest {
    private String onlineUrl;

    private String testUrl;

    private String preUrl;

    private String stageUrl;

    /**
     * Seconds. By default it is used for the connect, read and write timeouts. A value of zero or
     * less keeps whatever the shared client already has.
     */
    private long timeout;

    // Paired with the factory from getSslSocketFactory(); performs no checks of its own.
    private final X509TrustManager trustAllManager = new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };


    /**
     * Left null when any step in the constructor throws, because the exception is only printed.
     */
    protected Retrofit retrofit;

    public FlutterBaseRequest(String onlineUrl, String testUrl, String preUrl, String stageUrl, long timeout) {
        this.onlineUrl = onlineUrl;
        this.testUrl = testUrl;
        this.preUrl = preUrl;
        this.stageUrl = stageUrl;
        this.timeout = timeout;
        try {
            // Retrofit's baseUrl throws on a null or malformed URL, and the catch below swallows
            // that exception.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(getBaseUrl()).client(buildClient());
            // Retrofit consults converter factories in the order they were added, so an earlier
            // factory wins for a type both can handle.
            for (Converter.Factory factory : getConverterFactories()) {
                builder.addConverterFactory(factory);
            }
            for (CallAdapter.Factory factory : getCallAdapterFactories()) {
                builder.addCallAdapterFactory(factory);
            }
            this.retrofit = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps EnvironmentConfig.environment to one of the four URLs. Any other value, including null,
     * falls back to the online URL.
     */
    private String getBaseUrl() {
        if (EnvironmentConfig.Environment.ONLINE == EnvironmentConfig.environment) {
            return getOnlineUrl();
        } else if (EnvironmentConfig.Environment.TEST == EnvironmentConfig.environment) {
            return getTestUrl();
        } else if (EnvironmentConfig.Environment.PRE == EnvironmentConfig.environment) {
            return getPreUrl();
        } else if (EnvironmentConfig.Environment.STAGE == EnvironmentConfig.environment) {
            return getStageUrl();
        }
        return getOnlineUrl();
    }

    /**
     * Reads each key as a pin and each value as a host pattern, because
     * CertificatePinner.Builder.add takes the host first. Several pins can therefore name the same
     * host. Returns null for a null or empty map so the client keeps its existing pinner.
     */
    private CertificatePinner buildCertificatePinner() {
        HashMap<String, String> pins = getCertificatePins();
        if (pins == null || pins.size() <= 0) {
            return null;
        }
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (Map.Entry<String, String> item : pins.entrySet()) {
            builder.add(item.getValue(), item.getKey());
        }
        return builder.build();
    }

    /**
     * Call only after the constructor has built retrofit. Subclass field initializers meet this
     * rule because they run after the super constructor returns.
     */
    protected <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    public List<CallAdapter.Factory> getCallAdapterFactories() {
        return new ArrayList<>();
    }

    public long getConnectTimeout() {
        return timeout;
    }

    protected List<Converter.Factory> getConverterFactories() {
        return new ArrayList<>();
    }

    /**
     * Starts from newBuilder on the shared client, so the connection pool and dispatcher are
     * shared while these settings are layered on top.
     */
    OkHttpClient buildClient() {
        OkHttpClient.Builder builder = OkHttpClientFactory.client.newBuilder();
        if (!shouldUseSystemProxy()) {
            builder.proxy(Proxy.NO_PROXY);
        }

        // Subclass interceptors run in list order. FingerprintInterceptor is added after them, so
        // it sees their changes to the request.
        for (Interceptor interceptor2 : getInterceptors()) {
            builder.addInterceptor(interceptor2);
        }
        builder.addInterceptor(new FingerprintInterceptor());
        // Each hook here is called twice, once to test and once to install. Hooks that create a
        // new object, like getDns in subclasses, install the second instance.
        if (getDns() != null) {
            builder.dns(getDns());
        }
        if (getEventListenerFactory() != null) {
            builder.eventListenerFactory(getEventListenerFactory());
        }
        if (buildCertificatePinner() != null) {
            builder.certificatePinner(buildCertificatePinner());
        }
        if (getSslSocketFactory() != null) {
            builder.sslSocketFactory(getSslSocketFactory(), trustAllManager);
        }
        if (getHostnameVerifier() != null) {
            builder.hostnameVerifier(getHostnameVerifier());
        }
        // Example: timeout 15 gives 15-second connect, read and write timeouts. Timeout 0 skips
        // all three, keeping the shared client's 30-second connect and read timeouts.
        if (getConnectTimeout() > 0) {
            builder.connectTimeout(getConnectTimeout(), TimeUnit.SECONDS);
        }
        if (getReadTimeout() > 0) {
            builder.readTimeout(getReadTimeout(), TimeUnit.SECONDS);
        }
        if (getWriteTimeout() > 0) {
            builder.writeTimeout(getWriteTimeout(), TimeUnit.SECONDS);
        }
        // Runs last, so a subclass can override anything set above.
        customizeClient(builder);
        return builder.build();
    }

    protected Dns getDns() {
        return null;
    }

    protected EventListener.Factory getEventListenerFactory() {
        return null;
    }

    public HostnameVerifier getHostnameVerifier() {
        return null;
    }

    protected List<Interceptor> getInterceptors() {
        return new ArrayList<>();
    }

    protected String getOnlineUrl() {
        return onlineUrl;
    }

    public long getReadTimeout() {
        return timeout;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return null;
    }

    protected String getPreUrl() {
        return preUrl;
    }

    protected String getStageUrl() {
        return stageUrl;
    }

    protected String getTestUrl() {
        return testUrl;
    }

    public long getWriteTimeout() {
        return timeout;
    }

    /**
     * Hook for any client setting not covered by the other hooks.
     */
    protected void customizeClient(OkHttpClient.Builder builder) {
    }

    /**
     * Returning false sets Proxy.NO_PROXY, so requests bypass any system proxy.
     */
    protected boolean shouldUseSystemProxy() {
        return true;
    }

    /**
     * Keys are pins and values are host patterns, as buildCertificatePinner reads them.
     */
    protected HashMap<String, String> getCertificatePins() {
        return null;
    }
}
