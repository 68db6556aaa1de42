/*
 * After AHBridge.callActionBack runs, takes the first Map among its arguments and lifts seven
 * string fields out of it. It reports those fields as a NativeApiTrack, along with the map's
 * remaining entries serialized to JSON. The advice is @After, so it runs whether callActionBack
 * returns or throws. The static block creates the single aspect instance that getInstance returns,
 * or records why creation failed.
 */
package com.torsavex.awesome.apmcapture.hook;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.apm.track.NativeApiTrack;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class NativeApiAspect {

  @After("execution(public void com.torsavex.apm.bridge.AHBridge.callActionBack(..) throws java.lang.Throwable)")
  public void reportNativeApi(JoinPoint joinPoint) {
    try {
      Object[] args = joinPoint.getArgs();
      Map<String, Object> callBack = null;
      // Only the first Map argument is used; any later Map arguments are ignored.
      for (Object arg : args) {
        if (arg instanceof Map) {
          callBack = (Map<String, Object>) arg;
          break;
        }
      }

      if (callBack != null) {
        // code must be a numeric String: a missing value, an Integer or text such as "ok" throws,
        // the catch below prints it and nothing is reported.
        int code = Integer.parseInt((String) callBack.get("code"));
        String message = (String) callBack.get("message");
        String h5Params = (String) callBack.get("h5Params");
        String jssdkVersion = (String) callBack.get("jssdkVersion");
        String nativeApiName = (String) callBack.get("nativeApiName");
        String nativeSdkVersion = (String) callBack.get("nativeSdkVersion");
        String pageUrl = (String) callBack.get("pageUrl");

        // 这些字段已单独传给上报对象，此处把原始字段去除，以减少冗余字段
        callBack.remove("code");
        callBack.remove("message");
        callBack.remove("h5Params");
        callBack.remove("jssdkVersion");
        callBack.remove("nativeApiName");
        callBack.remove("nativeSdkVersion");
        callBack.remove("pageUrl");

        // When code is 0 the data entry is dropped too, so extAttributes carries data only for
        // non-zero codes. These removals change the caller's own map, which WebViewBlankAspect
        // also reads at this same join point.
        if (0 == code) {
          callBack.remove("data");
        }

        String extAttributes = JSON.toJSONString(callBack);
        NativeApiTrack nativeApiTrack =
            new NativeApiTrack(code, message, h5Params, jssdkVersion, nativeApiName,
                nativeSdkVersion, pageUrl, extAttributes);
        nativeApiTrack.report();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static Throwable ajc$initFailureCause;

  public static NativeApiAspect instance = null;

  static {
    try {
      ajc$postClinit();
    } catch (Throwable throwable) {
      ajc$initFailureCause = throwable;
    }
  }

  public static NativeApiAspect getInstance() {
    if (instance == null) {
      throw new NoAspectBoundException(
          "com.torsavex.awesome.apmcapture.hook.NativeApiAspect",
          ajc$initFailureCause);
    }
    return instance;
  }

  private static void ajc$postClinit() {
    instance = new NativeApiAspect();
  }
}
