/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.TECameraBase (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera;

/**
 * Camera base class whose methods do nothing and return 0, false or null. There are two
 * exceptions: open returns -1, and getCameraSettings returns the single TECameraSettings created
 * with each instance. The default methods of CameraEvents do nothing.
 */
public class TECameraBase {
    public void abortSession() {  }
    public void clearResourceBeforeRestartWhenCameraErr() {  }
    public int close(com.ss.avframework.ttvecamera.cert.Cert cert) { return 0; }
    public void destroy() {  }
    public void focusAtPoint(com.ss.avframework.ttvecamera.TEFocusSettings focusSettings) {  }
    public void forceCloseCamera(com.ss.avframework.ttvecamera.cert.Cert cert) {  }
    private final com.ss.avframework.ttvecamera.TECameraSettings mCameraSettings = new com.ss.avframework.ttvecamera.TECameraSettings();
    public com.ss.avframework.ttvecamera.TECameraSettings getCameraSettings() { return mCameraSettings; }
    public int getFacing() { return 0; }
    public int getFrameRotation() { return 0; }
    public int[] getISORange() { return null; }
    public void needToReleaseSurfaceTexture(boolean isNeedToRelease) {  }
    public int open(com.ss.avframework.ttvecamera.TECameraSettings cameraSettings, com.ss.avframework.ttvecamera.cert.Cert cert) { return -1; }
    public void queryZoomAbility(com.ss.avframework.ttvecamera.TECameraSettings.ZoomCallback callback, boolean useLocal) {  }
    public void releaseSurfaceTexture() {  }
    public void setProviderManager(com.ss.avframework.ttvecamera.provider.TECameraProviderManager providerManager) {  }
    public void startCapture() {  }
    public void stopCapture() {  }
    public void switchFlashMode(int flashMode) {  }
    public void takePicture(com.ss.avframework.ttvecamera.TECameraSettings.PictureCallback pictureCallback) {  }
    public void takePicture(int width, int height, com.ss.avframework.ttvecamera.TECameraSettings.PictureCallback callback) { }
    public void zoomV2(float ratio, com.ss.avframework.ttvecamera.TECameraSettings.ZoomCallback callback) {  }

    public static interface CameraEvents {
        default void onCameraClosed(int capi, com.ss.avframework.ttvecamera.ICameraInstance cameraIns, java.lang.Object extra) {  }
        default void onCameraError(int capi, int errCode, java.lang.String errStr, java.lang.Object extra) {  }
        default void onCameraInfo(int what, int msgType, java.lang.String msg, java.lang.Object extra) {  }
        default void onCameraInfoForTrack(int what, int msgType, java.lang.String msg, long value) {  }
        default void onCameraOpened(int capi, int ret, com.ss.avframework.ttvecamera.ICameraInstance cameraIns, java.lang.Object extra) {  }
        default void onPreviewError(int capi, int errCode, java.lang.String msg, java.lang.Object extra) {  }
        default void onPreviewStopped(int capi, int altCode, int extData, java.lang.String msg, java.lang.Object extra) {  }
        default void onPreviewSuccess(int capi, int fpsMin, int fpsMax, java.lang.String msg, java.lang.Object extra) {  }
        default void onTorchError(int capi, int errCode, int extData, java.lang.String msg, java.lang.Object extra) {  }
        default void onTorchSuccess(int capi, int ret, int extData, java.lang.String msg, java.lang.Object extra) {  }
    }

    public static class CameraFpsConfigCallback {
    }

    public static class CameraKitStateCallback {
    }

    public static class PictureSizeCallBack {
    }

    public static class PreviewSizeCallBack {
    }

    public static class SATZoomCallback {
    }
}
