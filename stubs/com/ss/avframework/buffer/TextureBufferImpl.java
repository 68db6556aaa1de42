/*
 * Stand-in for the live-streaming engine class com.ss.avframework.buffer.TextureBufferImpl (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.buffer;

public class TextureBufferImpl implements com.ss.avframework.buffer.VideoFrame.TextureBuffer {
    public TextureBufferImpl() { }
    public TextureBufferImpl(int width, int height, com.ss.avframework.buffer.VideoFrame.TextureBuffer.Type type, int id, android.graphics.Matrix matrix, ToI420Interface toI420, Runnable releaseCallback) { }
    public TextureBufferImpl(int width, int height, com.ss.avframework.buffer.VideoFrame.TextureBuffer.Type type, int id, android.graphics.Matrix matrix, ToI420Interface toI420, Runnable releaseCallback, Object extra) { }
    public com.ss.avframework.buffer.TextureBufferImpl cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) { return null; }
    public void release() {  }
    public void updateCaptureMs(long captureMsTime) {  }

    public static interface ToI420Interface {
    }
}
