/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.VeLiveAudioDevice (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live;

public interface VeLiveAudioDevice {
    default void enableEcho(boolean enable) {  }
    default float getVoiceLoudness() { return 0f; }
    default boolean isEnableEcho() { return false; }
    default boolean isSupportHardwareEcho() { return false; }
    default void onADMInfo(int infoType, int value, long timestampMs) {  }
    default void setVoiceLoudness(float loudnessLevel) {  }
}
