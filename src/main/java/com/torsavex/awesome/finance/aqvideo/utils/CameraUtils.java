/*
 * Opens cameras and picks recording dimensions from the device's CamcorderProfile table. When the
 * device has more than one camera, getVideoSize asks for the profile of the given camera;
 * otherwise it falls back to the default-camera lookup. Both lookups try 480P, 720P, QVGA and CIF
 * in that order and copy the first available profile's frame width, height and rate into a
 * VideoSize.
 */
package com.torsavex.awesome.finance.aqvideo.utils;

import android.hardware.Camera;
import android.media.CamcorderProfile;

public class CameraUtils {

    /**
     * Returns null instead of throwing when the camera cannot be opened, for example when it is in
     * use or the id is invalid.
     */
    public static Camera openCamera(int id) {
        Camera cam = null;
        try {
            cam = Camera.open(id);
        } catch (Exception e) {

        }
        return cam;
    }

    /**
     * 获取录像宽高
     */
    public static VideoSize getVideoSize(int cameraId) {
        int numberOfCameras = Camera.getNumberOfCameras();
        // With a single camera the per-id lookup is skipped. The id-less CamcorderProfile calls
        // read the profiles of the first back-facing camera.
        if (numberOfCameras > 1) {
            VideoSize size2 = new VideoSize();
            // 480P wins whenever it is present, even if 720P also exists. A camera with both
            // yields its 480P width, height and rate.
            if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
                CamcorderProfile z_temp = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P);
                size2.width = z_temp.videoFrameWidth;
                size2.height = z_temp.videoFrameHeight;
                size2.frameRate = z_temp.videoFrameRate;
            } else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P)) {
                CamcorderProfile z_temp = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P);
                size2.width = z_temp.videoFrameWidth;
                size2.height = z_temp.videoFrameHeight;
                size2.frameRate = z_temp.videoFrameRate;
            } else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_QVGA)) {
                CamcorderProfile z_temp = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_QVGA);
                size2.width = z_temp.videoFrameWidth;
                size2.height = z_temp.videoFrameHeight;
                size2.frameRate = z_temp.videoFrameRate;
            } else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_CIF)) {
                CamcorderProfile z_temp = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_CIF);
                size2.width = z_temp.videoFrameWidth;
                size2.height = z_temp.videoFrameHeight;
                size2.frameRate = z_temp.videoFrameRate;
            }
            // If none of the four qualities exists, width, height and frameRate stay 0.
            return size2;
        } else {
            return getDefaultVideoSize();
        }

    }

    /**
     * 获取默认录像宽高
     */
    public static VideoSize getDefaultVideoSize() {
        // Uses the same quality order as getVideoSize, but against the first back-facing camera
        // rather than a given id. Zeros are returned when no quality matches.
        VideoSize size = new VideoSize();
        // Checks for and reads the plain 480P profile.
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
            CamcorderProfile z_temp = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            size.width = z_temp.videoFrameWidth;
            size.height = z_temp.videoFrameHeight;
            size.frameRate = z_temp.videoFrameRate;
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
            CamcorderProfile z_temp = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
            size.width = z_temp.videoFrameWidth;
            size.height = z_temp.videoFrameHeight;
            size.frameRate = z_temp.videoFrameRate;
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_QVGA)) {
            CamcorderProfile z_temp = CamcorderProfile.get(CamcorderProfile.QUALITY_QVGA);
            size.width = z_temp.videoFrameWidth;
            size.height = z_temp.videoFrameHeight;
            size.frameRate = z_temp.videoFrameRate;
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_CIF)) {
            CamcorderProfile z_temp = CamcorderProfile.get(CamcorderProfile.QUALITY_CIF);
            size.width = z_temp.videoFrameWidth;
            size.height = z_temp.videoFrameHeight;
            size.frameRate = z_temp.videoFrameRate;
        }
        return size;
    }


}
