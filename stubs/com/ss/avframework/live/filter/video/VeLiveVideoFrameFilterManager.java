/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.filter.video.VeLiveVideoFrameFilterManager (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.filter.video;

public class VeLiveVideoFrameFilterManager extends com.ss.avframework.engine.VideoProcessor {
    public VeLiveVideoFrameFilterManager() { }
    public VeLiveVideoFrameFilterManager(com.ss.avframework.live.VeLivePusherConfiguration config, com.ss.avframework.live.VeLiveObjectsBundle objBundle) { }
    public int addCustomVideoFrameFilter(com.ss.avframework.live.VeLivePusherDef.VeLivePixelFormat videoFormat, com.ss.avframework.live.VeLivePusherDef.VeLiveVideoFrameFilter filter) { return 0; }
    public org.json.JSONObject getStatus() { return new org.json.JSONObject(); }
    public com.ss.avframework.live.VeLiveVideoEffectManager getVideoEffectManager() { return null; }
    public void release() {  }
    public int removeCustomVideoFrameFilter(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoFrameFilter filter) { return 0; }
    public void setWatermark(android.graphics.Bitmap image, float x, float y, float width) {  }
    public void snapshot(com.ss.avframework.live.VeLivePusherDef.VeLiveSnapshotListener listener) {  }

    public static class To2DTextureConverter {
        public com.ss.avframework.live.VeLiveVideoFrame convert(com.ss.avframework.live.VeLiveVideoFrame frame) { return null; }
    }
}
