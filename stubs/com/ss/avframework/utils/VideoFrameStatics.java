/*
 * Stand-in for the live-streaming engine class com.ss.avframework.utils.VideoFrameStatics (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.utils;

public class VideoFrameStatics {
    public VideoFrameStatics() { }
    public VideoFrameStatics(int intervalMs) { }
    public VideoFrameStatics(int intervalMs, int type) { }
    public void add() {  }
    public float getRealRatePerSecond() { return 0f; }
    public void release() {  }
}
