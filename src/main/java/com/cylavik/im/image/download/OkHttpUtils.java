/*
 * Owns the one OkHttpClient the download code shares. Its constructor adds ProgressManager's
 * interceptor to the builder, then hands the build step to the capture aspect as a closure with a
 * join point, so the aspect can act around it before buildClient produces the client. The static
 * block must prepare the join point description before the first instance is made.
 */
package com.cylavik.im.image.download;

import com.torsavex.awesome.apmcapture.hook.OkHttp3Aspect;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OkHttpUtils {

    // join point of the woven OkHttpClient.Builder#build call
    private static JoinPoint.StaticPart buildStaticPart = null;

    private OkHttpClient client;

    static {
        // Runs when the class loads, before the holder can create the instance that needs
        // buildStaticPart.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OkHttpUtils.java", OkHttpUtils.class);
        buildStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 13);
    }

    private OkHttpUtils() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The interceptor must be added before build, since the client takes its settings from
            // the builder at that moment.
            builder = ProgressManager.getInstance().addInterceptor(builder);
            JoinPoint joinPoint = Factory.makeJP(buildStaticPart, this, builder);
            //使用ApmCapture时会调用，AOP自动插桩：OKHttp拦截器，获取请求与接口响应值
            OkHttp3Aspect aspect = OkHttp3Aspect.getInstance();
            Object[] closureState = {this, builder, joinPoint};
            // The client is whatever aroundBuild returns; it reaches buildClient only through the
            // closure's run.
            this.client = (OkHttpClient) aspect.aroundBuild(new OkHttpUtils$AjcClosure1(closureState).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Hands any failure on unchanged, checked or not, so creating the instance fails with
            // the original throwable.
            throw rethrow(throwable);
        }
    }

    /**
     * Only the builder is used; the instance and join point are passed along for the closure's
     * sake.
     */
    static final OkHttpClient buildClient(OkHttpUtils utils, OkHttpClient.Builder builder, JoinPoint joinPoint) {
        return builder.build();
    }

    /**
     * get singleton
     */
    public static OkHttpUtils getInstance() {
        return OkHttpUtilsHolder.instance;
    }

    /**
     * get client
     */
    public OkHttpClient getClient() {
        return client;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static class OkHttpUtilsHolder {
        private static final OkHttpUtils instance = new OkHttpUtils();
    }

}
