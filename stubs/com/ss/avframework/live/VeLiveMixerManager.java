/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.VeLiveMixerManager (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live;

public interface VeLiveMixerManager {
    default int addAudioStream() { return 0; }
    default int addAudioStream(com.ss.avframework.live.VeLivePusherDef.VeLiveAudioMixType mixType) { return 0; }
    default int addVideoStream() { return 0; }
    default int getOriginAudioStream() { return 0; }
    default int getOriginScreenStream() { return 0; }
    default int getOriginSystemAudioStream() { return 0; }
    default int getOriginVideoStream() { return 0; }
    default void removeAudioStream(int streamId) {  }
    default void removeVideoStream(int streamId) {  }
    default void sendCustomAudioFrame(com.ss.avframework.live.VeLiveAudioFrame audioFrame, int streamId) {  }
    default void sendCustomVideoFrame(com.ss.avframework.live.VeLiveVideoFrame videoFrame, int streamId) {  }
    default void updateStreamMixDescription(com.ss.avframework.live.VeLivePusherDef.VeLiveStreamMixDescription desc) {  }
}
