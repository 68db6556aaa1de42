/*
 * Stand-in for the live-streaming engine class com.ss.avframework.statics.StaticsReport (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.statics;

public class StaticsReport {
    public double getAudioEncodeRealBps() { return 0d; }
    public int getAudioStreamdB() { return 0; }
    public double getCostTimeProessPerFrame() { return 0d; }
    public long getTransportDropCount() { return 0L; }
    public long getTransportDuration() { return 0L; }
    public double getTransportPackageAverageDelay() { return 0d; }
    public long getVideoDropCount() { return 0L; }
    public int getVideoEncodePSNRFromKeyFrame() { return 0; }
    public int getVideoEncodePSNRFromNoKeyFrame() { return 0; }
    public double getVideoEncodeRealBps() { return 0d; }
    public double getVideoEncodeRealFps() { return 0d; }
    public java.lang.String getVideoFrameElapse() { return null; }
    public java.lang.String getVideoFrameElapseV2() { return null; }
    public double getVideoSourceDeliverFps() { return 0d; }
    public double getVideoSourceDropFps() { return 0d; }
    public double getVideoTransportRealBps() { return 0d; }
    public double getVideoTransportRealFps() { return 0d; }
}
