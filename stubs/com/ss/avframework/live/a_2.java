/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.a_2 (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 * The shrunk name is the SDK's static-method holder of VeLivePusher; e(config) hands the pusher its
 * log configuration (kept nowhere here: there is no native logger).
 */
package com.ss.avframework.live;

public class a_2 {
    public static void e(com.ss.avframework.live.VeLivePusherDef.VeLivePusherLogConfig logConfig) {  }
}
