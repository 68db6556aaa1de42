/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.utils.YuvConverterManager (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.utils;

public class YuvConverterManager implements com.ss.avframework.buffer.TextureBufferImpl.ToI420Interface {
    public YuvConverterManager() { }
    public YuvConverterManager(com.ss.avframework.live.VeLiveObjectsBundle objBundle) { }
    public void release() {  }
}
