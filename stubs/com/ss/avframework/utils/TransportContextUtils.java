/*
 * Stand-in for the live-streaming engine class com.ss.avframework.utils.TransportContextUtils (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.utils;

public class TransportContextUtils {
    public static void initContext(android.content.Context context) {  }
}
