/*
 * Stand-in for the live-streaming engine class com.ss.avframework.engine.VideoSink (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.engine;

public class VideoSink {
    protected void OnDiscardedFrame() {  }
    public int getStatus() { return 0; }
    public com.ss.avframework.effect.IVideoEffectProcessor getVideoEffectManager() { return null; }
    public void init(com.ss.avframework.livestreamv2.render.RenderFilterConfig config) {  }
    public boolean isEnable() { return false; }
    protected void onFrame(com.ss.avframework.buffer.VideoFrame frame) {  }
    public void onFrameOnJava(com.ss.avframework.buffer.VideoFrame toRender) {  }
    public void onInfo(int what, int a, int b) {  }
    public int registerVideoFrameRender(java.lang.String layerName, com.ss.avframework.livestreamv2.VideoFrameRenderer renderer, android.graphics.RectF rectF) { return 0; }
    public void release() {  }
    public void requireNewLayoutUpdate(com.ss.avframework.livestreamv2.render.RequireLayoutUpdate requireLayoutUpdate) {  }
    public void setEnable(boolean enable) {  }
    public void setMixOutput(int width, int height) {  }
    public com.ss.avframework.buffer.VideoFrame.I420Buffer toI420(com.ss.avframework.buffer.VideoFrame.TextureBuffer buffer) { return null; }
    public void unRegisterVideoFrameRender(java.lang.String renderName) {  }
}
