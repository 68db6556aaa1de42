/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.filter.video.bmf.BmfBrightenFilter (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.filter.video.bmf;

public class BmfBrightenFilter {
    public static BmfBrightenFilter Create(android.content.Context context, org.json.JSONObject params, Callback callback) { return null; }
    public org.json.JSONObject getStatus() { return new org.json.JSONObject(); }
    public void release() {  }

    public static interface Callback {
        void onResult(int state, boolean autoBrighten, String info, String error);
    }
}
