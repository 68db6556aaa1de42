/*
 * Lazily builds one Retrofit client for the package server and hands out IPackageApi proxies for
 * listing and downloading packages. The OkHttp client is built in two steps, and each build passes
 * through OkHttp3Aspect.aroundBuild. The first step gives a client with 60-second connect, read
 * and write timeouts; the second copies it and adds a gzip request interceptor. The two closure
 * classes carry each builder into the aspect and call back into the static build methods, using
 * join-point parts prepared at class load.
 */
package com.torsavex.awesome.wvcache.remote;

import com.torsavex.awesome.apmcapture.hook.OkHttp3Aspect;
import com.torsavex.awesome.network.GzipRequestInterceptor;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.remote.model.PackageListEntity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class PackageService {

    protected final Retrofit retrofit;

    private static volatile PackageService instance;

    /**
     * Both parts are filled by the static initializer before any instance exists, so
     * createHttpClient always has them ready for Factory.makeJP.
     */
    private static JoinPoint.StaticPart timeoutClientBuildPart = null;
    private static JoinPoint.StaticPart finalClientBuildPart = null;

    static {
        initJoinPoints();
    }

    // 两处 OkHttpClient.Builder.build() 调用的切点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("PackageService.java", PackageService.class);
        timeoutClientBuildPart = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 57);
        finalClientBuildPart = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 62);
    }

    /**
     * Each call creates a new proxy from the shared Retrofit; the request methods below go through
     * it and do not cache the api.
     */
    public static IPackageApi getApi(){
        return getInstance().create(IPackageApi.class);
    }

    /**
     * Asks the server for the offline package list, given the locally held package versions.
     */
    public Call<BaseResponse<PackageListEntity>> requestPackageList(String appId, String pkgVersions, String deviceId,
                                                                   String versionName, String osv) {
        return getApi().fetchPackageList(appId, pkgVersions, deviceId, versionName, osv);
    }

    /**
     * Fetches a package file by its full url.
     */
    public Call<ResponseBody> download(String url) {
        return getApi().fetchByUrl(url);
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Double-checked locking on a volatile field: only the first caller builds the client, and
     * later callers skip the lock.
     */
    public static PackageService getInstance() {
        if (instance == null) {
            synchronized (PackageService.class) {
                if (instance == null) {
                    instance = new PackageService();
                }
            }
        }
        return instance;
    }

    private PackageService() {
        // Read only once, so changing debug mode later does not change the base url of the
        // existing instance.
        boolean debugMode = WVCache.getInstance().isDebugMode();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl(debugMode))
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(createHttpClient())
                .build();
    }

    OkHttpClient createHttpClient(){
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS);

            //构造一个普通的okHttpClient, for 数据来源统计
            JoinPoint timeoutPoint = Factory.makeJP(timeoutClientBuildPart, this, builder);
            OkHttp3Aspect timeoutAspect = OkHttp3Aspect.aspectOf();
            Object[] timeoutState = {this, builder, timeoutPoint};
            // The aspect receives the closure; proceeding runs buildTimeoutClient on this builder.
            OkHttpClient timeOutClient = (OkHttpClient) timeoutAspect.aroundBuild(
                    new PackageService$AjcClosure1(timeoutState).linkClosureAndJoinPoint(4112));
            // newBuilder starts from the built client's settings, so the 60-second timeouts carry
            // into the final client.
            OkHttpClient.Builder finalBuilder = timeOutClient.newBuilder();

            finalBuilder.addInterceptor(new GzipRequestInterceptor());

            // 构造最终的 okHttpClient，监听数据来源统计
            JoinPoint finalPoint = Factory.makeJP(finalClientBuildPart, this, finalBuilder);
            OkHttp3Aspect finalAspect = OkHttp3Aspect.aspectOf();
            Object[] finalState = {this, finalBuilder, finalPoint};
            return (OkHttpClient) finalAspect.aroundBuild(
                    new PackageService$AjcClosure3(finalState).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Any Throwable from either build or the aspect is rethrown unchanged, checked ones
            // included; the throw keyword is never reached.
            throw sneakyThrow(throwable);
        }
    }

    // 被切面包裹的第一次 build() 调用
    static final OkHttpClient buildTimeoutClient(PackageService service, OkHttpClient.Builder builder, JoinPoint point) {
        // Only the builder is used; the other parameters match what the closure passes in.
        return builder.build();
    }

    // 被切面包裹的第二次 build() 调用
    static final OkHttpClient buildFinalClient(PackageService service, OkHttpClient.Builder builder, JoinPoint point) {
        return builder.build();
    }

    private String baseUrl(boolean debugMode){
        return debugMode ?
                "https://packages.example" : "https://packages-internal.example";
    }

    // 原样抛出切面声明的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked exception passes
        // without being declared. The cast has no effect at run time.
        throw (T) thrown;
    }
}
