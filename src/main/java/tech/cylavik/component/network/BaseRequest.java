/*
 * Builds one Retrofit instance per object, in the constructor, from a set of overridable hooks.
 * The base URL comes from the global EnvironmentConfig.environment. The OkHttpClient is derived
 * from the shared template in OkHttpClientFactory and then adjusted by the proxy, interceptor,
 * DNS, pinning, TLS and timeout hooks. Converter and call adapter factories come from subclass
 * lists. Subclasses must supply the test and online URLs, then call createService to get API
 * proxies. Because every hook runs during this superclass constructor, an override must not rely
 * on the subclass's own instance fields, which are not yet initialized at that point.
 */
package tech.cylavik.component.network;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.CertificatePinner;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 网络请求基础类
 */
public abstract class BaseRequest {

    protected Retrofit retrofit;

    protected BaseRequest() {

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(getCustomClient());

        // Factories are added in list order, and Retrofit asks them in that order, so the first
        // one that can handle a type wins; a null list would throw here.
        List<Converter.Factory> converterFactory = getConverterFactory();
        for (Converter.Factory factory : converterFactory) {
            retrofitBuilder.addConverterFactory(factory);
        }
        List<CallAdapter.Factory> callAdapterFactory = getCallAdapterFactory();
        for (CallAdapter.Factory factory : callAdapterFactory) {
            retrofitBuilder.addCallAdapterFactory(factory);
        }
        // Built once, so changing the environment later does not affect an existing instance.
        retrofit = retrofitBuilder.build();
    }

    /**
     * create service instance
     *
     * @param service 要被代理的 service interface
     * @param <T>     service class
     */
    protected <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * SIM and STUB fall back to the online URL unless overridden, and any other environment value
     * also gets the online URL.
     */
    private String getBaseUrl() {
        if (EnvironmentConfig.Environment.ONLINE == EnvironmentConfig.environment) {
            return getOnlineBaseUrl();
        } else if (EnvironmentConfig.Environment.TEST == EnvironmentConfig.environment) {
            return getTestBaseUrl();
        } else if (EnvironmentConfig.Environment.SIM == EnvironmentConfig.environment) {
            return getSimBaseUrl();
        } else if (EnvironmentConfig.Environment.STUB == EnvironmentConfig.environment) {
            return getStubBaseUrl();
        }
        return getOnlineBaseUrl();
    }

    /**
     * 定制 okhttpClient
     *
     * @return okhttpClient
     */
    OkHttpClient getCustomClient() {
        // newBuilder keeps the template's 30-second connect and read timeouts and shares its
        // connection pool and dispatcher with every other derived client.
        OkHttpClient.Builder builder = OkHttpClientFactory.mTemplateClient.newBuilder();
        // By default the system proxy selection is kept; returning false from needProxy forces
        // direct connections.
        if (!needProxy()) {
            builder.proxy(Proxy.NO_PROXY);
        }
        for (Interceptor interceptor : getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        // Each hook here is called twice, once to test for null and once to apply, so a hook that
        // builds a new object per call creates an extra instance that is discarded.
        if (getDns() != null) {
            builder.dns(getDns());
        }

        if (getEventListenerFactory() != null) {
            builder.eventListenerFactory(getEventListenerFactory());
        }

        if (pinCertificateInternal() != null) {
            builder.certificatePinner(pinCertificateInternal());
        }
        if (getSSLSocketFactory() != null) {
            builder.sslSocketFactory(getSSLSocketFactory());
        }

        if (getHostnameVerifier() != null) {
            builder.hostnameVerifier(getHostnameVerifier());
        }
        // Values are in seconds; zero or a negative value leaves the template's setting, or
        // OkHttp's default for the write timeout, untouched.
        if (getConnectTimeout() > 0) {
            builder.connectTimeout(getConnectTimeout(), TimeUnit.SECONDS);
        }

        if (getReadTimeout() > 0) {
            builder.readTimeout(getReadTimeout(), TimeUnit.SECONDS);
        }

        if (getWriteTimeout() > 0) {
            builder.writeTimeout(getWriteTimeout(), TimeUnit.SECONDS);
        }
        return builder.build();
    }

    /**
     * Map keys are pins and values are hostname patterns, passed to add(pattern, pin); a null or
     * empty map means no pinner is set.
     */
    private CertificatePinner pinCertificateInternal() {
        HashMap<String, String> pinCert = pinCertificate();
        if (pinCert == null || pinCert.size() <= 0) {
            return null;
        }
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (Map.Entry<String, String> entry : pinCert.entrySet()) {
            builder.add(entry.getValue(), entry.getKey());
        }
        return builder.build();
    }

    /**
     * Because the pin is the key, one host can carry several pins only as separate entries with
     * distinct pin keys.
     */
    protected HashMap<String, String> pinCertificate() {
        return null;
    }


    protected Dns getDns() {
        return null;
    }

    protected EventListener.Factory getEventListenerFactory() {
        return null;
    }

    protected String getSimBaseUrl() {
        return getOnlineBaseUrl();
    }

    protected String getStubBaseUrl() {
        return getOnlineBaseUrl();
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return null;
    }

    public HostnameVerifier getHostnameVerifier() {
        return null;
    }

    protected abstract String getTestBaseUrl();

    protected abstract String getOnlineBaseUrl();


    public long getConnectTimeout() {
        return 0;
    }

    public long getWriteTimeout() {
        return 0;
    }

    public long getReadTimeout() {
        return 0;
    }

    /**
     * 可以增加Interceptor
     *
     * @return Interceptor list
     */
    protected List<Interceptor> getInterceptors() {
        // A fresh empty list is returned on every call, so by default nothing is added.
        return new ArrayList<>();
    }

    /**
     * 可以增加ConverterFactory
     *
     * @return ConverterFactory list
     */
    protected List<Converter.Factory> getConverterFactory() {
        return new ArrayList<>();
    }

    /**
     * 可以增加CallAdapterFactory
     *
     * @return CallAdapterFactory List
     */
    public List<CallAdapter.Factory> getCallAdapterFactory() {
        return new ArrayList<>();
    }

    /**
     * 是否走代理（默认）
     */
    protected boolean needProxy() {
        // Consulted by getCustomClient; returning false sets Proxy.NO_PROXY.
        return true;
    }
}
