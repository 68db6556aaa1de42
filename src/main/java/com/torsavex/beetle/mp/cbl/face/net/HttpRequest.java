/*
 * Singleton Retrofit client for HttpApi built on BaseRequest. Its overrides supply a string
 * converter, base URLs per environment, the DNS resolver and BasicParamsInterceptor. Its public
 * methods enqueue the matching HttpApi call asynchronously with the caller's
 * CustomResponseCallback. The instance is created once, when Holder is first loaded by
 * getInstance.
 */
package com.torsavex.beetle.mp.cbl.face.net;

import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.awesome.network.TecentHttpDNS;
import com.torsavex.awesome.network.string.StringConverterFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

import retrofit2.Converter;

public class HttpRequest extends BaseRequest {
    /**
     * The initializer runs during construction, after BaseRequest's constructor, so the service
     * exists before getInstance returns.
     */
    private final HttpApi api = createService(HttpApi.class);

    private HttpRequest() { }
    private static class Holder {
        private static final HttpRequest instance = new HttpRequest();
        static HttpRequest getInstance() { return instance; }
    }
    public static HttpRequest getInstance() { return Holder.getInstance(); }

    public void requestBizToken(final String liveType, final String bizId, CustomResponseCallback callback) {
        api.requestBizToken(liveType, bizId).enqueue(callback);
    }

    public void cancelVerify(final String bizToken, CustomResponseCallback callback) {
        api.cancelVerify(bizToken).enqueue(callback);
    }

    public void verifyFaceData(final String bizToken, String bizId, String extra, String megliveDataStr, CustomResponseCallback callback) {
        api.verifyFaceData(bizToken, bizId, extra, megliveDataStr).enqueue(callback);
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        // With only the string converter, responses arrive as raw text, matching the Call<String>
        // return types in HttpApi.
        factories.add(StringConverterFactory.create());
        return factories;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return "https://native.example";
    }

    @Override
    protected String getPreBaseUrl() {
        return "https://native.example";
    }

    @Override
    protected String getStageBaseUrl() {
        return "https://gateway-native.stage.example";
    }

    @Override
    protected String getTestBaseUrl() {
        return "https://gateway-native.test.example";
    }

	@Override
    protected Dns getDns() {
        //如果是线上环境，使用 TecentHttpDNS
        if (EnvironmentConfig.Environment.ONLINE == EnvironmentConfig.environment) {
            return new TecentHttpDNS();
        }

        //其他情况走父类的dns
        return super.getDns();
	}

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        // Every call made through this client passes through the signing interceptor.
        interceptors.add(new BasicParamsInterceptor());
        return interceptors;
    }
}
