package com.torsavex.awesome.apmcapture.hook;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.apm.job.activity.AH;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.runtime.internal.CFlowCounter;

@Aspect
public class TraceActivity {

  public static CFlowCounter cflowCounter = null;

  /**
   * The cflow counter under the names woven activities use: enter and exit around an advised
   * body, isEntered while one is running.
   */
  public static final Guard guard = new Guard();

  public static final class Guard {
    public void enter() {
      cflowCounter.inc();
    }

    public void exit() {
      cflowCounter.dec();
    }

    public boolean isEntered() {
      return cflowCounter.isValid();
    }

    /**
     * True while an advised body runs: nested calls then skip the advice.
     */
    public boolean isSkipped() {
      return isEntered();
    }
  }

  /**
   * The guard under the name other woven activities use.
   */
  public static final Guard callTracker = guard;

  /**
   * The same counter under the name AspectJ gives it in woven code.
   */
  public static CFlowCounter ajc$cflowCounter$0 = null;

  private static void initCFlowCounter() {
    cflowCounter = new CFlowCounter();
    ajc$cflowCounter$0 = cflowCounter;
  }

  /**
   * Per-thread depth of traced calls, for woven code that guards its lifecycle methods itself.
   */
  public static class CallTracker {
    private static final ThreadLocal<int[]> DEPTH = new ThreadLocal<int[]>() {
      @Override
      protected int[] initialValue() {
        return new int[1];
      }
    };

    public static void enter() {
      DEPTH.get()[0]++;
    }

    public static void exit() {
      DEPTH.get()[0]--;
    }

    public static boolean isTracing() {
      return DEPTH.get()[0] > 0;
    }
  }

  /**
   * CallTracker's depth counter under the names other woven activities use.
   */
  public static final Tracer tracer = new Tracer();

  public static final class Tracer {
    public void begin() {
      CallTracker.enter();
    }

    public void end() {
      CallTracker.exit();
    }

    public boolean isTracing() {
      return CallTracker.isTracing();
    }

    /**
     * begin/end/isTracing under the names the woven activities' lifecycle methods use; the
     * advice is skipped (disabled) while a traced body is already running.
     */
    public void enter() {
      begin();
    }

    public void exit() {
      end();
    }

    public boolean isDisabled() {
      return isTracing();
    }
  }

  /**
   * Remembers the Context passed as the first argument to callAction, for use by AH.
   */
  @Before("execution(void com.torsavex.apm.bridge.AHBridge.callAction(..)) && args(activity,..)")
  public void recordContext(Context activity) {
    AH.setContext(activity);
  }

  /**
   * Times every method of any class named Activity under these packages, not only lifecycle
   * methods.
   */
  @Around("execution(* com.torsavex.awesome.uc..Activity.*(..)) "
      + "|| execution(* com.torsavex.awesome.pay..Activity.*(..)) "
      + "|| execution(* com.torsavex.awesome.act..Activity.*(..)) "
      + "|| execution(* com.torsavex.awesome.oc..Activity.*(..)) "
      + "|| execution(* com.torsavex.apm.demo..Activity.*(..)) "
      + "|| execution(* com.torsavex.awesome.sellcar..Activity.*(..)) "
      + "|| execution(* com.torsavex.awesome.balance..Activity.*(..)) "
      + "|| execution(* com.torsavex.cylavik.commonweb..Activity.*(..)) ")
  public Object traceActivity(ProceedingJoinPoint joinPoint) throws Throwable {
    try {
      // The start time is taken before proceeding, so the reported duration covers the whole
      // advised method.
      long startTime = System.currentTimeMillis();

      Object result = joinPoint.proceed();

      // The report is sent only after the method returns normally; a thrown exception skips it and
      // is rethrown unchanged.
      if (joinPoint.getTarget() instanceof Activity) {
        Activity activity = (Activity) joinPoint.getTarget();
        Signature signature = joinPoint.getSignature();
        // Nothing is reported when the signature text is empty or the class has no canonical name,
        // as with anonymous or local classes.
        if (signature != null && !TextUtils.isEmpty(signature.toString()) && !TextUtils
            .isEmpty(activity.getClass().getCanonicalName())) {
          reportActivity(activity, startTime, signature.getName(), signature.toString());
        }
      }

      return result;
    } catch (Exception e) {
      e.printStackTrace();
      throw e;
    } catch (Throwable e) {
      e.printStackTrace();
      throw e;
    }
  }

  /*
   * The advice and accessor under the names woven call sites use.
   */
  public static TraceActivity aspectOf() {
    return getInstance();
  }

  public Object aroundActivityMethod(ProceedingJoinPoint joinPoint) throws Throwable {
    return traceActivity(joinPoint);
  }

  public Object aroundLifecycleMethod(ProceedingJoinPoint joinPoint) throws Throwable {
    return traceActivity(joinPoint);
  }

  public Object onActivityMethodAround(ProceedingJoinPoint joinPoint) throws Throwable {
    return traceActivity(joinPoint);
  }

  public Object aroundLifecycle(ProceedingJoinPoint joinPoint) throws Throwable {
    return traceActivity(joinPoint);
  }

  public Object aroundExecution(ProceedingJoinPoint joinPoint) throws Throwable {
    return traceActivity(joinPoint);
  }

  public void reportActivity(Activity activity, long startTime, String methodName,
      String methodLongName) {
    AH.report(activity, startTime, methodName, methodLongName);
  }

  private static Throwable ajc$initFailureCause;

  public static TraceActivity instance = null;

  static {
    // The counter is created before the aspect instance so that it already exists when advice can
    // run.
    initCFlowCounter();
    try {
      ajc$postClinit();
    } catch (Throwable throwable) {
      ajc$initFailureCause = throwable;
    }
  }

  public static TraceActivity getInstance() {
    if (instance == null) {
      throw new NoAspectBoundException(
          "com.torsavex.awesome.apmcapture.hook.TraceActivity",
          ajc$initFailureCause);
    }
    return instance;
  }

  private static void ajc$postClinit() {
    instance = new TraceActivity();
  }
}
