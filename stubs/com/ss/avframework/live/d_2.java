/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.d_2 (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 * The shrunk name is the SDK's holder of VeLiveFileRecordingListener's default bodies (a: error,
 * b: started, c: stopped; callers pass themselves first); the defaults do nothing.
 */
package com.ss.avframework.live;

public class d_2 {
    public static void a(com.ss.avframework.live.VeLivePusherDef.VeLiveFileRecordingListener listener, int code, java.lang.String message) {  }
    public static void b(com.ss.avframework.live.VeLivePusherDef.VeLiveFileRecordingListener listener) {  }
    public static void c(com.ss.avframework.live.VeLivePusherDef.VeLiveFileRecordingListener listener) {  }
}
