package com.cylavik.apm.capture.hook;

import android.app.Activity;
import android.content.Context;

import com.cylavik.apm.job.activity.ActivityCore;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.runtime.internal.CFlowCounter;

/**
 * Times the lifecycle callbacks of the app's activities for APM. The woven classes call the
 * advice through aspectOf(), and skip it while ajc$cflowCounter$0 shows that a traced callback
 * is already running on this thread.
 */
@Aspect
public class TraceActivity {

    public static CFlowCounter ajc$cflowCounter$0;

    private static Throwable ajc$initFailureCause;

    public static TraceActivity ajc$perSingletonInstance;

    static {
        ajc$cflowCounter$0 = new CFlowCounter();
        try {
            ajc$perSingletonInstance = new TraceActivity();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    public static TraceActivity aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.cylavik.apm.capture.hook.TraceActivity", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Remembers when the application was attached, the start of a cold launch.
     */
    @Before("execution(* android.app.Application.attachBaseContext(..)) && args(context)")
    public void applicationAttachBaseContextAdvice(Context context) {
        ActivityCore.appAttachTime = System.currentTimeMillis();
    }

    /**
     * Runs the advised callback; after an onCreate that returned normally, the launch
     * information of the activity is recorded. Exceptions pass through unchanged.
     */
    @Around("execution(* android.app.Activity+.on*(..))")
    public Object activityOnXXXAdvice(ProceedingJoinPoint joinPoint) throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = joinPoint.proceed();
        Object target = joinPoint.getThis();
        Signature signature = joinPoint.getSignature();
        if (target instanceof Activity && signature != null && "onCreate".equals(signature.getName())) {
            ActivityCore.onCreateInfo((Activity) target, startTime);
        }
        return result;
    }
}
