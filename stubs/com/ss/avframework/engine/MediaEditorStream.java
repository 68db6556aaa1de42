/*
 * Stand-in for the live-streaming engine class com.ss.avframework.engine.MediaEditorStream (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.engine;

public class MediaEditorStream {
    public void addTrack(com.ss.avframework.engine.MediaTrack track) {  }
    public com.ss.avframework.mixer.AudioMixer getAudioMixer() { return null; }
    public com.ss.avframework.mixer.VideoMixer getVideoMixer() { return null; }
    public void release() {  }
    public void removeTrack(com.ss.avframework.engine.MediaTrack track) {  }
    public void setAudioMixerDescription(java.lang.String trackName, com.ss.avframework.mixer.AudioMixer.AudioMixerDescription description) {  }
    public void setOriginAudioTrack(java.lang.String originAudioTrack) {  }
    public void setOriginVideoTrack(java.lang.String originVideoTrack) {  }
    public void setVideoMixerDescription(java.lang.String trackName, com.ss.avframework.mixer.VideoMixer.VideoMixerDescription description) {  }
}
