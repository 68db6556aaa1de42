// Stand-in for the Tencent LiteAV SDK (TRTC): the device manager interface. The app implements it
// itself; the defaults here do nothing and report nothing supported.
package com.tencent.liteav.device;

public interface TXDeviceManager {

    enum TXAudioRoute {
        TXAudioRouteSpeakerphone, TXAudioRouteEarpiece
    }

    enum TXSystemVolumeType {
        TXSystemVolumeTypeAuto, TXSystemVolumeTypeMedia, TXSystemVolumeTypeVOIP
    }

    enum TXCameraCaptureMode {
        TXCameraResolutionStrategyAuto, TXCameraResolutionStrategyPerformance,
        TXCameraResolutionStrategyHighQuality, TXCameraCaptureManual
    }

    class TXCameraCaptureParam {
        public TXCameraCaptureMode mode = TXCameraCaptureMode.TXCameraResolutionStrategyAuto;
        public int width;
        public int height;
    }

    default int enableCameraAutoFocus(boolean enable) { return 0; }

    default boolean enableCameraTorch(boolean enable) { return false; }

    default float getCameraZoomMaxRatio() { return 0; }

    default boolean isAutoFocusEnabled() { return false; }

    /**
     * Always false in this stub, while the SDK reports whether the front camera is the one in use.
     */
    default boolean isFrontCamera() { return false; }

    default int setAudioRoute(TXAudioRoute route) { return 0; }

    default void setCameraCapturerParam(TXCameraCaptureParam param) { }

    default int setCameraFocusPosition(int x, int y) { return 0; }

    default int setCameraZoomRatio(float ratio) { return 0; }

    default int setExposureCompensation(float value) { return 0; }

    default int setSystemVolumeType(TXSystemVolumeType type) { return 0; }

    default int switchCamera(boolean frontCamera) { return 0; }
}
