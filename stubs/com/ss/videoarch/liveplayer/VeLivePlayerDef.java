/*
 * Stand-in for the live-streaming engine class com.ss.videoarch.liveplayer.VeLivePlayerDef (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio and the Kotlin adapter
 * com/torsavex/awesome/live/player/veplayer (VELivePlayer.kt, VEPlayerObserver.kt): only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.videoarch.liveplayer;

public class VeLivePlayerDef {

    public static class VeLivePlayerResolution {
    }

    public static class VeLivePlayerResolutionSwitchReason {
    }

    /** Player states that VEPlayerObserver.onPlayerStatusUpdate maps to listener calls. */
    public enum VeLivePlayerStatus {
        VeLivePlayerStatusPrepared,
        VeLivePlayerStatusPlaying,
        VeLivePlayerStatusPaused,
        VeLivePlayerStatusStopped,
        VeLivePlayerStatusError
    }

    public static class VeLivePlayerStreamType {
    }

    /** How the picture fills the view (VELivePlayer.setRenderMode: FIT or otherwise FILL). */
    public enum VeLivePlayerFillMode {
        VeLivePlayerFillModeAspectFit,
        VeLivePlayerFillModeAspectFill
    }
}
