/*
 * Holds a lazily created, shared Retrofit instance that turns PermissionApi into calls against a
 * production or test host, chosen from EnvironmentConfig. The OkHttp client is made in two stages.
 * First, a builder with 30-second timeouts is built through a closure handed to OkHttp3Aspect.
 * Then a copy of that client gets the interceptors and, online only, TecentHttpDNS, and is built
 * through the aspect again. The join-point descriptions both stages need are set up in the class
 * initializer, before any instance exists.
 */
package com.torsavex.awesome.permission.runtime.ui.remote;

import com.torsavex.awesome.apmcapture.hook.OkHttp3Aspect;
import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.awesome.network.GzipRequestInterceptor;
import com.torsavex.awesome.network.TecentHttpDNS;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class PermissionService {

    protected final Retrofit retrofit;

    /**
     * Goes through the singleton, so the first call also builds the HTTP client and the Retrofit
     * instance.
     */
    public static PermissionApi createApi() {
        return getInstance().createService(PermissionApi.class);
    }

    public <T> T createService(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed service.
     */
    private static volatile PermissionService instance;

    public static PermissionService getInstance() {
        if (instance == null) {
            synchronized (PermissionService.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a service.
                if (instance == null) {
                    instance = new PermissionService();
                }
            }
        }
        return instance;
    }

    /** 构造方法 */
    private PermissionService() {
        // Retrofit tries converter factories in the order they are added, so the list order from
        // createConverterFactories decides which converter handles a type first.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(getBaseUrl()).client(createHttpClient());
        List<Converter.Factory> converterFactories = createConverterFactories();
        for (Converter.Factory converterFactory : converterFactories) {
            builder.addConverterFactory(converterFactory);
        }
        this.retrofit = builder.build();
    }

    /** 根据环境配置返回正式环境还是测试环境url*/
    private String getBaseUrl() {
        // The singleton reads this once, at construction, so changing the environment afterwards
        // does not move an existing instance to the other host.
        return isOnline() ? "https://api.example" : "https://api-test.example";
    }

    /**
     * 获取网络请求基础客户端
     */
    OkHttpClient createHttpClient() {
        try {
            // newBuilder copies these timeouts from the first client, so they carry into the final
            // client.
            OkHttpClient.Builder baseBuilder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            // 两次 build() 调用均经由 OkHttp3Aspect 织入
            JoinPoint baseJoinPoint = Factory.makeJP(primaryBuildPoint, this, baseBuilder);
            // Instead of calling build() directly, the builder is wrapped in a closure together
            // with this service and its join point and passed to OkHttp3Aspect. The client it
            // returns is copied into a new builder for the second stage.
            OkHttpClient.Builder builder = ((OkHttpClient) OkHttp3Aspect.getInstance().injectEventListener(
                    new PermissionService$AjcClosure1(new Object[]{this, baseBuilder, baseJoinPoint})
                            .linkClosureAndJoinPoint(4112))).newBuilder();
            // Added in list order, so an override of createInterceptors controls the order.
            for (Interceptor interceptor : createInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            // The test host keeps OkHttp's default system resolver.
            if (isOnline()) {
                builder.dns(new TecentHttpDNS());
            }
            JoinPoint finalJoinPoint = Factory.makeJP(secondaryBuildPoint, this, builder);
            // The second build goes through the aspect the same way and gives the client that
            // Retrofit uses.
            return (OkHttpClient) OkHttp3Aspect.getInstance().injectEventListener(
                    new PermissionService$AjcClosure3(new Object[]{this, builder, finalJoinPoint})
                            .linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not, instead of wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 获取拦截器列表
     *
     * @return 拦截器列表
     */
    protected List<Interceptor> createInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new GzipRequestInterceptor());
        return interceptors;
    }

    /**
     * 获取数据转换工厂
     */
    protected List<Converter.Factory> createConverterFactories() {
        List<Converter.Factory> converterFactories = new ArrayList<>();
        converterFactories.add(FastJsonConverterFactory.create());
        return converterFactories;
    }

    /** 是否为正式环境 */
    private boolean isOnline() {
        return EnvironmentConfig.Environment.ONLINE == EnvironmentConfig.currentEnvironment;
    }

    /**
     * Run by the closures for each stage: the actual build() call. The service and join point
     * parameters are not used here.
     */
    static final OkHttpClient buildBaseClient(PermissionService service,OkHttpClient.Builder builder,JoinPoint joinPoint) {
        return builder.build();
    }

    /**
     * This declaration comes before the static block, so its null initializer runs first and the
     * block's assignment stands.
     */
    private static JoinPoint.StaticPart primaryBuildPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Describes the two build() calls in createHttpClient, each a call of
     * OkHttpClient.Builder.build returning OkHttpClient. Both must exist before createHttpClient
     * runs.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PermissionService.java", PermissionService.class);
        primaryBuildPoint = factory.makeSJP("method-call",
                factory.makeMethodSig(
                        "11",
                        "build",
                        "okhttp3.OkHttpClient$Builder",
                        "",
                        "",
                        "",
                        "okhttp3.OkHttpClient"), 62);
        secondaryBuildPoint = factory.makeSJP("method-call",
                factory.makeMethodSig(
                        "11",
                        "build",
                        "okhttp3.OkHttpClient$Builder",
                        "",
                        "",
                        "",
                        "okhttp3.OkHttpClient"), 74);
    }
    static final OkHttpClient buildFinalClient(PermissionService service,OkHttpClient.Builder builder,JoinPoint joinPoint) {
        return builder.build();
    }

    /**
     * There is no initializer here, so the value initJoinPoints assigns survives. Adding "= null"
     * would run after the static block and wipe it.
     */
    private static JoinPoint.StaticPart secondaryBuildPoint;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
