/*
 * Around every woven call to OkHttpClient.Builder.build(), installs an APMEventListenerFactory on
 * the builder and then lets the build proceed, so each client built this way creates APM listeners
 * for its calls. The aspect is a singleton created in the static block; getInstance and aspectOf
 * hand it out, or throw NoAspectBoundException carrying the creation failure.
 */
package com.torsavex.awesome.apmcapture.hook;

import com.torsavex.awesome.apmcapture.listener.APMEventListenerFactory;

import okhttp3.OkHttpClient;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class OkHttp3Aspect {

  @Around("call(public okhttp3.OkHttpClient build())")
  public Object injectEventListener(ProceedingJoinPoint joinPoint) throws Throwable {
    Object target = joinPoint.getTarget();
    if (target instanceof OkHttpClient.Builder) {
      OkHttpClient.Builder builder = (OkHttpClient.Builder) target;
      // This replaces any event listener factory the caller set on the builder. It must come
      // before proceed(), which performs the actual build.
      builder.eventListenerFactory(new APMEventListenerFactory());
    }
    return joinPoint.proceed(); // 执行原代码
  }

  private static Throwable ajc$initFailureCause;

  public static OkHttp3Aspect instance = null;

  static {
    try {
      ajc$postClinit();
    } catch (Throwable throwable) {
      ajc$initFailureCause = throwable;
    }
  }

  public static OkHttp3Aspect getInstance() {
    if (instance == null) {
      throw new NoAspectBoundException(
          "com.torsavex.awesome.apmcapture.hook.OkHttp3Aspect",
          ajc$initFailureCause);
    }
    return instance;
  }

  /**
   * AspectJ's name for getInstance, used by woven call sites.
   */
  public static OkHttp3Aspect aspectOf() {
    return getInstance();
  }

  /**
   * The around advice under the name woven call sites use.
   */
  public Object aroundBuild(ProceedingJoinPoint joinPoint) throws Throwable {
    return injectEventListener(joinPoint);
  }

  private static void ajc$postClinit() {
    instance = new OkHttp3Aspect();
  }
}
