/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.mediastream.VeLiveBpsFpsUpdater (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.mediastream;

public class VeLiveBpsFpsUpdater {
    public VeLiveBpsFpsUpdater() { }
    public VeLiveBpsFpsUpdater(com.ss.avframework.live.VeLivePusherConfiguration config, com.ss.avframework.live.VeLiveObjectsBundle objBundle) { }
    public void calculateBitrateRange(int defaultBitrate, int minBitrate, int maxBitrate, java.lang.String from) {  }
    public void calculateBitrateRatio(float bitrateRatio, java.lang.String from) {  }
    public void calculateFpsForEncode(int fpsForEncode, java.lang.String from) {  }
    public void calculateFrameRate(int fps, java.lang.String from) {  }
    public int[] getBitrateRangeForUpdate() { return null; }
    public int getFpsForEncode() { return 0; }
    public int getFpsForUpdate() { return 0; }
}
