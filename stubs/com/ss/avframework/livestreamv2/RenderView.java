/*
 * Stand-in for the live-streaming engine class com.ss.avframework.livestreamv2.RenderView (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.livestreamv2;

public class RenderView extends com.ss.avframework.livestreamv2.VideoFrameRenderer {
    public RenderView() { }
    public RenderView(android.view.View view, java.lang.Object mixer, boolean useGL, boolean customFlag, java.lang.String name) { }
    public float getRealRatePerSeconds() { return 0f; }
    public boolean isFitMode() { return false; }
    public boolean isMirror(boolean horizontal) { return false; }
    public java.lang.String name() { return null; }
    public void onFrame(com.ss.avframework.buffer.VideoFrame frame) {  }
    public void onFrame(com.ss.avframework.buffer.VideoFrame frame, android.graphics.RectF rectValue, java.lang.Object extra) {  }
    public void registerToRenderFilter(com.ss.avframework.livestreamv2.render.RenderFilter renderFilter) {  }
    public void release() {  }
    public void setAutoFullAspectRatioOnFit(boolean auto) {  }
    public void setFitMode(boolean fit) {  }
    public void setGlRenderInfoListener(com.ss.avframework.opengl.GLRenderVideoSink.GlRenderInfoListener glRenderInfoListener) {  }
    public void setMirror(boolean horizontal, boolean vertical) {  }
}
