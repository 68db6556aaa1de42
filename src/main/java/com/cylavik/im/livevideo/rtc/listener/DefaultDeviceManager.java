/*
 * Do-nothing TXDeviceManager: no camera, torch, focus, volume or audio-route call reaches a
 * device, int-returning methods give 0 and boolean ones give false.
 */
package com.cylavik.im.livevideo.rtc.listener;

import com.tencent.liteav.device.TXDeviceManager;

public class DefaultDeviceManager implements TXDeviceManager {
    @Override
    public int switchCamera(boolean frontCamera) {
        return 0;
    }

    /**
     * Nothing is recorded, so this stays false even after switchCamera(true), and the torch and
     * autofocus queries likewise report false.
     */
    @Override
    public boolean isFrontCamera() {
        return false;
    }

    @Override
    public int setCameraZoomRatio(float scaleRatio) {
        return 0;
    }

    /**
     * Reports a maximum zoom of 0 regardless of any setCameraZoomRatio call, which is itself
     * ignored.
     */
    @Override
    public float getCameraZoomMaxRatio() {
        return 0;
    }

    @Override
    public boolean enableCameraTorch(boolean enable) {
        return false;
    }

    @Override
    public int enableCameraAutoFocus(boolean enable) {
        return 0;
    }

    @Override
    public boolean isAutoFocusEnabled() {
        return false;
    }

    @Override
    public int setCameraFocusPosition(int x, int y) {
        return 0;
    }

    @Override
    public void setCameraCapturerParam(TXCameraCaptureParam param) {

    }

    @Override
    public int setExposureCompensation(float value) {
        return 0;
    }

    @Override
    public int setSystemVolumeType(TXSystemVolumeType volumeType) {
        return 0;
    }

    @Override
    public int setAudioRoute(TXAudioRoute audioRoute) {
        return 0;
    }
}
