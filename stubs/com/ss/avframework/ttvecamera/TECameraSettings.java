/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.TECameraSettings (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera;

public class TECameraSettings implements java.lang.Cloneable {
    @Override
    public Object clone() { try { return super.clone(); } catch (CloneNotSupportedException e) { throw new RuntimeException(e); } }
    public int mCameraType = 0;
    public float mDefaultZoomRatio;
    public com.ss.avframework.ttvecamera.TEFrameRateRange mFPSRange;
    public int mFacing;
    public int mMode;
    public com.ss.avframework.ttvecamera.TECameraSettings.PreviewSizeStrategy mPreviewSizeStrategy;
    public boolean mbDualCameraExpansionScheme;

    public static @interface CameraFacing {
    }

    public static class ExposureCompensationInfo {
        public int max = 0;
        public int min = 0;
    }

    public static class Operation {
    }

    public static class PictureCallback {
    }

    public static class PreviewSizeStrategy {
    }

    public static class ShaderZoomCallback {
    }

    public static class TECameraPrivacyCertType {
    }

    public static class ZoomCallback {
        public boolean enableSmooth() { return false; }
        public void onChange(int cameraType, float zoomValue, boolean stopped) {  }
        public void onZoomSupport(int cameraType, boolean supportZoom, boolean supportSmooth, float maxZoom, java.util.List<Integer> ratios) {  }
    }
}
