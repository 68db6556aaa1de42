/*
 * Stand-in for the live-streaming engine class com.ss.avframework.opengl.GlRenderDrawer (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.opengl;

public class GlRenderDrawer {
    public void drawOes(int textureId, float[] texMatrix, float[] vertexMatrix, int viewportX, int viewportY, int viewportWidth, int viewportHeight) { }
    public void drawRgb(int textureId, float[] texMatrix, float[] vertexMatrix, int viewportX, int viewportY, int viewportWidth, int viewportHeight) { }
    public void release() {  }
}
