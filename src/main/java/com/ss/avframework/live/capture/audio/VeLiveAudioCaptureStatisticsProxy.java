/*
 * Records microphone and audio-capture statistics for a push session, registering itself with the
 * shared objects bundle when constructed. The device-open error code set by package code is
 * written into the push-stream log until reset puts it back to 0. Statistics filling is forwarded
 * to the bundle's audio capture when one exists, and session interrupts are reported as a logged
 * event.
 */
package com.ss.avframework.live.capture.audio;

import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.statistics.VeLiveLogService;
import com.ss.avframework.live.statistics.VeLivePusherStatisticsExt;
import com.ss.avframework.utils.AVLog;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class VeLiveAudioCaptureStatisticsProxy {

    /**
     * Held weakly, so this proxy does not keep the log service alive.
     */
    private final WeakReference<VeLiveLogService> mLogService;
    private final VeLiveObjectsBundle mObjBundle;

    private int mAudioDeviceOpenErrorCode;

    public VeLiveAudioCaptureStatisticsProxy(VeLiveLogService logService, VeLiveObjectsBundle objBundle) {
        mLogService = new WeakReference<>(logService);

        mObjBundle = objBundle;
        mObjBundle.setACapStatProxy(this);
    }

    public void appendLogOnPushStream(JSONObject jo) throws JSONException {
        jo.put("mic_start_error_code", mAudioDeviceOpenErrorCode);
    }

    public void fillStatistics(VeLivePusherStatisticsExt.StaticsReportExt outState,
                               VeLivePusherStatisticsExt inputState) {
        VeLiveAudioCapture audioCapturer = mObjBundle.getAudioCapture();
        // With no audio capture in the bundle, outState is left untouched.
        if (audioCapturer != null) {
            audioCapturer.fillStatistics(outState, inputState);
        }
    }

    void onSessionInterrupt(boolean interrupt) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("interrupt", interrupt);
        } catch (JSONException ignored) {
        }
        AVLog.logKibanaEvent(4, null, "session_interrupt", true, extra.toString(), null);
    }

    public void reset() {
        mAudioDeviceOpenErrorCode = 0;
    }

    void setDeviceOpenErrorCode(int code) {
        mAudioDeviceOpenErrorCode = code;
    }
}
