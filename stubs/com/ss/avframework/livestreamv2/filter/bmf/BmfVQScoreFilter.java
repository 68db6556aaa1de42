/*
 * Stand-in for the live-streaming engine class com.ss.avframework.livestreamv2.filter.bmf.BmfVQScoreFilter (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.livestreamv2.filter.bmf;

public class BmfVQScoreFilter {
    public static com.ss.avframework.livestreamv2.filter.bmf.BmfVQScoreFilter Create(android.content.Context context, org.json.JSONObject param, android.os.Handler callbackHandler, android.os.Handler workHandler) { return null; }
    public void enable(boolean enable) {  }
    public org.json.JSONObject getStatus() { return new org.json.JSONObject(); }
    public void process(int index, int width, int height) {  }
    public void release() {  }
}
