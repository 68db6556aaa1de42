// Stand-in for the Effects AR SDK: the effect renderer. Its engine is not available here, so
// init() fails (-1) and a texture is never processed.
package com.effectsar.labcv.effectsdk;

import android.content.Context;

public class RenderManager {
    public static final int RESULT_FAILED = -1;

    /**
     * In this stub, every argument is ignored and RESULT_FAILED is always returned, whereas the
     * SDK's init sets up its effect engine and can succeed.
     */
    public int init(Context context, String modelDir, String licensePath, boolean useAssetsModel,
                    boolean isOnlineLicense, int glVersion) {
        return RESULT_FAILED;
    }

    public static String formatErrorCode(int code) {
        return code == RESULT_FAILED ? "effect engine not available (" + code + ")" : "error " + code;
    }

    public void release() { }

    public boolean processTexture(int srcTexture, int dstTexture, int width, int height,
                                  EffectsSDKEffectConstants.Rotation rotation, long timestamp) {
        return false;
    }

    public int setFilter(String path) { return RESULT_FAILED; }

    public int updateIntensity(int type, float intensity) { return RESULT_FAILED; }

    public int setSticker(String path) { return RESULT_FAILED; }

    public int setComposerNodes(String[] nodes) { return RESULT_FAILED; }

    public int updateComposerNodes(String node, String key, float intensity) { return RESULT_FAILED; }

    public int loadResourceWithTimeout(int timeoutMs) { return RESULT_FAILED; }

    public boolean set3Buffer(boolean enable) { return false; }

    public int useBuiltinSensor(boolean enable) { return RESULT_FAILED; }

    public int cleanPipeline() { return RESULT_FAILED; }
}
