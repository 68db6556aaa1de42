/*
 * Stand-in for the live-streaming engine class com.ss.videoarch.liveplayer.VeLivePlayerConfiguration (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio and the Kotlin adapter
 * com/torsavex/awesome/live/player/veplayer (VELivePlayer.kt, VEPlayerObserver.kt): only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.videoarch.liveplayer;

/** Options set field by field before VeLivePlayer.setConfig (VELivePlayer.buildConfiguration). */
public class VeLivePlayerConfiguration {
    public boolean enableStatisticsCallback;
    /** Statistics callback interval (VELivePlayer's fallback: 5 s). */
    public int statisticsCallbackInterval;
    public boolean enableLiveDNS;
    public int networkTimeoutMs;
    public int retryIntervalTimeMs;
    public int retryMaxCount;
}
