/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.mediastream.VeLiveAudioEncodeWrapper (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.mediastream;

public class VeLiveAudioEncodeWrapper {
    public VeLiveAudioEncodeWrapper() { }
    public VeLiveAudioEncodeWrapper(com.ss.avframework.live.VeLivePusherConfiguration config, com.ss.avframework.live.VeLiveObjectsBundle objBundle) { }
    public void processEncodeEvent(int code, int arg, long value, java.lang.String info, com.ss.avframework.engine.Transport transport, com.ss.avframework.utils.TEBundle bundle) {  }
    public void release() {  }
    public void setupEncodeParameter(com.ss.avframework.utils.TEBundle bundle) {  }
    public void setupTransportParameter(com.ss.avframework.utils.TEBundle bundle) {  }
}
