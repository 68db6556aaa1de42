/*
 * Stand-in for the live-streaming engine class com.ss.avframework.buffer.GlTextureFrameBuffer (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.buffer;

public class GlTextureFrameBuffer {
    public GlTextureFrameBuffer() { }
    public GlTextureFrameBuffer(int pixelFormat) { }
    public int getFrameBufferId() { return 0; }
    public int getHeight() { return 0; }
    public int getTextureId() { return 0; }
    public int getWidth() { return 0; }
    public void release() {  }
    public void setSize(int width, int height) {  }
}
