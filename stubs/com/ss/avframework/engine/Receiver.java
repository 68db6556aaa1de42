/*
 * Stand-in for the live-streaming engine class com.ss.avframework.engine.Receiver (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.engine;

public class Receiver {
    public void closeStream() {  }
    public com.ss.avframework.utils.TEBundle getOption() { return null; }
    public void getStreamInfo(com.ss.avframework.utils.TEBundle mediaInfo) {  }
    public int openStream(java.lang.String url) { return -1; }
    public int readAudioBuffer(java.nio.ByteBuffer readBuffer, boolean blocking, java.nio.IntBuffer timeStampMs) { return 0; }
    public void release() {  }
    public int seek(long timestampMs, boolean accurate) { return 0; }
    public void setOption(com.ss.avframework.utils.TEBundle option) {  }
}
