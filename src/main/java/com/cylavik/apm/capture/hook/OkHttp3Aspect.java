package com.cylavik.apm.capture.hook;

import com.cylavik.apm.capture.listener.APMEventListener;

import okhttp3.OkHttpClient;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Applied at build time to every site that calls the OkHttpClient.Builder constructor.
 */
@Aspect
public class OkHttp3Aspect {
    @Pointcut(value = "call(okhttp3.OkHttpClient.Builder.new()) ")
    public void build() {
    }

    //attach the apm event listener to every new OkHttpClient.Builder
    @Around(value = "build()")
    public Object aroundBuild(ProceedingJoinPoint joinPoint) throws Throwable {
        Object obj = joinPoint.b();
        // The listener factory is set on each new builder, so clients built from it report
        // per-call timings.
        if(obj instanceof OkHttpClient.Builder){
            ((OkHttpClient.Builder) obj).eventListenerFactory(APMEventListener.FACTORY);
        }
        return joinPoint.c();
    }
}
