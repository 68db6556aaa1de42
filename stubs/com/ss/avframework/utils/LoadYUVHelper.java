/*
 * Stand-in for the live-streaming engine class com.ss.avframework.utils.LoadYUVHelper (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.utils;

public class LoadYUVHelper {
    public LoadYUVHelper() { }
    public LoadYUVHelper(int width, int height, com.ss.avframework.buffer.GlTextureFrameBuffer frameBuffer, com.ss.avframework.opengl.GlRenderDrawer drawer) { }
    public void loadYuvAndDraw(java.nio.ByteBuffer dataY, java.nio.ByteBuffer dataU, java.nio.ByteBuffer dataV, int width, int height, int rotation, java.lang.Object extra) {  }
    public void release() {  }
}
