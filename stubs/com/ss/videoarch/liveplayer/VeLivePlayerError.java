/*
 * Stand-in for the live-streaming engine class com.ss.videoarch.liveplayer.VeLivePlayerError (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio and the Kotlin adapter
 * com/torsavex/awesome/live/player/veplayer (VELivePlayer.kt, VEPlayerObserver.kt): only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.videoarch.liveplayer;

/** An error code and its message (VEPlayerObserver.onError forwards both). */
public class VeLivePlayerError {
    public int mErrorCode;
    public String mErrorMsg;
}
