/*
 * Stand-in for the live-streaming engine class com.ss.avframework.livestreamv2.filter.FilterManager (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.livestreamv2.filter;

public class FilterManager {
    public void enable(boolean enable) {  }
    public void forceOutput2DTex(boolean force) {  }
    public com.ss.avframework.buffer.VideoFrame processOnJava(com.ss.avframework.buffer.VideoFrame toRender) { return null; }
    public void setDumpFrameParams(String params) {  }
}
