/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.VideoFrameFilterHelper (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live;

public class VideoFrameFilterHelper {
    public static int processVideoFrame(com.ss.avframework.live.filter.video.VeLiveCVEffectMgr effectMgr, com.ss.avframework.live.VeLiveVideoFrame inFrame, com.ss.avframework.live.VeLiveVideoFrame outFrame) { return 0; }
}
