/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.TETraceUtils (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera;

public class TETraceUtils {
    public static void beginSection(java.lang.String sectionName) {  }
    public static void endSection() {  }
}
