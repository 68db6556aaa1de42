/*
 * Stand-in for the live-streaming engine class com.ss.avframework.effect.IVideoEffectProcessor (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.effect;

public class IVideoEffectProcessor {
    public int process(int tex, int width, int height, int outTex, int flags, long timestampNs, boolean async) { return -1; }
    public void release() {  }
}
