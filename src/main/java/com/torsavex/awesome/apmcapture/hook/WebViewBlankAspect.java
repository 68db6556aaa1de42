/*
 * After AHBridge.callActionBack runs, and only when the webBlank task is available, builds a
 * WebBlankTrack from the first Map argument's entries and reports it. Each field is read through
 * getValue, which falls back to an empty string or zero when a key is absent. Any exception while
 * reading or reporting is logged through Logger with its stack trace instead of propagating. The
 * static block creates the singleton aspect that getInstance returns.
 */
package com.torsavex.awesome.apmcapture.hook;

import android.util.Log;

import com.torsavex.awesome.apm.track.WebBlankTrack;
import com.torsavex.awesome.apm.util.Logger;
import com.torsavex.awesome.apmcapture.manage.TaskUtils;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class WebViewBlankAspect {

  @After("execution(public void com.torsavex.apm.bridge.AHBridge.callActionBack(..) throws java.lang.Throwable)")
  public void reportWebViewBlank(JoinPoint joinPoint) {
    if (!TaskUtils.isTaskAvailable("webBlank")) {
      return;
    }

    try {
      Object[] args = joinPoint.getArgs();
      Map<String, Object> callBack = null;

      for (Object arg : args) {
        if (arg instanceof Map) {
          callBack = (Map<String, Object>) arg;
          // Two keys differ from their setters: resumeEndTime feeds setResumeTime and
          // totalMemoryFree feeds setMemoryFree. NativeApiAspect advises the same execution and
          // strips code and message from this map, so if it runs first these two fall back to 0
          // and "".
          WebBlankTrack webBlankTrack = new WebBlankTrack.WebBlankTrackBuilder()
              .setUrl(getValue(callBack, "url", ""))
              .setCode(
                  getValue(callBack, "code", 0).intValue())
              .setMessage(getValue(callBack, "message", ""))
              .setDetectStartTime(
                  getValue(callBack,
                      "detectStartTime", 0L).longValue()
              )
              .setDetectMethod(getValue(callBack,
                  "detectMethod", ""))
              .setDetectResult(getValue(callBack,
                  "detectResult", ""))
              .setDetectEndTime(
                  getValue(callBack, "detectEndTime",
                      0L).longValue())
              .setResumeTime(getValue(callBack,
                  "resumeEndTime", 0L).longValue())
              .setResumeResult(getValue(callBack,
                  "resumeResult", 0).intValue())
              .setAppCpuUtilization(getValue(callBack,
                  "appCpuUtilization",
                  0f).floatValue())
              .setTotalCpuUtilization(getValue(callBack,
                  "totalCpuUtilization",
                  0f).floatValue())
              .setAppMemoryUse(getValue(callBack,
                  "appMemoryUse", 0L).longValue())
              .setTotalMemory(getValue(callBack,
                  "totalMemory", 0L).longValue())
              .setMemoryFree(getValue(callBack,
                  "totalMemoryFree", 0L).longValue())
              .setActiveWebviewCount(getValue(callBack,
                  "activeWebviewCount", 0)
                  .intValue())
              .setSessionId(
                  getValue(callBack, "sessionId", ""))
              .build();

          webBlankTrack.report();
          Logger.logDebug(String.format("whiteViewBlankReport, data:%s", webBlankTrack.toString()));
          break;
        }
      }
    } catch (Exception e) {
      Logger.logError(String.format("whiteViewBlankReport, error:%s", Log.getStackTraceString(e)));
    }
  }

  /**
   * Returns the stored value unchecked whenever the key exists, even if it is null, in which case
   * intValue() at the call site throws. The stored boxed type must match the default's type, e.g.
   * a Long for 0L. An Integer there makes the call-site cast throw ClassCastException, which the
   * catch logs, and nothing is reported.
   */
  private <T> T getValue(Map<String, Object> map, String key, T defaultValue) {
    if (map.containsKey(key)) {
      return (T) map.get(key);
    }

    return defaultValue;
  }

  private static Throwable ajc$initFailureCause;

  public static WebViewBlankAspect instance = null;

  static {
    try {
      ajc$postClinit();
    } catch (Throwable throwable) {
      ajc$initFailureCause = throwable;
    }
  }

  public static WebViewBlankAspect getInstance() {
    if (instance == null) {
      throw new NoAspectBoundException(
          "com.torsavex.awesome.apmcapture.hook.WebViewBlankAspect",
          ajc$initFailureCause);
    }
    return instance;
  }

  private static void ajc$postClinit() {
    instance = new WebViewBlankAspect();
  }
}
