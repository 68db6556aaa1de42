/*
 * Sends effect-capture telemetry to the builder's ILogMonitor as "live_client_monitor_log" events.
 * The constructor installs a process-wide AVLog filter, but only if none is set yet. That filter
 * turns log calls into monitor JSON carrying the common fields, the app-alive UUID and a rising
 * event index. Each report method posts a task to the work handler; most of them notify the
 * observer first. The task builds a JSON object with createCommonLog and passes it to onReport,
 * which stamps it and sends it. start and stop schedule this object as a Runnable that only
 * reposts itself while running. The static getReport builds a snapshot of capture statistics.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ss.avframework.livestreamv2.core.LiveCore;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Periodic Runnable: once started it only reposts itself on the work handler; the report methods
 * are separate one-shot posts.
 */
@Deprecated
class EffectCaptureReporter  implements  Runnable {

    private final IEffectCaptureObserver mObserver;
    @Deprecated
    private int mReportPeriodSeconds;
    /**
     * Read by the installed log filter and by onReport; when it is null, both send nothing.
     */
    private LiveCore.Builder.ILogMonitor mMonitor;
    private final String mProjectKey;

    /**
     * The report methods build their JSON and call the monitor on this handler's thread.
     */
    private Handler mWorkHandler;
    /**
     * Gates reposting in run; start sets it and stop clears it.
     */
    private boolean mRunning;


    public EffectCaptureReporter(Handler workHandler, EffectCapturerBuilder builder, IEffectCaptureObserver observer)
    {
        mWorkHandler = workHandler;
        mObserver = observer;
        mReportPeriodSeconds = builder.getReportPeriodSeconds();
        mMonitor = builder.getLogMonitor();
        mProjectKey = builder.getProjectKey();

        // The filter is installed only when none is set yet, and it captures this instance, so log
        // traffic goes to the monitor of the reporter that installed it, not to later reporters.
        if (!AVLog.isLogKibanaDeviceSet()) {
            AVLog.setupLogKibanaDevice(new AVLog.ILogFilter() {
                @Override
                public void print(int level, String moduleTag, String string, Throwable e) {
                    // The short form maps to the full one with a null event name, which becomes
                    // "live_sdk_log".
                    print(level, moduleTag, null, string, e);
                }

                @Override
                public void printJson(int level, String moduleTag, String eventName, String string, Throwable e) {
                    // The text is treated as a JSON object; empty or unparsable text leaves an
                    // empty object, so the event still carries the common fields plus clock, level
                    // and tag.
                    if (e != null) {
                        string = string + " Cause:" + Log.getStackTraceString(e);
                    }

                    LiveCore.Builder.ILogMonitor monitor = mMonitor;
                    if (monitor != null) {
                        try {  // KibanaSpuper MonitoringLog
                            String event_key = eventName;
                            if (event_key == null) {
                                event_key = "live_sdk_log";
                            }
                            long startTime = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject();
                            try {
                                if (!TextUtils.isEmpty(string)) {
                                    jsonObject = new JSONObject(string);
                                }

                            } catch (Throwable log) {
                                // not push
                            }

                            // The three-argument createCommonLog adds the common fields to the
                            // parsed object in place.
                            jsonObject = createCommonLog(event_key, startTime, jsonObject);

                            jsonObject.put("clockMs", TimeUtils.currentTimeMs());
                            jsonObject.put("level", level);
                            jsonObject.put("tag", moduleTag);
                            // livecore_app_alive_uuid livecore_event_index  相关字段根据需求添加
                            jsonObject.put("livecore_event_index", LiveCore.sUploadLogIndex.incrementAndGet());
                            jsonObject.put("livecore_app_alive_uuid", LiveCore.sUploadLogUUID);

                            monitor.onLogMonitor("live_client_monitor_log", jsonObject);
                        } catch (Throwable log) {

                        }
                    }
                }

                @Override
                public void print(int level, String moduleTag, String eventName, String msg, Throwable e) {
                    if (e != null) {
                        msg = msg + " Cause:" + Log.getStackTraceString(e);
                    }

                    LiveCore.Builder.ILogMonitor monitor = mMonitor;
                    if (monitor != null) {
                        try {  // KibanaSpuper MonitoringLog
                            String event_key = eventName;
                            if (event_key == null) {
                                event_key = "live_sdk_log";
                            }
                            long startTime = System.currentTimeMillis();
                            // Unlike printJson, the text stays a plain msg field inside a nested
                            // message object under the common-log root.
                            JSONObject message = new JSONObject();
                            message.put("clockMs", TimeUtils.currentTimeMs());
                            message.put("level", level);
                            message.put("tag", moduleTag);
                            message.put("msg", msg);

                            message.put("livecore_event_index", LiveCore.sUploadLogIndex.incrementAndGet());
                            message.put("livecore_app_alive_uuid", LiveCore.sUploadLogUUID);

                            // livecore_app_alive_uuid livecore_event_index  相关字段根据需求添加
                            JSONObject jsonObject = createCommonLog(event_key, startTime);

                            // spuer 日志，输入要多引入一个message 字段
                            jsonObject.put("message", message);

                            monitor.onLogMonitor("live_client_monitor_log", jsonObject);

                        } catch (Throwable log) {

                        }
                    }

                }
            });
        }

        // Example: a configured period of 0 or 1 becomes 2, so run reposts every 2000 ms at the
        // shortest.
        if (mReportPeriodSeconds < 2) {
            mReportPeriodSeconds = 2;
        }
    }

