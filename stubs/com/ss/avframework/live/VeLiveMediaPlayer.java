/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.VeLiveMediaPlayer (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live;

public interface VeLiveMediaPlayer {
    default void enableAutoEq(float loudness, float peak) {  }
    default void enableBGMLoop(boolean loop) {  }
    default void enableMixer(boolean enable) {  }
    default long getDuration() { return 0L; }
    default void pause() {  }
    default int prepare(java.lang.String url) { return 0; }
    default void release() {  }
    default void resume() {  }
    default int seek(long progressMs) { return 0; }
    default void setBGMVolume(float volume) {  }
    default void setFrameListener(com.ss.avframework.live.VeLivePusherDef.VeLiveMediaPlayerFrameListener listener) {  }
    default void setListener(com.ss.avframework.live.VeLivePusherDef.VeLiveMediaPlayerListener listener) {  }
    default void setRenderView(android.view.View view) {  }
    default void setVoiceVolume(float volume) {  }
    default int start() { return 0; }
    default int stop() { return 0; }
}
