/*
 * Chooses a video frame size for a camera from `CamcorderProfile` quality levels. It tries 480P,
 * then 720P, then 1080P, then CIF, and returns the frame size of the first profile the camera has.
 */
package com.torsavex.awesome.finance.aqvideo2.util;

import android.media.CamcorderProfile;
import android.util.Size;

public class CameraUtils {

    //  选取VideoSize
    public static Size getVideoSize(int cameraId) {
        // Stays null if none of the four profiles exist, so callers have to handle a null size.
        Size size = null;
        // The order sets the preference. A camera that has both 480P and 1080P gets the 480P frame
        // size, and 1080P is used only when 480P and 720P are both missing.
        if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
            CamcorderProfile profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P);
            size = new Size(profile.videoFrameWidth, profile.videoFrameHeight);
        }
        else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P)) {
            CamcorderProfile profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P);
            size = new Size(profile.videoFrameWidth, profile.videoFrameHeight);
        }
        else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_1080P)) {
            CamcorderProfile profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_1080P);
            size = new Size(profile.videoFrameWidth, profile.videoFrameHeight);
        }
        else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_CIF)) {
            CamcorderProfile profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_CIF);
            size = new Size(profile.videoFrameWidth, profile.videoFrameHeight);
        }
        return size;
    }

}
