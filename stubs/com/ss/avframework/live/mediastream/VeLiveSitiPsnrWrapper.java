/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.mediastream.VeLiveSitiPsnrWrapper (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.mediastream;

public class VeLiveSitiPsnrWrapper {
    public VeLiveSitiPsnrWrapper() { }
    public VeLiveSitiPsnrWrapper(com.ss.avframework.live.VeLivePusherConfiguration config, com.ss.avframework.live.VeLiveObjectsBundle objBundle) { }
    public void SetupPSNRParameter(com.ss.avframework.utils.TEBundle encodeStreamOpt) {  }
    public void applySITICalculator(com.ss.avframework.engine.MediaEncodeStream mediaEncodeStream) {  }
    public java.lang.String getCplxPerformance() { return null; }
    public int getCurCplxCategory() { return 0; }
    public void initSITICalculator() {  }
    public void release() {  }
    public boolean updateSITIConfig(com.ss.avframework.utils.TEBundle bundle, boolean changeSize) { return false; }
}
