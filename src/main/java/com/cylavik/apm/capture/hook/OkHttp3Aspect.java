/*
 * Intercepts each call site that constructs an OkHttpClient.Builder with no arguments and, when
 * the join point's target is a Builder, sets APMEventListener.FACTORY as its event listener
 * factory before letting the construction proceed. One instance is created in the static block; if
 * that constructor throws, the failure is kept so aspectOf can report it instead of returning
 * null.
 */
package com.cylavik.apm.capture.hook;

import com.cylavik.apm.capture.listener.APMEventListener;

import okhttp3.OkHttpClient;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class OkHttp3Aspect {

    /**
     * Holds whatever the instance constructor threw, so aspectOf can attach it as the cause of
     * NoAspectBoundException.
     */
    private static Throwable ajc$initFailureCause;

    public static OkHttp3Aspect ajc$perSingletonInstance;

    static {
        // The catch keeps a failing constructor from aborting class initialization; the instance
        // then stays null.
        try {
            ajc$perSingletonInstance = new OkHttp3Aspect();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    /**
     * The woven singleton that call sites use.
     */
    public static OkHttp3Aspect aspectOf() {
        // Null only when the static block's constructor call failed.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.cylavik.apm.capture.hook.OkHttp3Aspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Matches call sites of the no-argument Builder constructor.
     */
    @Pointcut(value = "call(okhttp3.OkHttpClient.Builder.new()) ")
    public void build() {
    }

    //attach the apm event listener to every new OkHttpClient.Builder
    @Around(value = "build()")
    public Object aroundBuild(ProceedingJoinPoint joinPoint) throws Throwable {
        // The factory is set only when the target is a Builder; otherwise the constructor call
        // still proceeds unchanged.
        Object target = joinPoint.getTarget();
        if(target instanceof OkHttpClient.Builder){
            ((OkHttpClient.Builder) target).eventListenerFactory(APMEventListener.FACTORY);
        }
        // The result of the intercepted construction is returned as is.
        return joinPoint.proceed();
    }
}
