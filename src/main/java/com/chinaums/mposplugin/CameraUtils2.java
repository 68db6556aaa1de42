/*
 * Reports whether the device has a back, front or any camera by reading the camera info for each
 * camera id.
 */
package com.chinaums.mposplugin;

import android.hardware.Camera;
import android.os.Build;

public class CameraUtils2 {

    private static boolean hasCameraFacing(int nCameraFacing) {
        int nSdkVersion = getSdkVersion();
        // Below API level 9 the cameras are not queried and the answer is false.
        if (nSdkVersion < 9) {
            return false;
        }
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (nCameraFacing == info.facing)
                return true;
        }
        return false;
    }

    public static boolean hasAnyCamera() {
        // The front camera is scanned only when no back camera is found.
        return hasBackCamera() || hasFrontCamera();
    }

    public static boolean hasBackCamera() {
        return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static boolean hasFrontCamera() {
        return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
