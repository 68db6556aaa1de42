/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.TEFrameRateRange (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera;

public class TEFrameRateRange {
    public int fpsUnitFactor = 0;
    public int max = 0;
    public int min = 0;
}
