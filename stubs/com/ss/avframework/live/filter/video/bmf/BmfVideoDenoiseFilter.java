/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.filter.video.bmf.BmfVideoDenoiseFilter (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.filter.video.bmf;

public class BmfVideoDenoiseFilter extends com.ss.avframework.live.filter.video.bmf.BmfVideoDenoiseFilterImpl {
    public static com.ss.avframework.live.filter.video.bmf.BmfVideoDenoiseFilter Create(android.content.Context context, org.json.JSONObject param, com.ss.avframework.live.filter.video.bmf.BmfVideoDenoiseFilter.Callback listener) { return null; }
    public boolean enable() { return false; }
    public int mMask = 0;
    public org.json.JSONObject getStatus() { return new org.json.JSONObject(); }
    public void process(int textureId, boolean isOes, int width, int height, java.lang.Object extra1, java.lang.Object extra2) {  }
    public void release() {  }
    public void updateParams(org.json.JSONObject param) {  }

    public static interface Callback {
        default int getCameraFacing() { return 0; }
        default int getCameraISO() { return 0; }
        default int[] getPushStreamSize() { return null; }
        default void onBitrateRatioChange(float ratio) {  }
    }
}
