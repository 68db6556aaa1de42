/*
 * Stand-in for the live-streaming engine class com.ss.avframework.mixer.Mixer (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.mixer;

public class Mixer extends com.ss.avframework.mixer.NativeMixer {
    public boolean enable() { return false; }
    public void setEnable(boolean enable) {  }
}
