/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.TELogUtils (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera;

public class TELogUtils {
    public static void d(java.lang.String tag, java.lang.String msg) {  }
    public static void e(java.lang.String tag, java.lang.String msg) {  }
    public static void i(java.lang.String tag, java.lang.String msg) {  }
    public static void logMonitorInfo(java.lang.String key, long costTime) {  }
    public static void w(java.lang.String tag, java.lang.String msg) {  }
}
