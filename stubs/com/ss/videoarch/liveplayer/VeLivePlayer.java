/*
 * Stand-in for the live-streaming engine class com.ss.videoarch.liveplayer.VeLivePlayer (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio and the Kotlin adapter
 * com/torsavex/awesome/live/player/veplayer (VELivePlayer.kt, VEPlayerObserver.kt): only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.videoarch.liveplayer;

import android.view.Surface;

/**
 * A plain stand-in player: it plays nothing. The url, configuration and observer handed in are kept;
 * the observer is never called. isPlaying() is always false.
 */
public class VeLivePlayer {
    private VeLivePlayerConfiguration config;
    private VeLivePlayerObserver observer;
    private String playUrl;

    public static void setLogConfig(com.ss.videoarch.liveplayer.log.VeLivePlayerLogConfig logConfig) {  }

    public void setConfig(VeLivePlayerConfiguration config) { this.config = config; }

    public void setObserver(VeLivePlayerObserver observer) { this.observer = observer; }

    public void setPlayUrl(String url) { this.playUrl = url; }

    public void setSurface(Surface surface) {  }

    public void setRenderFillMode(VeLivePlayerDef.VeLivePlayerFillMode fillMode) {  }

    public void play() {  }

    public void pause() {  }

    public void stop() {  }

    public void destroy() {
        observer = null;
    }

    public boolean isPlaying() { return false; }

    public void setMute(boolean mute) {  }

    public void setPlayerVolume(float volume) {  }
}
