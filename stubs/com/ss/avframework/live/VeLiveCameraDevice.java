/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.VeLiveCameraDevice (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live;

public interface VeLiveCameraDevice {
    default int enableAutoFocus(boolean enable) { return 0; }
    default int enableTorch(boolean enable) { return 0; }
    default float getCurrentZoomRatio() { return 0f; }
    default float getMaxExposureCompensation() { return 0f; }
    default float getMaxZoomRatio() { return 0f; }
    default float getMinExposureCompensation() { return 0f; }
    default float getMinZoomRatio() { return 0f; }
    default com.ss.avframework.live.VeLiveCameraDevice.Parameter getParameter() { return new com.ss.avframework.live.VeLiveCameraDevice.Parameter(); }
    default int[] getRealFpsRange() { return null; }
    default boolean isAutoFocusEnabled() { return false; }
    default boolean isExposurePositionSupported() { return false; }
    default int setExposureCompensation(float exposureValue) { return 0; }
    default int setExposurePosition(int x, int y, int width, int height) { return 0; }
    default int setFocusPosition(int x, int y, int width, int height) { return 0; }
    default int setParameter(com.ss.avframework.live.VeLiveCameraDevice.Parameter parameter) { return 0; }
    default int setZoomRatio(float ratio) { return 0; }

    public static class Parameter {
        public static final int CURRENT_ISO = 100;
        public int getInt(int key) { return 0; }
        public void setInt(int key, int value) {  }

        public static class Range<T> {
            public T min;
            public T max;
            public Range(T min, T max) { this.min = min; this.max = max; }
        }
    }
}
