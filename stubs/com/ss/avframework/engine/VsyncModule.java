/*
 * Stand-in for the live-streaming engine class com.ss.avframework.engine.VsyncModule (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.engine;

public class VsyncModule {
    public long getFirstFrameTimestampMs(java.lang.String trackId) { return 0L; }
    public long getMaxIntevalMs(java.lang.String trackId) { return 0L; }
    public com.ss.avframework.utils.TEBundle getOption() { return null; }
    public long lastTimeMills(java.lang.String trackId) { return 0L; }
    public static long nowNanos() { return com.ss.avframework.utils.TimeUtils.nanoTime(); }
    public void registerObserver(Observer observer) { }
    public void reset(java.lang.String msg) {  }
    public void setEnable(boolean enable) {  }
    public void setOption(com.ss.avframework.utils.TEBundle option) {  }

    public static interface Observer {
        void onEvent(int arg1, int arg2, long arg3, String msg);
    }
}
