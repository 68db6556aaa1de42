/*
 * Stand-in for the live-streaming engine class com.ss.avframework.engine.MediaEngineFactory (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.engine;

public class MediaEngineFactory {
    public static int checkLicense(java.lang.String feature) { return 0; }
    public static com.ss.avframework.engine.MediaEngineFactory create() { return null; }
    public com.ss.avframework.engine.AudioTrack createAudioTrack(com.ss.avframework.capture.audio.AudioCapturer audioCapturer) { return null; }
    public com.ss.avframework.engine.MediaEditorStream createMediaEditStream() { return null; }
    public com.ss.avframework.engine.MediaEncodeStream createMediaEncodeStream(com.ss.avframework.engine.VideoEncoderFactory videoEncoderFactory, com.ss.avframework.engine.AudioEncoderFactory audioEncoderFactory) { return null; }
    public com.ss.avframework.engine.VideoTrack createVideoTrack(com.ss.avframework.capture.video.VideoCapturer videoCapturer) { return null; }
    public static String getVersion() { return ""; }
    public static void loadLibrary() {  }
    public void release() {  }
    public void setStatisticsType(int type) {  }
}
