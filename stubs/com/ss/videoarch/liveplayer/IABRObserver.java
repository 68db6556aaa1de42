/*
 * Stand-in for the live-streaming engine class com.ss.videoarch.liveplayer.IABRObserver (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio and the Kotlin adapter
 * com/torsavex/awesome/live/player/veplayer (VELivePlayer.kt, VEPlayerObserver.kt): only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.videoarch.liveplayer;

import org.json.JSONObject;

/**
 * Adaptive-bitrate switch callbacks. VEPlayerObserver overrides both and calls super, so both have a
 * body here: didAutomaticallySwitch does nothing, shouldAutomaticallySwitch gives no answer (null).
 */
public interface IABRObserver {

    /** The answer type of shouldAutomaticallySwitch; callers name no value of it. */
    class SwitchPermissionRequestResult {
    }

    default void didAutomaticallySwitch(VeLivePlayer player, VeLivePlayerDef.VeLivePlayerResolution from,
                                        VeLivePlayerDef.VeLivePlayerResolution to, JSONObject reason) {
    }

    default SwitchPermissionRequestResult shouldAutomaticallySwitch(VeLivePlayer player,
            VeLivePlayerDef.VeLivePlayerResolution from, VeLivePlayerDef.VeLivePlayerResolution to,
            JSONObject reason) {
        return null;
    }
}
