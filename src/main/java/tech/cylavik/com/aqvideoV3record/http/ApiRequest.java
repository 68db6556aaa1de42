/*
 * Singleton network client for the recorder's backend, built on BaseRequest. Construction first
 * rebuilds the Retrofit call factory as an OkHttpClient with 30-second connect, read and write
 * timeouts. The OkHttpClient.Builder.build() call is run as AspectJ around-advice, through
 * ApiRequestBuildClosure and buildClient. Only after that does it create ApiService from the
 * updated Retrofit. The overrides supply BaseRequest with interceptors, a proxy switch, DNS, a
 * Gson converter and the test and online base URLs, all keyed to the manager's debug flag where
 * relevant.
 */
package tech.cylavik.com.aqvideoV3record.http;

import android.util.Log;

import com.torsavex.galaxy.network.dns.OkHttpDns;
import com.torsavex.galaxy.utils.Singleton;
import com.cylavik.apm.capture.hook.OkHttp3Aspect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.component.network.BaseRequest;

public class ApiRequest
        extends BaseRequest {

    public static final String TEST_HOST = "http://gateway-test.example/";
    public static final String ONLINE_HOST = "https://gateway.example/";
    public static final String MOCK_HOST = "http://mock.example";

    private ApiService apiService;
    /**
     * The constructor is private, so create() here is the only place an ApiRequest is built;
     * getInstance returns it through this holder.
     */
    private static final Singleton<ApiRequest> INSTANCE =
            new Singleton<ApiRequest>() {
                @Override
                protected ApiRequest create() {
                    return new ApiRequest();
                }
            };

    /**
     * initClient must run before createService, because createService reads the retrofit field
     * that initClient replaces.
     */
    private ApiRequest() {
        initClient();
        apiService = createService(ApiService.class);
    }

    /**
     * If the call factory is not an OkHttpClient, retrofit is left as BaseRequest built it,
     * without the 30-second timeouts.
     */
    private void initClient() {
        try {
            if (retrofit.callFactory() instanceof OkHttpClient) {
                OkHttpClient.Builder builder = ((OkHttpClient) retrofit.callFactory()).newBuilder()
                        .connectTimeout(30L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .writeTimeout(30L, TimeUnit.SECONDS);
                // Builder.build() is routed through the APM aspect
                JoinPoint joinPoint = Factory.makeJP(buildStaticPart, this, builder);
                OkHttp3Aspect aspect = OkHttp3Aspect.aspectOf();
                // The order request, builder, join point must match the indexes 0, 1 and 2 that
                // ApiRequestBuildClosure.run reads.
                Object[] state = {this, builder, joinPoint};
                // The aspect receives the closure; when it proceeds, run calls buildClient, and
                // the OkHttpClient it returns comes back here.
                OkHttpClient okHttpClient = (OkHttpClient) aspect.aroundBuild(
                        new ApiRequestBuildClosure(state).linkClosureAndJoinPoint(4112));
                // The rebuilt Retrofit replaces the retrofit field, so the configured client is
                // attached before createService runs.
                retrofit = retrofit.newBuilder().client(okHttpClient).build();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable propagates unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Target of the closure's run; request and joinPoint are accepted for that signature but only
     * the builder is used.
     */
    static final OkHttpClient buildClient(ApiRequest request, OkHttpClient.Builder builder,
                                          JoinPoint joinPoint) {
        return builder.build();
    }

    public static ApiRequest getInstance() {
        return INSTANCE.get();
    }

    /**
     * Builds a new list on each call. CommonParametersInterceptor always comes first. In debug
     * mode a logging interceptor follows it, writing full request and response bodies at error
     * level under LOG_TAG.
     */
    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CommonParametersInterceptor());
        if (AQVideoRecordManager.getInstance().isDebug()) {
            AppHttpLoggingInterceptor
                    loggingInterceptor = new AppHttpLoggingInterceptor(
                    new AppHttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                            Log.e(LOG_TAG, message);
                        }
                    });
            loggingInterceptor.setLevel(AppHttpLoggingInterceptor.Level.BODY);
            interceptors.add(loggingInterceptor);
        }
        return interceptors;
    }


    @Override
    protected boolean needProxy() {
        return AQVideoRecordManager.getInstance().isDebug();
    }

    @Override
    protected Dns getDns() {
        return OkHttpDns.getInstance();
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(GsonConverterFactory.create());
        return factories;
    }

    @Override
    protected String getTestBaseUrl() {
        return TEST_HOST;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return ONLINE_HOST;
    }

    public ApiService getApiService() {
        return apiService;
    }

    private static final String LOG_TAG = "ApiRequest";

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs at class initialization, before any constructor, so buildStaticPart is set by the
        // time initClient passes it to makeJP.
        Factory factory = new Factory("ApiRequest.java", ApiRequest.class);
        buildStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "build", "okhttp3.OkHttpClient$Builder",
                "", "", "",
                "okhttp3.OkHttpClient"), 60);
    }

    /**
     * This field has no initializer, so being declared after the static block does not reset the
     * value assigned there.
     */
    private static JoinPoint.StaticPart buildStaticPart;

}