    @Override
    public void run() {
        if (mRunning) {
            // Sends nothing itself; the 1000L keeps the delay arithmetic in long.
            mWorkHandler.postDelayed(this, mReportPeriodSeconds * 1000L);
        }
    }

    public void start() {
        mRunning = true;
        // Removing pending posts first means repeated start calls never stack parallel repost
        // chains.
        mWorkHandler.removeCallbacks(this);
        mWorkHandler.post(this);
    }

    public void stop() {
        mRunning = false;
        // Clearing the flag as well as the pending posts makes a run already in progress skip its
        // repost.
        mWorkHandler.removeCallbacks(this);
    }

    /**
     * Builds the capture statistics, nested under "LiveCoreEffectCapture"; returns the inner object.
     */
    public static JSONObject getReport(EffectCapturer capturer,  VideoCaptureLite videoCapture, EffectCapturerBuilder builder) throws  Exception {

        JSONObject statics = new JSONObject();
        // statis is the inner object returned to callers; statics only wraps it under the key.
        JSONObject statis = new JSONObject();

        IEffectCapturer.IVideoRender render = capturer.getVideoRender();

        statics.put("LiveCoreEffectCapture", statis);

        final IEffectCapturer.IVideoCapturerEffect videoEffect = capturer.getVideoEffect();
        // Without an effect object, the black-frame result is reported as 0.
        final int bkFrameResult = (videoEffect != null) ? videoEffect.getBlackFrameDetectResult() : 0;

        // previewFps rounds half up, so 29.6 + 0.5 = 30.1 becomes 30, and it is 0.0 when there is
        // no render. With no video capture, camRetryCounts is -1 and videoCaptureDevice is
        // JSONObject.NULL, so the key is still present.
        statis.put("captureWidth", capturer.getCaptureWidth())
                .put("captureHeight", capturer.getCaptureHeight())
                .put("captureFps", capturer.getCaptureFps())
                .put("adaptedWidth", capturer.getWidth())
                .put("adaptedHeight", capturer.getHeight())
                .put("adaptedFps", capturer.getRealFps())
                .put("previewFps", render != null ? (int)(capturer.getVideoRender().getRenderFps() + 0.5f) : 0.0)
                .put("camRetryCounts", videoCapture != null ? videoCapture.getCameraRetryCounts() : -1)
                .put("videoCaptureDevice", videoCapture != null ? videoCapture.getVideoCaptureDevice() : JSONObject.NULL)
                .put("version", "15.4.0.83")
                .put("builderInfo", builder.toStringLite())
                .put("isEnableBlackFrameCheck", builder.isEnableVideoBlackFrameCheck() ? "true" : "false")
                .put("blackFrameDCheckResult", bkFrameResult)
        ;

        return statis;
    }

