/*
 * Stand-in for the live-streaming engine class com.ss.avframework.utils.DebugHelper (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.utils;

public class DebugHelper {
    public static void dumpJavaThreadStack(com.ss.avframework.utils.SafeHandlerThread thread, java.lang.String tag, boolean withStack, boolean force) {  }
    public static void dumpJavaThreadStack(java.lang.Thread thread, java.lang.String tag, boolean withStack, boolean force) {  }
}
