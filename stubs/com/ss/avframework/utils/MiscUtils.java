/*
 * Stand-in for the live-streaming engine class com.ss.avframework.utils.MiscUtils (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.utils;

public class MiscUtils {
    public static boolean chooseBestResolution(int captureWidth, int captureHeight, int width, int height, int[] resolution) { return false; }
    public static boolean cropAndScaleResolution(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int[] srcPos, int[] dstSize, int[] dstCrop) { return false; }
}
