/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.ICameraInstance (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera;

/**
 * Camera instance interface in which every method has a default body: the void methods do nothing,
 * and the rest return 0, 0L, 0f, false or null. An implementer that overrides nothing therefore
 * opens no camera, and open reports 0.
 */
public interface ICameraInstance {
    default void abortSession() {  }
    default void addCameraAlgorithm(com.ss.avframework.ttvecamera.cameraalgorithm.TECameraAlgorithmParam param) {  }
    default void cancelFocus() {  }
    default int changeCurrentControlCam(int facing) { return 0; }
    default void changeRecorderState(int state, com.ss.avframework.ttvecamera.TECameraBase.CameraKitStateCallback cameraKitStateCallback) {  }
    default void checkIfNeedCbCameraInfo(int type, int facing, java.lang.String info, java.lang.Object extra) {  }
    default void clearResourceBeforeRestartWhenCameraErr() {  }
    default int close(com.ss.avframework.ttvecamera.cert.Cert cert) { return 0; }
    default void collectCameraCapabilities() {  }
    default java.lang.Exception createException(java.lang.Exception exception, int errorCode) { return null; }
    default void destroy() {  }
    default void enableCaf() {  }
    default void enableMulticamZoom(boolean enable) {  }
    default android.os.Bundle fillFeatures() { return null; }
    default void focusAtPoint(com.ss.avframework.ttvecamera.TEFocusSettings focusSettings) {  }
    default void forceCloseCamera(com.ss.avframework.ttvecamera.cert.Cert cert) {  }
    default float[] getApertureRange() { return null; }
    default long getAvgExpTime(boolean forHAL) { return 0L; }
    default com.ss.avframework.ttvecamera.TEFrameSizei getBestPreviewSize(float fps, com.ss.avframework.ttvecamera.TEFrameSizei targetSize) { return null; }
    default org.json.JSONObject getCameraCapbilitiesForBytebench() { return null; }
    default int[] getCameraCaptureSize() { return null; }
    default com.ss.avframework.ttvecamera.TECameraSettings.ExposureCompensationInfo getCameraECInfo() { return null; }
    default com.ss.avframework.ttvecamera.TECameraBase.CameraEvents getCameraEvents() { return null; }
    default com.ss.avframework.ttvecamera.cert.Cert getCameraPrivacyCert(com.ss.avframework.ttvecamera.TECameraSettings.TECameraPrivacyCertType certType) { return null; }
    default com.ss.avframework.ttvecamera.TECameraSettings getCameraSettings() { return null; }
    default int getCameraType() { return 0; }
    default android.content.Context getContext() { return null; }
    default int getExposureCompensation() { return 0; }
    default float[] getFOV() { return null; }
    default int getFacing() { return 0; }
    default java.util.Map<String, android.os.Bundle> getFeatures() { return null; }
    default android.os.Bundle getFeatures(java.lang.String whatFeature) { return null; }
    default int getFlashMode() { return 0; }
    default int getFrameOrientation() { return 0; }
    default int getFrameRotation() { return 0; }
    default int getFrameRotation(int facing) { return 0; }
    default android.os.Handler getHandler() { return null; }
    default int getISO() { return 0; }
    default int[] getISORange() { return null; }
    default float getManualFocusAbility() { return 0f; }
    default float getMaxZoom() { return 0f; }
    default int[] getPictureSize() { return null; }
    default int[] getPreviewFps() { return null; }
    default com.ss.avframework.ttvecamera.provider.TECameraProviderManager getProviderManager() { return null; }
    default int getRetryStartPreviewCount() { return 0; }
    default long[] getShutterTimeRange() { return null; }
    default java.util.List<TEFrameSizei> getSupportedPictureSizes() { return null; }
    default java.util.List<TEFrameSizei> getSupportedPreviewSizes() { return null; }
    default java.lang.String getWideAngleID() { return null; }
    default boolean isAutoExposureLockSupported() { return false; }
    default boolean isAutoFocusLockSupported() { return false; }
    default boolean isDynamicRangeProfileSupported(long profile) { return false; }
    default boolean isHDR10BitSupported() { return false; }
    default boolean isNeedCollectCameraCapabilities() { return false; }
    default boolean isSupportWhiteBalance() { return false; }
    default boolean isSupportedExposureCompensation() { return false; }
    default boolean isTorchSupported() { return false; }
    default void needToReleaseSurfaceTexture(boolean isNeedToRelease) {  }
    default void notifyFrameAvailable(int facing) {  }
    default int open(com.ss.avframework.ttvecamera.TECameraSettings cameraSettings, com.ss.avframework.ttvecamera.cert.Cert cert) { return 0; }
    default int open(int mode, int facing, int previewWidth, int previewHeight, int previewFps, boolean translateFrame, com.ss.avframework.ttvecamera.cert.Cert cert) { return 0; }
    default void process(com.ss.avframework.ttvecamera.TECameraSettings.Operation operation) {  }
    default com.ss.avframework.ttvecamera.TECameraFrame processAlgorithm(com.ss.avframework.ttvecamera.TECameraFrame frame) { return null; }
    default void queryShaderZoomStep(com.ss.avframework.ttvecamera.TECameraSettings.ShaderZoomCallback callback) {  }
    default void queryZoomAbility(com.ss.avframework.ttvecamera.TECameraSettings.ZoomCallback callback, boolean useLocal) {  }
    default void registerFpsConfigListener(com.ss.avframework.ttvecamera.TECameraBase.CameraFpsConfigCallback callback) {  }
    default void registerPreviewListener(com.ss.avframework.ttvecamera.TECameraBase.PreviewSizeCallBack previewSizeCallBack) {  }
    default void releaseSurfaceTexture() {  }
    default void removeCameraAlgorithm(int algorithmType) {  }
    default void resetRetryStartPreviewCount() {  }
    default void retryStartPreviewOnce() {  }
    default void setAperture(float aperture) {  }
    default void setAutoExposureLock(boolean enabled) {  }
    default void setAutoFocusLock(boolean enabled) {  }
    default void setDeviceRotation(int rotation) {  }
    default boolean setExposureCompensation(int exposureValue) { return false; }
    default void setFeatureParameters(android.os.Bundle featureParameters) {  }
    default void setISO(int iso) {  }
    default void setLensCallback(com.ss.avframework.ttvecamera.cameraalgorithm.TECameraAlgorithmInterface.TECameraLensCallback lensCallback) {  }
    default void setManualFocusDistance(float param) {  }
    default void setPictureSize(int width, int height) {  }
    default void setPreviewFpsRange() {  }
    default void setPreviewFpsRangeWhenRunning(com.ss.avframework.ttvecamera.TEFrameRateRange frameRateRange) {  }
    default void setProviderManager(com.ss.avframework.ttvecamera.provider.TECameraProviderManager providerManager) {  }
    default void setSATZoomCallback(com.ss.avframework.ttvecamera.TECameraBase.SATZoomCallback satZoomCallback) {  }
    default void setSceneMode(int param) {  }
    default void setShutterTime(long shutterTime) {  }
    default void setWhiteBalance(boolean auto, java.lang.String param) {  }
    default void startCapture() {  }
    default int startRecording() { return 0; }
    default void startZoom(float ratio, com.ss.avframework.ttvecamera.TECameraSettings.ZoomCallback callback) {  }
    default void stopCameraFaceDetect() {  }
    default void stopCapture() {  }
    default int stopRecording() { return 0; }
    default void stopRetryStartPreview() {  }
    default void stopZoom(com.ss.avframework.ttvecamera.TECameraSettings.ZoomCallback callback) {  }
    default void switchCameraMode(int mode) {  }
    default void switchFlashMode(int flashMode) {  }
    default void takePicture(com.ss.avframework.ttvecamera.TECameraSettings.PictureCallback pictureCallback) {  }
    default void takePicture(int flashMode, int takeCount, com.ss.avframework.ttvecamera.TECameraSettings.PictureCallback pictureCallback) {  }
    default void toggleTorch(boolean isCameraDistance) {  }
    default void updateCameraAlgorithmParam(com.ss.avframework.ttvecamera.cameraalgorithm.TECameraAlgorithmParam param) {  }
    default void updateSurface() {  }
    default void useFaceAEStrategy(int faceMeteringMode) {  }
    default void zoomV2(float ratio, com.ss.avframework.ttvecamera.TECameraSettings.ZoomCallback callback) {  }
}
