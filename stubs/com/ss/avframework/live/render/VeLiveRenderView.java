/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.render.VeLiveRenderView (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.render;

public class VeLiveRenderView extends com.ss.avframework.engine.VideoSink {
    public VeLiveRenderView() { }
    public VeLiveRenderView(android.view.View view, boolean useGL, FirstFrameListener firstFrameListener) { }
    public void onFrame(com.ss.avframework.buffer.VideoFrame frame) {  }
    public void release() {  }
    public void setMirror(boolean horizontal, boolean vertical) {  }
    public void setRenderMode(com.ss.avframework.live.VeLivePusherDef.VeLivePusherRenderMode renderMode) {  }

    public static interface FirstFrameListener {
        void onFirstFrame(long firstFrameTime);
    }
}