    /**
     * Fresh object holding the five common fields that every report starts from.
     */
    private JSONObject createCommonLog(String event_key, long startTime) throws  Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("event_key", event_key)
                .put("timestamp", startTime)
                .put("project_key", mProjectKey)
                .put("live_sdk_version", "15.4.0.83").put("product_line", "live");
        return jsonObject;
    }

    /**
     * Adds the same fields in place to a given object; for null it returns a new empty object
     * without them.
     */
    private JSONObject createCommonLog(String event_key, long startTime, JSONObject jsonObject) throws  Exception {
        if (jsonObject != null) {
            jsonObject.put("event_key", event_key)
                    .put("timestamp", startTime)
                    .put("project_key", mProjectKey)
                    .put("live_sdk_version", "15.4.0.83").put("product_line", "live");
        } else {
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    /**
     * Without a monitor the report is dropped, not even logged locally. The local log line is
     * written before the index and UUID are added, so it lacks both.
     */
    private void onReport(JSONObject jsonObject) {
        LiveCore.Builder.ILogMonitor monitor = mMonitor;
        if (monitor != null) {
            AVLog.iod("EffectCaptureReporter", jsonObject.toString());
            // livecore_app_alive_uuid livecore_event_index  相关字段根据需求添加
            try {
                jsonObject.put("livecore_event_index", LiveCore.sUploadLogIndex.incrementAndGet());
                jsonObject.put("livecore_app_alive_uuid", LiveCore.sUploadLogUUID);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            monitor.onLogMonitor("live_client_monitor_log", jsonObject);
        }
    }


    /**
     * 相机第一帧上报
     */
    public void reportCameraFirstVideoFrame(final  long elapseMs, final int deviceId) {
        // Posting moves the observer callback, the JSON building and the monitor call onto the
        // work handler thread.
        mWorkHandler.post(new Runnable() {

            @Override
            public void run() {
                // The observer is told with the switch-capture code before the report is built, so
                // the callback runs even if building fails.
                mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoSwitchCapture, 0, 0, null);

                try {
                    long startTime = System.currentTimeMillis();
                    JSONObject jsonObject = createCommonLog("first_actual_camera_frame_elapse", startTime);

                    jsonObject.put("elapseMs", elapseMs);
                    jsonObject.put("deviceId", deviceId);

                    onReport(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /***
     * 相机上次回调超时上报
     */
    public void reportFrameIntervalTimeout(final  int elapse, final  int lastDeviceId, final int currentDeviceId) {
        // The interval timeout only reports; it makes no observer callback.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    long startTime = System.currentTimeMillis();
                    JSONObject jsonObject = createCommonLog("video_frame_interval_timeout", startTime);
                    jsonObject.put("elapseMs", elapse);
                    jsonObject.put("lastDeviceId", lastDeviceId);
                    jsonObject.put("currentDeviceId", currentDeviceId);
                    onReport(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 切换相机耗时上报
     */
    public void reportSwitchCaptureElapse(final int elapse, final  int oldDevice, final  int newDevice) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The observer is notified first, so its callback runs even if building the report
                // fails.
                mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoSwitchCapture, 0, 0, null);

                try {
                    long startTime = System.currentTimeMillis();
                    JSONObject jsonObject = createCommonLog("switch_video_capture_elapse", startTime);

                    jsonObject.put("elapseMs", elapse);
                    // oldDevice is sent as currentCaptureDeviceId and newDevice as
                    // targetCaptureDeviceId.
                    jsonObject.put("currentCaptureDeviceId", oldDevice);
                    jsonObject.put("targetCaptureDeviceId", newDevice);

                    onReport(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }



    public void reportVideoFrameFirstElapseMs(final int elapse, final  int deviceId) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The observer gets the first-capture-frame code before the elapse is reported.
                mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoCaptureFirstFrame, 0, 0, null);
                try {
                    long startTime = System.currentTimeMillis();
                    JSONObject jsonObject = createCommonLog("first_video_capture_frame_elapse", startTime);

                    jsonObject.put("elapseMs", elapse);
                    jsonObject.put("deviceId", deviceId);

                    onReport(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void reportVideoFrameFirstRenderElapseMs(final  int elapse) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {

                // The observer gets the first-render code, then the elapse is reported on its own.
                mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoFirstRender, 0, 0, null);

                try {
                    long startTime = System.currentTimeMillis();
                    JSONObject jsonObject = createCommonLog("first_video_render_frame_elapse", startTime);

                    jsonObject.put("elapseMs", elapse);

                    onReport(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
