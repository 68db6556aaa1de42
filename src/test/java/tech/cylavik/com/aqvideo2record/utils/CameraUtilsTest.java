/*
 * Checks the recording size picked for camera 0 when Robolectric's shadows report one back camera
 * with only 480P and 720P profiles. A helper builds each profile at 30 frames per second, and the
 * expected string shows that 480P is chosen over 720P.
 */
package tech.cylavik.com.aqvideo2record.utils;

import static org.junit.Assert.assertEquals;

import android.hardware.Camera;
import android.media.CamcorderProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilsTest {

    /** A phone with one back camera offering 480P and 720P (no high-speed profiles) records at 480P. */
    @Test
    public void recordsAtThePlain480pProfile() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Id 0 is also the id the profiles are registered under and the id passed to
        // getVideoRecordSize.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, profile(CamcorderProfile.QUALITY_480P, 640, 480));
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P, profile(CamcorderProfile.QUALITY_720P, 1280, 720));

        assertEquals("VideoSize{width=640, height=480, frameRate=30}", CameraUtils.getVideoRecordSize(0).toString());
    }

    private static CamcorderProfile profile(int quality, int width, int height) {
        // The sixth argument, 30, is the frame rate the expected string reports. The video bit
        // rate 3 * width * height comes to 921600 for 640x480, and the audio is 96000 bps at 16000
        // Hz on one channel.
        return ShadowCamcorderProfile.createProfile(30, quality, 2, 2, 3 * width * height, 30, width, height, 3, 96000, 16000, 1);
    }
}
