/*
 * Stand-in for the live-streaming engine class com.ss.avframework.utils.SafeHandlerThread (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.utils;

public class SafeHandlerThread extends android.os.HandlerThread {
    public SafeHandlerThread(String name) { super(name); }
    public android.os.Handler getHandler() { return new android.os.Handler(getLooper()); }
}
