/*
 * Collects capture-side statistics for logging: an error code from opening the video device and a
 * count of texture frame callbacks. The constructor registers the instance in the objects bundle.
 * fillStatistics forwards to the bundle's video capture when one exists.
 */
package com.ss.avframework.live.capture.video;

import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.statistics.VeLiveLogService;
import com.ss.avframework.live.statistics.VeLivePusherStatisticsExt;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class VeLiveVideoCaptureStatisticsProxy {
    private final WeakReference<VeLiveLogService> mLogService;
    private final VeLiveObjectsBundle mObjBundle;

    private int mVideoDeviceOpenErrorCode;
    private int mTextureFrameCallbackCount;

    public VeLiveVideoCaptureStatisticsProxy(VeLiveLogService logService, VeLiveObjectsBundle objectsBundle) {
        mLogService = new WeakReference<>(logService);
        mObjBundle = objectsBundle;
        objectsBundle.setVCapStatProxy(this);
    }

    /**
     * 用于统计texture帧，非texture方式统计无效
     */
    void addTextureFrameAvailable() {
        ++mTextureFrameCallbackCount;
    }

    public void appendLogOnPushStream(JSONObject root) throws JSONException {
        root.put("camera_start_error_code", mVideoDeviceOpenErrorCode);
        // Writing the push-stream log resets the texture frame count, while the error code
        // persists until reset().
        mTextureFrameCallbackCount = 0;
    }

    public void fillStatistics(VeLivePusherStatisticsExt.StaticsReportExt staticsExt,
                               VeLivePusherStatisticsExt pusherStatisticsExt) {

        // Nothing is filled when no video capture exists.
        final VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
        if (videoCapture != null) {
            videoCapture.fillStatistics(staticsExt, pusherStatisticsExt);
        }
    }

    public void reset() {
        mVideoDeviceOpenErrorCode = 0;
    }

    void setDeviceOpenErrorCode(int errorCode) {
        mVideoDeviceOpenErrorCode = errorCode;
    }
}
