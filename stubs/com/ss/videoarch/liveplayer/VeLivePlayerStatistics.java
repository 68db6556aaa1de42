/*
 * Stand-in for the live-streaming engine class com.ss.videoarch.liveplayer.VeLivePlayerStatistics (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio and the Kotlin adapter
 * com/torsavex/awesome/live/player/veplayer (VELivePlayer.kt, VEPlayerObserver.kt): only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.videoarch.liveplayer;

/**
 * Playback statistics; VEPlayerObserver only turns each field into its string form, so the field
 * types here are read from the names (sizes, rates and times as numbers, the url as text).
 */
public class VeLivePlayerStatistics {
    public int width;
    public int height;
    public float fps;
    public long bitrate;
    public String url;
    public boolean isHardwareDecode;
    public String videoCodec;
    public long stallTimeMs;
    public long bandwidthEstimation;
    public long delayMs;
    public long videoBufferMs;
    public long audioBufferMs;
    public String format;
    public String protocol;
}
