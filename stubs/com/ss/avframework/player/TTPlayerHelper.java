/*
 * Stand-in for the live-streaming engine class com.ss.avframework.player.TTPlayerHelper (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.player;

public class TTPlayerHelper {
    public static com.ss.avframework.player.TTPlayerHelper.NativeAudioSink createAudioPlayer(int sampleRate, int channel) { return null; }

    public static class NativeAudioSink {
        public void closeAudio(boolean release) {  }
        public long getNativeObject() { return 0L; }
        public int readAudioBuffer(java.nio.ByteBuffer readBuffer, int sampleRate, int channel, int samplesPerChannel) { return 0; }
        public void release() {  }
    }
}
