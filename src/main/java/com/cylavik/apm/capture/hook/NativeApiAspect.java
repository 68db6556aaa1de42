/*
 * AspectJ advice that runs after each call to NativeApiTracker.trackNativeApiInfo and reports it
 * as a NativeApiTrack. It takes the first Map among the call's arguments and reads seven string
 * fields from it. It deletes those fields and also drops "data" when the code is 0. The remaining
 * entries are serialized with fastjson into extraInfo, then the track is built and uploaded. Any
 * failure, such as a non-numeric code, is caught and printed, and nothing is uploaded.
 */
package com.cylavik.apm.capture.hook;

import com.alibaba.fastjson.JSON;
import com.cylavik.apm.track.NativeApiTrack;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class NativeApiAspect {

    /**
     * 切点连接 方法调用：NativeApiTracker.trackNativeApiInfo
     * 位置：com.cylavik.component.nativebridge.tracker.NativeApiTracker.trackNativeApiInfo
     */
    @Pointcut("call(* com.cylavik.component.nativebridge.tracker.NativeApiTracker.trackNativeApiInfo(..))")
    public void nativeApiReport() {

    }

    /**
     * 方法后织入，获取参数。
     */
    @After("nativeApiReport()")
    public void afterNativeApiReport(JoinPoint joinPoint) {
        try {
            Object[] args = joinPoint.getArgs();
            for (Object arg : args) {
                if (arg instanceof Map) {
                    // The cast is unchecked; "code" must be a String holding an integer, or the
                    // parse or cast throws and control jumps to the catch.
                    Map<String, Object> hashMap = (Map<String, Object>) arg;
                    //出错码
                    int code = Integer.parseInt((String) hashMap.get("code"));
                    //错误信息
                    String message = (String) hashMap.get("message");
                    //H5请求参数
                    String h5Params = (String) hashMap.get("h5Params");
                    //jssdk版本
                    String jssdkVersion = (String) hashMap.get("jssdkVersion");
                    //nativeApi名字
                    String nativeApiName = (String) hashMap.get("nativeApiName");
                    //native sdk对应版本
                    String nativeSdkVersion = (String) hashMap.get("nativeSdkVersion");
                    //请求发起H5 url
                    String pageUrl = (String) hashMap.get("pageUrl");
                    // These removals edit the caller's own map object after the tracked call has
                    // returned, so extraInfo holds only the entries not already passed as fields.
                    hashMap.remove("code");
                    hashMap.remove("message");
                    hashMap.remove("h5Params");
                    hashMap.remove("jssdkVersion");
                    hashMap.remove("nativeApiName");
                    hashMap.remove("nativeSdkVersion");
                    hashMap.remove("pageUrl");
                    // For non-zero codes "data" stays in the map and ends up in extraInfo.
                    if (code == 0) {//正确值需要剔除data
                        hashMap.remove("data");
                    }
                    //native api其他信息
                    String extraInfo = JSON.toJSONString(hashMap);
                    NativeApiTrack nativeApiTrack = new NativeApiTrack(code, message, h5Params, jssdkVersion, nativeApiName, nativeSdkVersion, pageUrl, extraInfo);
                    nativeApiTrack.upload();
                    // Only the first Map argument is reported; later arguments are not examined.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
