/*
 * Chooses a recording size and frame rate from the device's camcorder profiles and opens cameras
 * without letting exceptions escape. Both getVideoRecordSize overloads try the qualities in the
 * fixed order 480P, 720P, QVGA, CIF. They copy width, height and frame rate from the first
 * available profile into a VideoSize, and if no profile is found every field stays 0. The
 * per-camera lookup is used only on devices with more than one camera; otherwise it falls back to
 * the parameterless overload.
 */
package tech.cylavik.com.aqvideo2record.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;

public class CameraUtils {

	/**
	 * With one camera or none, cameraId is ignored and the default-camera profiles from the
	 * overload below are used instead.
	 */
	public static VideoSize getVideoRecordSize(int cameraId) {
		if (Camera.getNumberOfCameras() > 1) {
			VideoSize videoSize = new VideoSize();
			// QUALITY_480P is both checked with hasProfile and fetched, so the fetched
			// profile always matches the checked quality.
			if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
				CamcorderProfile cp = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P);
				videoSize.width = cp.videoFrameWidth;
				videoSize.height = cp.videoFrameHeight;
				videoSize.frameRate = cp.videoFrameRate;
			} else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P)) {
				CamcorderProfile cp = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P);
				videoSize.width = cp.videoFrameWidth;
				videoSize.height = cp.videoFrameHeight;
				videoSize.frameRate = cp.videoFrameRate;
			} else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_QVGA)) {
				CamcorderProfile cp = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_QVGA);
				videoSize.width = cp.videoFrameWidth;
				videoSize.height = cp.videoFrameHeight;
				videoSize.frameRate = cp.videoFrameRate;
			} else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_CIF)) {
				CamcorderProfile cp = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_CIF);
				videoSize.width = cp.videoFrameWidth;
				videoSize.height = cp.videoFrameHeight;
				videoSize.frameRate = cp.videoFrameRate;
			}

			return videoSize;
		}

		return getVideoRecordSize();
	}

	/**
	 * Returns the PackageManager feature check unchanged.
	 */
	public static boolean hasCamera(Context context) {
		if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Any exception from Camera.open is swallowed and null is returned. Camera.open() also returns
	 * null on a device with no back-facing camera, so callers must check for null.
	 */
	public static Camera openCamera() {
		Camera c = null;
		try {
			c = Camera.open();
		} catch (Exception e) {
		}
		return c;
	}

	/**
	 * Like openCamera(), but opens the given id. A bad id or a camera already in use gives null,
	 * not an exception.
	 */
	public static Camera openCamera(int cameraId) {
		Camera c = null;
		try {
			c = Camera.open(cameraId);
		} catch (Exception e) {
		}
		return c;
	}

	/**
	 * Queries the profiles of the default camera. For example, a device offering only QVGA and CIF
	 * gets the QVGA dimensions.
	 */
	public static VideoSize getVideoRecordSize() {
		VideoSize videoSize = new VideoSize();
		if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
			CamcorderProfile cp = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
			videoSize.width = cp.videoFrameWidth;
			videoSize.height = cp.videoFrameHeight;
			videoSize.frameRate = cp.videoFrameRate;
		} else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
			CamcorderProfile cp = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
			videoSize.width = cp.videoFrameWidth;
			videoSize.height = cp.videoFrameHeight;
			videoSize.frameRate = cp.videoFrameRate;
		} else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_QVGA)) {
			CamcorderProfile cp = CamcorderProfile.get(CamcorderProfile.QUALITY_QVGA);
			videoSize.width = cp.videoFrameWidth;
			videoSize.height = cp.videoFrameHeight;
			videoSize.frameRate = cp.videoFrameRate;
		} else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_CIF)) {
			CamcorderProfile cp = CamcorderProfile.get(CamcorderProfile.QUALITY_CIF);
			videoSize.width = cp.videoFrameWidth;
			videoSize.height = cp.videoFrameHeight;
			videoSize.frameRate = cp.videoFrameRate;
		}

		return videoSize;
	}
}
