/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.l (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 * The shrunk name is the SDK's holder of VeLiveVideoFrameListener's default bodies (callers pass
 * themselves first); the defaults do nothing.
 */
package com.ss.avframework.live;

public class l {
    public static void b(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoFrameListener listener, com.ss.avframework.live.VeLiveVideoFrame frame) {  }
}
