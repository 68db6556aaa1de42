/*
 * Builds one process-wide Retrofit instance for the package API and hands out service proxies from
 * it. The first getInstance call reads WVCache's online flag to pick the base URL and creates an
 * OkHttp client with 60-second timeouts and a gzip request interceptor; because the instance is
 * cached, later changes to that flag do not affect it. Each OkHttpClient build goes through
 * OkHttp3Aspect.aroundBuild, using the static join-point parts set up in the static initializer
 * and the two closure classes that call back into build_aroundBody0 and build_aroundBody2.
 */
package tech.cylavik.component.wvcache.remote;

import com.cylavik.apm.capture.hook.OkHttp3Aspect;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

import com.torsavex.awesome.network.GzipRequestInterceptor;
import tech.cylavik.component.wvcache.WVCache;

public class PackageService {

    private static final String BASE_URL_ONLINE = "https://packages.example";
    private static final String BASE_URL_DEV = "http://packages-dev.example";

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    protected final Retrofit mRetrofit;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile PackageService mInstance;

    static {
        // Must run before any instance exists, since getCustomClient passes ajc$tjp_0 and
        // ajc$tjp_1 to Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PackageService.java", PackageService.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 56);
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 61);
    }

    /**
     * Each call asks the shared Retrofit for an IPackageApi proxy, so all proxies share one client
     * and base URL.
     */
    public static IPackageApi getPackageApi() {
        return getInstance().createService(IPackageApi.class);
    }

    public static PackageService getInstance() {
        if (mInstance == null) {
            synchronized (PackageService.class) {
                if (mInstance == null) {
                    mInstance = new PackageService();
                }
            }
        }
        return mInstance;
    }

    private PackageService() {
        boolean isOnline = WVCache.getInstance().isOnline();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(isOnline))
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(getCustomClient())
                .build();
    }

    /**
     * OKHttp client 自定义，添加gzip
     */
    OkHttpClient getCustomClient() {
        try {
            //读取超时
            OkHttpClient.Builder builderInit = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    //连接超时
                    .connectTimeout(60 , TimeUnit.SECONDS)
                    //写入超时
                    .writeTimeout(60, TimeUnit.SECONDS);

            // build() 调用经由 OkHttp3Aspect 织入
            JoinPoint initPoint = Factory.makeJP(ajc$tjp_0, this, builderInit);
            OkHttp3Aspect initAspect = OkHttp3Aspect.aspectOf();
            Object[] initState = {this, builderInit, initPoint};
            // The first build yields a client only to get a builder back via newBuilder, which
            // keeps the timeouts; the interceptor is added to that builder, and the second build
            // produces the returned client.
            OkHttpClient.Builder builder = ((OkHttpClient) initAspect.aroundBuild(
                    new PackageService$AjcClosure1(initState).linkClosureAndJoinPoint(4112))).newBuilder();
            //GZIP to upload data
            builder.addInterceptor(new GzipRequestInterceptor());
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, builder);
            OkHttp3Aspect aspect = OkHttp3Aspect.aspectOf();
            Object[] state = {this, builder, point};
            return (OkHttpClient) aspect.aroundBuild(new PackageService$AjcClosure3(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared$) {
            // rethrow$ throws the caught Throwable unchanged; its RuntimeException return type
            // only lets the throw statement compile, and the erased cast to T lets checked
            // exceptions pass without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reached through PackageService$AjcClosure1.run; service and point are unused, and the
     * builder alone produces the client.
     */
    static final OkHttpClient build_aroundBody0(PackageService service, OkHttpClient.Builder builder, JoinPoint point) {
        return builder.build();
    }

    static final OkHttpClient build_aroundBody2(PackageService service, OkHttpClient.Builder builder, JoinPoint point) {
        return builder.build();
    }

    /**
     * Gets base url.
     *
     * @param isOnline the is online
     * @return the base url
     */
    private String getBaseUrl(boolean isOnline) {
        return isOnline ? BASE_URL_ONLINE : BASE_URL_DEV;
    }

    /**
     * Create service t.
     *
     * @param <T>   the type parameter
     * @param clazz api Service class
     * @return the t
     */
    public <T> T createService(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
