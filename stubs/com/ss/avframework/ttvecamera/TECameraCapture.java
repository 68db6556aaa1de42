/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.TECameraCapture (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera;

public class TECameraCapture {
    public void focusAtPoint(com.ss.avframework.ttvecamera.TEFocusSettings focusSettings) {  }
    public com.ss.avframework.ttvecamera.TECameraSettings.ExposureCompensationInfo getCameraECInfo() { return null; }
    public boolean isSupportedExposureCompensation() { return false; }
    public int queryZoomAbility(com.ss.avframework.ttvecamera.TECameraSettings.ZoomCallback callback, boolean useLocal) { return 0; }
    public void setExposureCompensation(int exposureValue) {  }
    public void toggleTorch(boolean isCameraDistance) {  }
    public int zoomV2(float ratio, com.ss.avframework.ttvecamera.TECameraSettings.ZoomCallback callback) { return 0; }
}
