/*
 * Configures the shared HTTP client for speech-to-text calls. It gives BaseRequest its
 * interceptors, a Gson converter, an online and a test base URL, a DNS resolver and the proxy
 * choice, and exposes the SttService built from them.
 */
package com.torsavex.awesome.finance.stt.http;

import android.util.Log;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.http.AppHttpLoggingInterceptor;
import com.torsavex.awesome.finance.aqvideo2.http.CommonParametersInterceptor;
import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.network.TecentHttpDNS;
import com.torsavex.awesome.utils.Singleton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class SttRequest extends BaseRequest {
    /**
     * The Singleton helper builds the one instance on the first get.
     */
    private static final Singleton<SttRequest> instance = new Singleton<SttRequest>() {
        @Override
        protected SttRequest create() {
            return new SttRequest();
        }
    };
    /**
     * Built once per instance, so every caller of getService shares this service object.
     */
    private SttService service = createService(SttService.class);

    private SttRequest() {
    }

    public static SttRequest getInstance() {
        return instance.get();
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        // The common-parameters interceptor is always added first, and body logging is added after
        // it only when checking is enabled.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CommonParametersInterceptor());
        if (AQVideoRecordManager.getInstance().isCheckEnabled()) {
            AppHttpLoggingInterceptor loggingInterceptor =
                    new AppHttpLoggingInterceptor(new AppHttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                            Log.e("SttRequest", message);
                        }
                    });
            // Full request and response bodies are logged, and each message goes to Log.e under
            // the tag SttRequest.
            loggingInterceptor.setLevel(AppHttpLoggingInterceptor.Level.BODY);
            interceptors.add(loggingInterceptor);
        }
        return interceptors;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        // Gson turns the JSON replies into model objects such as SongSTTModel.
        factories.add(GsonConverterFactory.create());
        return factories;
    }

    public SttService getService() {
        return service;
    }

    @Override
    protected boolean needProxy() {
        // Proxy use follows the same flag that turns on body logging.
        return AQVideoRecordManager.getInstance().isCheckEnabled();
    }

    @Override
    protected String getOnlineBaseUrl() {
        return "https://callcenter-broker.dns.company.example";
    }

    @Override
    protected String getTestBaseUrl() {
        // The test base URL uses plain HTTP, while the online one uses HTTPS.
        return "http://callcenter-broker.company-cloud.example";
    }

    @Override
    protected Dns getDns() {
        // A new resolver instance is returned on every call.
        return new TecentHttpDNS();
    }
}
