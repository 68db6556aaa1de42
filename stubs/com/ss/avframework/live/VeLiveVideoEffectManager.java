/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.VeLiveVideoEffectManager (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live;

public interface VeLiveVideoEffectManager {
    default int appendComposeNodes(java.lang.String[] list) { return 0; }
    default int removeComposeNodes(java.lang.String[] list) { return 0; }
    default int setAdvancedFeature(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoEffectHandleCallback callback, boolean globalEffect, boolean runInFuture) { return 0; }
    default int setAlgorithmModelPath(java.lang.String algorithmModelPath) { return 0; }
    default int setComposeNodes(java.lang.String[] pathList) { return 0; }
    default void setEnable(boolean enable, com.ss.avframework.live.VeLivePusherDef.VeLiveVideoEffectCallback callback) {  }
    default int setFilter(java.lang.String filterPath) { return 0; }
    default int setSticker(java.lang.String stickerPath) { return 0; }
    default int setupWithConfig(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoEffectLicenseConfiguration licenseConfig) { return 0; }
    default int updateComposerNodeIntensity(java.lang.String node, java.lang.String keyName, float intensity) { return 0; }
    default int updateFilterIntensity(float intensity) { return 0; }
    default void updateLicense(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoEffectCallback callback) {  }
}
