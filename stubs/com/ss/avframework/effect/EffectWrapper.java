/*
 * Stand-in for the live-streaming engine class com.ss.avframework.effect.EffectWrapper (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.effect;

public class EffectWrapper extends com.ss.avframework.effect.IVideoEffectProcessor {
    public EffectWrapper() { }
    public EffectWrapper(com.ss.avframework.engine.AudioDeviceModule adm, boolean useAudio) { }
    public void configEffect(int width, int height, String effectModelPath, String deviceName, boolean useTTFaceDetect, boolean useNewEffectEngine, String platformConfig) {  }
    public void insertEffectLicense(String license) {  }
    public void setAssetManager(android.content.res.AssetManager assetManager) {  }
    public void setEffectABInfo(String abInfo, String license) {  }
    public void setResourceFinder(java.lang.Object resourceFinder) {  }
}
