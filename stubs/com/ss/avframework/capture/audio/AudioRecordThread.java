/*
 * Stand-in for the live-streaming engine class com.ss.avframework.capture.audio.AudioRecordThread (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.capture.audio;

public class AudioRecordThread {
    public AudioRecordThread() { }
    public AudioRecordThread(android.media.AudioRecord audioRecord, int audioSource) { }
    public void setAudioDataObserver(com.ss.avframework.live.capture.audio.VeLiveSystemAudioRecorder audioDataObserver) {  }
    public void start() {  }
    public void stop() {  }

    public static interface IAudioRecordThreadObserver {
        default void onAudioDataIsSilence() {  }
        default void onData(java.nio.ByteBuffer data, int samplesPerChannel, int sampleRate, int channels, long timeUs) {  }
        default void onError(int errCode, java.lang.Exception ex) {  }
    }
}
