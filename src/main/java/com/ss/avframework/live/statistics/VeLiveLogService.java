/*
 * Turns live-push statistics into monitoring events for an app-log reporter and two statistics
 * observers. One Handler on the bundle's misc looper runs three self-rescheduling loops that each
 * refill the shared mStaticsReport: a quality loop started in the constructor, a push_stream loop
 * between onStartPush and onStopPush, and a statistics loop armed by setStatisticsObserver. Most
 * event methods read clocks on the calling thread, then post a runnable that builds a header with
 * createCommonLog, adds event fields and passes the object to onLogMonitor. An AVLog filter feeds
 * SDK log lines into the same path, and a LongField bit mask drops optional fields.
 */
package com.ss.avframework.live.statistics;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.engine.VideoFrameStatistics;
import com.ss.avframework.live.VeLiveCameraDevice;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.LogUtil2;
import com.ss.avframework.live.capture.audio.VeLiveAudioCaptureStatisticsProxy;
import com.ss.avframework.live.capture.video.VeLiveVideoCaptureStatisticsProxy;
import com.ss.avframework.live.filter.video.VeLiveVideoFrameFilterManager;
import com.ss.avframework.live.mediastream.VeLiveMediaStreamStatisticsProxy;
import com.ss.avframework.live.sdkparams.CaptureBase;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.live.sdkparams.RtmpCacheConfig;
import com.ss.avframework.live.utils.NumberUtils;
import com.ss.avframework.live.utils.StrategyClassHelper;
import com.ss.avframework.opengl.VideoColorRange;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.Monitor;
import com.ss.avframework.utils.TEBundle;
import com.ss.avframework.utils.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so the MSG_* codes sent through mLogUploadThreadHandler arrive in
 * handleMessage on the looper thread; the loops and the posted event runnables all run one after
 * another on that thread.
 */
public class VeLiveLogService implements Handler.Callback {
    private final static String TAG = VeLiveLogService.class.getSimpleName();
    /**
     * Fallback used when the configured upload interval falls outside the accepted range.
     */
    private static final long INTERVAL = 5000; //log发送间隔, 5秒
    /**
     * Period of the push_stream loop, and also the fallback period for the statistics loop; fixed
     * in the constructor after clamping.
     */
    private long mUploadLogInterval;           //log发送间隔
    /**
     * Period of the MSG_STATISTIC_SCHEDULE loop; stays 0 until setStatisticsObserver assigns it,
     * and the loop is not armed before then.
     */
    private long mStatisticInterval;
    /**
     * Single sink for every JSON event built here and for the periodic statistics handed to the
     * external observer.
     */
    private final DefaultStatisticsObserver mLogUploader = new DefaultStatisticsObserver();

    /**
     * Wall-clock time of the last init event; 0 means none was recorded, and then the destroy
     * event carries no push_duration.
     */
    private long mVeLivePusherInitTimeMs = 0; // 初始化时间
    /**
     * Shared report refilled by fillStatistics at the start of each loop run; fills do not
     * interleave because all three loops run on the one handler thread.
     */
    private final VeLivePusherStatisticsExt mStaticsReport;
    private final VeLivePusherConfiguration mConfig;
    private final PushBase mPushBase;
    private final CaptureBase.AudioCaptureParams mAudioCaptureParams;
    private final CaptureBase.VideoCaptureParams mVideoCaptureParams;
    private final VeLiveObjectsBundle mObjBundle;
    private final VeLiveMediaStreamStatisticsProxy mStreamStatProxy;
    private final VeLiveVideoCaptureStatisticsProxy mVCapStatProxy;
    private final VeLiveAudioCaptureStatisticsProxy mACapStatProxy;
    /**
     * Bit mask indexed by LongField ordinal; a set bit removes that optional field from the
     * push_stream log, for example bit 8 (value 256) drops rms.
     */
    private final int mLogFieldMask;
    private boolean mReportPublishInfo = false;

    /**
     * Owns the scheduling of all loops and the order in which posted event uploads run.
     */
    protected final Handler mLogUploadThreadHandler;
    private boolean mStarted;
    /**
     * Each loop re-posts its own code at the end of a run, so removing a code from the queue is
     * what stops that loop.
     */
    private static final int MSG_LOG_SCHEDULE = 101;
    private static final int MSG_AVERAGE_SCHEDULE = 102;
    private static final int MSG_STATISTIC_SCHEDULE = 103;
    private static final int MSG_QUALITY_STATISTIC_SCHEDULE = 104;
    /**
     * Quality loop period in ms; this loop runs from construction, whether or not a push is
     * active.
     */
    private long mQualityStatisticInterval = 2000l;

    //本次直播推流统计信息
    private long mPushStreamCount; //一直推流了多少次Log上传
    /**
     * These counters grow in createLog only while the push start time is non-zero, are read by
     * onRTMPConnectEnd to form the zero-fps ratios, and are zeroed after that event's header is
     * built.
     */
    private long mInCapFps0Count; //采集数据上来了，但是帧率为0
    private long mPreFpsNon0EncFps0Count; //预览有帧率但是编码帧率为0

    /**
     * Registers itself in the bundle, clamps the upload interval, creates the handler and starts
     * the quality loop, builds the three statistics proxies, logs the mask layout and hooks into
     * AVLog.
     */
    public VeLiveLogService(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        mConfig = config;
        mPushBase = config.getExtraParams().mPushBase;
        mAudioCaptureParams = config.getExtraParams().captureBase.audioCapture;
        mVideoCaptureParams = config.getExtraParams().captureBase.videoCapture;
        mObjBundle = objBundle;
        objBundle.setLogService(this);

        // Example of the clamp below: 500 or 1000 becomes 5000, 30000 stays 30000, 60000 stays
        // 60000 and 70000 becomes 5000.
        mUploadLogInterval = mPushBase.uploadLogInterval;
        // 取值限制在(1000, 60000]毫秒，否则使用默认间隔
        mUploadLogInterval = (mUploadLogInterval <= 1000 || mUploadLogInterval > 60000) ?
                INTERVAL : mUploadLogInterval;

        // Passing this as the callback routes every message sent through this handler to
        // handleMessage.
        mLogUploadThreadHandler = new Handler(objBundle.getMiscHandler().getLooper(), this);
        // The quality-statistics loop starts here, before any push. Each run re-posts itself every
        // 2000 ms from handleMessage until release() removes it.
        mLogUploadThreadHandler.sendEmptyMessageDelayed(MSG_QUALITY_STATISTIC_SCHEDULE,
                mQualityStatisticInterval);

        // These proxies contribute the stream, video-capture and audio-capture fields appended in
        // createLog and in the connect events; reset() clears all three.
        mStreamStatProxy = VeLiveMediaStreamStatisticsProxy.CreateInstance(config, this, objBundle);
        mVCapStatProxy = new VeLiveVideoCaptureStatisticsProxy(this, objBundle);
        mACapStatProxy = new VeLiveAudioCaptureStatisticsProxy(this, objBundle);

        mStaticsReport = new VeLivePusherStatisticsExt();
        mLogFieldMask = mPushBase.logFieldMask;
        // Writes the bit value of every LongField, and how this mask splits them into suppressed
        // and kept fields, to the log once per instance.
        LongField.PrintAllFieldMask();
        LongField.PrintAllMaskedField(mLogFieldMask);

        // Only the first instance installs a filter into AVLog; later instances reuse the filter
        // already installed.
        if (!AVLog.isLogKibanaDeviceSet()) {
            AVLog.setupLogKibanaDevice(new LiveStreamLogFilter(this));
        }

        // An already installed LiveStreamLogFilter is re-pointed at this instance, so SDK log
        // lines go to the most recently constructed service.
        AVLog.ILogFilter filterInternal = AVLog.getLogKibanaDevice();
        if(filterInternal instanceof LiveStreamLogFilter) {
            ((LiveStreamLogFilter)filterInternal).setLogService(this);
        }
    }

    /**
     * Clears proxy state, drops any pending log tick so a repeated start does not leave an earlier
     * tick queued, then schedules the first push_stream log one interval later rather than at
     * once.
     */
    public void onStartPush() {
        reset();
        mLogUploadThreadHandler.removeMessages(MSG_LOG_SCHEDULE);
        mStarted = true;
        mLogUploadThreadHandler.sendEmptyMessageDelayed(MSG_LOG_SCHEDULE, mUploadLogInterval);
    }

    /**
     * Stops only the push_stream loop by removing its pending tick; the quality and statistics
     * loops keep running.
     */
    public void onStopPush() {
        mLogUploadThreadHandler.removeMessages(MSG_LOG_SCHEDULE);
        mStarted = false;
    }

    /**
     * Removes the pending messages of every loop, then resets the proxies; a failure while
     * removing is ignored so the reset still runs.
     */
    public void release() {
        try {
            mLogUploadThreadHandler.removeMessages(MSG_LOG_SCHEDULE);
            mLogUploadThreadHandler.removeMessages(MSG_AVERAGE_SCHEDULE);
            mLogUploadThreadHandler.removeMessages(MSG_STATISTIC_SCHEDULE);
            mLogUploadThreadHandler.removeMessages(MSG_QUALITY_STATISTIC_SCHEDULE);
        } catch (Throwable t) {
            //
        }
        reset();
    }

    /**
     * Called on start of push and on release; clears the per-push state each proxy holds.
     */
    public void reset() {
        mStreamStatProxy.reset();
        mVCapStatProxy.reset();
        mACapStatProxy.reset();
    }

    /**
     * One push_stream tick: refresh the shared report, build the entry, upload it, then schedule
     * the next tick. The reschedule sits after the try, so a JSONException drops only this entry
     * while the loop goes on.
     */
    private void report() {
        try {
            mStaticsReport.fillStatistics(mConfig, mObjBundle);
            JSONObject logObj = createLog(mStaticsReport);
            mLogUploader.onLogMonitor(logObj);
        } catch (JSONException e) {
            //
        }

        mLogUploadThreadHandler.sendEmptyMessageDelayed(MSG_LOG_SCHEDULE, mUploadLogInterval);
    }

    private void reportVideoMixerInfo()
    {
    }

    /**
     * Statistics tick for the external observer; any Exception is swallowed and the next tick is
     * still scheduled at mStatisticInterval.
     */
    private void statistic() {
        try {
            mStaticsReport.fillStatistics(mConfig, mObjBundle);
            mLogUploader.onStatistics(mStaticsReport);
        } catch (Exception e) {
            //
        }

        mLogUploadThreadHandler.sendEmptyMessageDelayed(MSG_STATISTIC_SCHEDULE, mStatisticInterval);
    }

    /**
     * Quality tick: refreshes the shared report and passes it to the bundle's observer wrapper;
     * exceptions from either step are swallowed so the reschedule below still happens.
     */
    private void qualityStatistic() {
        try {
            mStaticsReport.fillStatistics(mConfig, mObjBundle);
            mObjBundle.getObserverWrapper().onQualityStatistics(mStaticsReport);
        } catch (Exception e) {
            //
        }

        mLogUploadThreadHandler.sendEmptyMessageDelayed(MSG_QUALITY_STATISTIC_SCHEDULE, mQualityStatisticInterval);
    }

    /**
     * Writes codec names, profiles and the hardware flag derived from mPushBase. An unknown audio
     * encoder logs aacFdk, an unknown AAC profile logs HE, ByteVC1 always logs profile main, and
     * an H.264 profile other than high, main or baseline logs an empty string.
     */
    private void appendAVCodecProfileToLog(JSONObject json) {
        final String audio_codec, audio_profile, profile, video_codec;
        final int hardware;
        switch (mPushBase.audioEncoder) {
            case VeLiveAudioCodecMediaCodecAAC:
                audio_codec = "aacMediaCodec";
                break;
            case VeLiveAudioCodecFFmpegAAC:
                audio_codec = "aacFFmpeg";
                break;
            default:
                audio_codec = "aacFdk";
        }
        switch (mPushBase.audioProfile) {
            case VeLiveAudioAACProfileLC:
                audio_profile = "LC";
                break;
            case VeLiveAudioAACProfileHEv2:
                audio_profile = "HEv2";
                break;
            default:
                audio_profile = "HE";
        }
        // hardware is 1 for hardware encoding and 0 for software, the same rule createCommonLog
        // uses for its hardware field.
        final boolean softwareEncode = !(mPushBase.useHardwareEncode);
        hardware = softwareEncode ? 0 : 1;
        if(mPushBase.videoEncoder == VeLivePusherDef.VeLiveVideoCodec.VeLiveVideoCodecByteVC1) {
            video_codec = "bytevc1";
            profile = "main";
        } else
        {
            video_codec = "h264";
            switch (mPushBase.videoProfile) {
                case VeLiveVideoProfileH264High:
                    profile = "high";
                    break;
                case VeLiveVideoProfileH264Main:
                    profile = "main";
                    break;
                case VeLiveVideoProfileH264Baseline:
                    profile = "base";
                    break;
                default:
                    profile = "";
            }
        }
        // A failing put stops the chain, and the error is ignored, so later keys may be missing.
        try {
            json.put("audio_codec", audio_codec)
                    .put("audio_profile", audio_profile)
                    .put("video_codec", video_codec)
                    .put("video_profile", profile)
                    .put("hardware", hardware);
        } catch (Exception e) {
            //
        }
    }

    /**
     * Header-only variant that starts from a fresh JSONObject.
     */
    private JSONObject createCommonLog(long now) {
        return createCommonLog(now, null);
    }

    /**
     * Adds the shared header to json, creating it when null, and returns that same object, so a
     * caller-supplied object is changed in place and header keys overwrite its same-named keys.
     * The stream proxy then adds its own common fields. Returns null only on JSONException, and
     * every caller checks for null before adding event fields.
     */
    private JSONObject createCommonLog(long now, JSONObject json) {
        // Only ByteVC1 is named; every other encoder is reported as h264.
        final String video_codec = (mPushBase.videoEncoder == VeLivePusherDef.VeLiveVideoCodec.VeLiveVideoCodecByteVC1) ?
                "bytevc1" : "h264";
        try {
            if (json == null) {
                json = new JSONObject();
            }
            // report_version 5 and product_line live match the init and destroy events, which
            // build their header separately.
            json.put("product_line", "live")
                .put("version", mLogVersion)
                .put("live_sdk_version", LogUtil2.getSdkVersion())
                .put("report_version", 5)
                .put("timestamp", now)
                .put("mode", "push")
                .put("project_key", mPushBase.projectKey != null ? mPushBase.projectKey : "")
                .put("qId", mPushBase.getQosId())
                .put("video_codec", video_codec)
                .put("hardware", mPushBase.useHardwareEncode ? 1 : 0);

            mStreamStatProxy.appendLogOnCommonLog(json);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds one push_stream entry from the refreshed report: header, fixed metrics, proxy fields,
     * codec profile, and a message object of optional fields that is serialized to a string at the
     * end. Returns null when the header could not be built or report is null.
     */
    private JSONObject createLog(VeLivePusherStatisticsExt report) throws JSONException {
        long now = System.currentTimeMillis();
        JSONObject json = createCommonLog(now);
        if (json != null && report != null) {
            // The zero checks below use these precision-adjusted values, the same ones uploaded,
            // so the counters agree with the logged rates.
            double in_cap_fps = NumberUtils.setPrecision(report.captureFps, 2);
            double previewFps = NumberUtils.setPrecision(report.previewFps, 2);
            double encodeFps = NumberUtils.setPrecision(report.encodeFps, 2);
            //上报json：当前推流开始，下一次log才开始
            if (mStreamStatProxy.getPushStartTime() != 0) {
                // Counts this tick toward the push totals; for example 10 ticks with 2 zero
                // capture rates later give capture_0fps_ratio 0.2.
                mPushStreamCount++;

                if (in_cap_fps == 0) {
                    ++mInCapFps0Count;
                }

                if (previewFps != 0 && encodeFps == 0) {
                    ++mPreFpsNon0EncFps0Count;
                }
            }
            // -1 is kept for hardware encoding and maps to Unknown; with software encoding 0 gives
            // FullRange, 1 gives VideoRange and any other value Unknown.
            int colorRange = -1;
            if (!mPushBase.useHardwareEncode) {
                colorRange = VideoColorRange.checkRgb2YuvFormulaColorRange();
            }
            String checkRgb2YuvFormulaColorRange = "Unknown";
            if (colorRange == 0) {
                checkRgb2YuvFormulaColorRange = "FullRange";
            } else if (colorRange == 1) {
                checkRgb2YuvFormulaColorRange = "VideoRange";
            }

            // Report bitrates are cast to int before the integer division, so 64500.7 becomes 64;
            // configured bitrates are likewise divided by 1000. package_delay adds 0.5 before the
            // cast, rounding a non-negative 12.6 to 13, and drop_count sums encoder and transport
            // drops.
            json.put("event_key", "push_stream")
                .put("audio_channel", mPushBase.audioChannel.value())
                .put("audio_enc_bitrate", (int) report.encodeAudioBitrate / 1000)
                .put("audio_sample", mPushBase.audioSample.value())
                .put("audio_capture_channel", mAudioCaptureParams.channel.value())
                .put("audio_capture_sample", mAudioCaptureParams.sample.value())
                .put("drop_source_fps", NumberUtils.setPrecision(report.sourceDropFps, 2))
                .put("drop_count", report.encodeDropCount + report.transportDropCount)
                .put("transport_drop_count", report.transportDropCount)
                .put("duration", report.transportDuration)
                .put("encode_fps", encodeFps)
                .put("width", mPushBase.getWidth())
                .put("height", mPushBase.getHeight())
                .put("i_key_frame_max", (int) mPushBase.gopSec)
                .put("in_cap_fps", in_cap_fps)
                .put("meta_audio_bitrate", mPushBase.audioBitrate / 1000)
                .put("meta_video_bitrate", mPushBase.metaVideoBitrate / 1000)
                .put("max_bitrate", mPushBase.maxBitrate / 1000)
                .put("min_bitrate", mPushBase.minBitrate / 1000)
                .put("default_bitrate", mPushBase.defaultBitrate / 1000)
                .put("meta_video_framerate", mPushBase.fps)
                .put("preview_fps", previewFps)
                .put("out_cap_fps", NumberUtils.setPrecision(report.outCapFps, 2))
                .put("package_delay", (int) (report.transportPackageDelay + 0.5))
                .put("real_bitrate", (int) report.transportVideoBitrate / 1000)
                .put("network_quality", report.networkQuality.ordinal())
                .put("real_video_framerate", NumberUtils.setPrecision(report.transportFps, 2))
                .put("rtmp_buffer_time", report.rtmpBufferTime)
                .put("venc_max_cont_b", report.maxBFrameCount)
                .put("video_capture_width", report.captureWidth)
                .put("video_capture_height", report.captureHeight)
                .put("video_capture_fps", mVideoCaptureParams.fps)
                .put("video_capture_type", mVideoCaptureParams.device.ordinal())
                .put("video_enc_bitrate", (int) report.encodeVideoBitrate / 1000)
                .put("transform_color_range", checkRgb2YuvFormulaColorRange)
                .put("iframe_psnr", report.keyFramePsnr)
                .put("pframe_psnr", report.pFramePsnr)
                .put("transport_last_audio_dts", report.lastAudioDts)
                .put("transport_last_video_dts", report.lastVideoDts)
                .put("cpu", Monitor.getAppPrecentageOnCPU())
                .put("memory", Monitor.getAppRSSKB())
            ;

            // Collects optional fields; it is written once as a string under message, after every
            // block below has added to it.
            JSONObject messageJson = new JSONObject();

            // The stream proxy writes to both the top level and the message object; the capture
            // proxies and the codec block receive only the top-level object.
            mStreamStatProxy.appendLogOnPushStream(json, messageJson);
            mStreamStatProxy.appendNetInfo(json);

            mVCapStatProxy.appendLogOnPushStream(json);
            mACapStatProxy.appendLogOnPushStream(json);
            appendAVCodecProfileToLog(json);

            // The whole ADM block is skipped when there is no ADM or the adm bit is set; rms,
            // adm_status and adm_pts_info have their own bits on top of that.
            AudioDeviceModule adm = mObjBundle.getADM();
            {
                if (adm != null && !LongField.CheckMask(mLogFieldMask, LongField.adm)) {
                    // Six values joined by commas in a fixed order: ADM options 1, 2 and 3, the
                    // report's audioStreamDB, then options 9 and 8.
                    String rms = adm.getOption(1) + ","
                            + adm.getOption(2) + ","
                            + adm.getOption(3) + ","
                            + report.audioStreamDB + ","
                            + adm.getOption(9) + ","
                            + adm.getOption(8);

                    // Putting null removes the key in org.json, so a set bit drops the field
                    // instead of writing an empty value; adm_status and adm_pts_info below work
                    // the same way.
                    json.put("rms", LongField.CheckMask(mLogFieldMask, LongField.rms) ? null : rms);
                    messageJson.put("adm_status", LongField.CheckMask(mLogFieldMask, LongField.adm_status) ? null : adm.getReportJsonStats());
                    messageJson.put("mic_start_error_code", adm.getOption(10));
                    messageJson.put("au_ahs", adm.isHeadSet());
                    messageJson.put("enable_ear_monitoring", adm.isEchoMode());
                    messageJson.put("is_support_hardware_ear_monitoring", adm.nativeIsSupportHardwareEarMonitor());
                    messageJson.put("au_rnfe", adm.getOption(12));
                    messageJson.put("au_pnfe", adm.getOption(13));
                    messageJson.put("au_pe", adm.getOption(14));
                    messageJson.put("au_iee", adm.getOption(15));
                    JSONObject pts_info = new JSONObject()
                            .put("reset_pts_index", adm.getResetPtsIndex())
                            .put("syn_mode", mPushBase.timestampSynMode)
                            .put("capture_time", adm.getLatestAudioPts() / 1000)
                            .put("capture_time_diff", adm.getCaptureTimeDiff())
                            .put("now_time_diff", adm.getNowTimeDiff());
                    messageJson.put("adm_pts_info", LongField.CheckMask(mLogFieldMask, LongField.adm_pts_info) ? null : pts_info);
                    messageJson.put("native_live_sdk_version", MediaEngineFactory.getVersion());
                    // Runs after every ADM read above, and only when this block ran.
                    adm.clearLogState();
                }
            }

            if (mVideoCaptureParams.device != null && mVideoCaptureParams.device.isCameraCapture()) {
                LongField.CheckMask(mLogFieldMask, LongField.camera);
            }

            // ROI settings are logged only when ROI is on and the roi bit is clear; the bundle is
            // released after its two values are read.
            int roi_on = mPushBase.getRoiOn();
            if (roi_on != 0 && !LongField.CheckMask(mLogFieldMask, LongField.roi)) {
                TEBundle bundle = mPushBase.getRoiSettings();
                JSONObject roiInfo = new JSONObject();
                roiInfo.put("roi_on", roi_on);
                roiInfo.put("roi_qp", bundle.getInt("roi_qp"));
                roiInfo.put("roi_bitrate_ratio", bundle.getDouble("roi_bitrate_ratio"));
                messageJson.put("roi", roiInfo);
                bundle.release();
            }

            // Written outside the ADM block so the native version is present even when that block
            // is skipped.
            messageJson.put("native_live_sdk_version", MediaEngineFactory.getVersion());

            // VideoFrameStatistics is reset right after the values are fetched, even when fewer
            // than two values come back or the field is masked.
            if (mPushBase.videoFrameEllipse) {
                String[] videoFrameElapse = mStaticsReport.getVideoFrameElapse();

                VideoFrameStatistics.reset();

                if (null != videoFrameElapse && videoFrameElapse.length >= 2) {
                    if (!LongField.CheckMask(mLogFieldMask, LongField.video_frame_elapse)) {
                        messageJson.put("video_frame_elapse", videoFrameElapse[0]);
                        messageJson.put("video_frame_elapse_v2", videoFrameElapse[1]);
                    }
                }
            }

            // The filter manager may be absent; its status is added only when non-null and the
            // video_filter bit is clear.
            VeLiveVideoFrameFilterManager videoFrameFilterManager = mObjBundle.getVideoFrameFilterManager();
            JSONObject videoFilterStatus = videoFrameFilterManager != null ? videoFrameFilterManager.getStatus() : null;

            if (null != videoFilterStatus && !LongField.CheckMask(mLogFieldMask, LongField.video_filter)) {
                messageJson.put("video_filter", videoFilterStatus);
            }
            {
                // The ISO value needs the camera bit clear, a camera device and its parameters;
                // any missing piece skips it.
                if (!LongField.CheckMask(mLogFieldMask, LongField.camera)) {
                    VeLiveCameraDevice cameraDevice = mObjBundle.getCameraDevice();
                    VeLiveCameraDevice.Parameter parameters = cameraDevice != null ?
                            cameraDevice.getParameter() : null;
                    if (parameters != null) {
                        messageJson.put("cameraISOInfo", parameters.getInt(VeLiveCameraDevice.Parameter.CURRENT_ISO));
                    }
                }
            }

            // Serialized to text here, unlike connect_end, which nests the object directly.
            json.put("message", messageJson.toString());

            return json;
        }

        return null;
    }

    /**
     * Dispatches ticks by code and returns true for every message, including codes it does not
     * handle, so the handler treats each as consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        if(MSG_LOG_SCHEDULE == what){
            report();
            if (mPushBase.needReportVideoMixerInfo)
                reportVideoMixerInfo();
        }else if(MSG_STATISTIC_SCHEDULE == what){
            statistic();
        } else if (MSG_QUALITY_STATISTIC_SCHEDULE == what) {
            qualityStatistic();
        }
        return true;
    }

    /**
     * Sent as the version field of every common header.
     */
    public static final String mLogVersion="2.0.0";

    /**
     * Turns one AVLog line into an upload. Both clocks are read on the calling thread so queueing
     * delay does not shift them: clockMs from TimeUtils.nanoTime in ms, timestamp from wall time.
     * detail that parses as a JSON object becomes the message; otherwise it is wrapped as a msg
     * field. level is added only when above 0, tag only when non-empty.
     */
    private void uploadSDKLogEvent(final int level, final String tag, final String event, final String detail, final Throwable tr) {

        final long clockMs = TimeUtils.nanoTime() / 1000000;
        final long timestamp = System.currentTimeMillis();
        Runnable runnable = () -> {
            JSONObject json = createCommonLog(timestamp);
            if(json != null) {
                try {
                    JSONObject messageJson = new JSONObject();
                    if(!TextUtils.isEmpty(detail)) {
                        try {
                            messageJson = new JSONObject(detail);
                        } catch (Throwable t) {
                            messageJson.put("msg", detail);
                        }
                    }

                    messageJson.put("clockMs", clockMs);
                    if(level > 0) {
                        messageJson.put("level", level);
                    }
                    if(!TextUtils.isEmpty(tag)) {
                        messageJson.put("tag", tag);
                    }

                    if(tr != null) {
                        messageJson.put("stackTrace", Log.getStackTraceString(tr));
                    }

                    // event defaults to live_sdk_log, and the message object is stored as a
                    // string.
                    json.put("event_key", event != null ? event : "live_sdk_log").put("message", messageJson.toString());

                    mLogUploader.onLogMonitor(json);
                } catch (JSONException e) {
                    return;
                }
            }
        };

        // Posting keeps the upload on the handler thread. If post returns false the runnable runs
        // here on the caller's thread instead; if post throws, the line is dropped.
        try {
            if(mLogUploadThreadHandler.post(runnable)) {
                return;
            }
        } catch (Throwable t) {
            return;
        }

        runnable.run();
    }

    /**
     * Same flow as uploadSDKLogEvent, but the parsed detail becomes the top-level object:
     * createCommonLog writes the header into it, header keys overwrite same-named detail keys, and
     * clockMs, level, tag and stackTrace sit beside the header rather than inside a message
     * string.
     */
    private void uploadSDKLogEventJson(final int level, final String tag, final String event, final String detail, final Throwable tr) {
        final long clockMs = TimeUtils.nanoTime() / 1000000;
        final long timestamp = System.currentTimeMillis();
        Runnable runnable = () -> {
            try {
                JSONObject messageJson = new JSONObject();
                if(!TextUtils.isEmpty(detail)) {
                    try {
                        messageJson = new JSONObject(detail);
                    } catch (Throwable t) {
                        messageJson.put("msg", detail);
                    }
                }

                JSONObject json = createCommonLog(timestamp, messageJson);
                if(json != null) {
                    json.put("clockMs", clockMs);
                    if(level > 0) {
                        json.put("level", level);
                    }
                    if(!TextUtils.isEmpty(tag)) {
                        json.put("tag", tag);
                    }

                    if(tr != null) {
                        json.put("stackTrace", Log.getStackTraceString(tr));
                    }

                    json.put("event_key", event != null ? event : "live_sdk_log");

                    mLogUploader.onLogMonitor(json);
                }
            } catch (JSONException e) {
                return;
            }
        };

        try {
            if(mLogUploadThreadHandler.post(runnable)) {
                return;
            }
        } catch (Throwable e) {
            return;
        }

        runnable.run();
    }

    /**
     * Posts an API-call record with api, value and event_key; unlike the two methods above there
     * is no inline fallback when the post is rejected.
     */
    private void uploadAPILog(final String api, final String event, final String value) {
        final long timestamp = System.currentTimeMillis();
        mLogUploadThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject json = createCommonLog(timestamp);
                if (json != null) {
                    try {
                        json.put("api", api);
                        json.put("value", value);
                        json.put("event_key", event);
                        mLogUploader.onLogMonitor(json);
                    } catch (JSONException e) {
                        return;
                    }
                }
            }
        });
    }

    /**
     * AVLog hook that reaches the service through a weak reference, so the global filter does not
     * keep a released service alive; once the service is collected, each print does nothing.
     */
    private static class LiveStreamLogFilter implements AVLog.ILogFilterInternal {
        private WeakReference<VeLiveLogService> mLogService;

        public LiveStreamLogFilter(VeLiveLogService logService) {
            setLogService(logService);
        }

        /**
         * Replaces the target; the constructor uses it when a filter of this type is already
         * installed.
         */
        public void setLogService(VeLiveLogService logService) {
            mLogService = new WeakReference<>(logService);
        }
        @Override
        public void print(int level, String tag, String detail, Throwable tr) {
            // The shorter form passes a null event, which uploadSDKLogEvent turns into
            // live_sdk_log.
            print(level, tag, null, detail, tr);
        }

        @Override
        public void print(int level, String tag, String event, String detail, Throwable tr) {
            VeLiveLogService logService = mLogService.get();
            if(logService != null) {
                logService.uploadSDKLogEvent(level, tag, event, detail, tr);
            }
        }

        /**
         * API records take their own path, with no level, tag or stack trace.
         */
        @Override
        public void print(String api, String event, String value) {
            VeLiveLogService logService = mLogService.get();
            if(logService != null) {
                logService.uploadAPILog(api, event, value);
            }
        }

        /**
         * Routes to the variant that merges detail into the top level instead of a message string.
         */
        @Override
        public void printJson(int level, String tag,String event, String detail, Throwable tr) {
            VeLiveLogService logService = mLogService.get();
            if(logService != null) {
                logService.uploadSDKLogEventJson(level, tag, event, detail, tr);
            }
        }
    }

    /**
     * Builds the payload on the caller's thread and posts the AVLog.logKibana call to the handler
     * thread; a failed put leaves a partial payload that is still sent.
     */
    public void uploadVideoEncodeFpsAdjustLog(final int lastEncodeFps, final int newEncodeFps) {
        final JSONObject json = new JSONObject();
        try {
            json.put("key", "Adjust videoEncodeFps");
            json.put("lastEncodeFps", lastEncodeFps);
            json.put("newEncodeFps", newEncodeFps);
            json.put("timestamp", System.currentTimeMillis());
        } catch (Exception e) {

        }

        mLogUploadThreadHandler.post(() -> AVLog.logKibana(Log.INFO, "Adjust videoEncodeFps", json.toString(), null));
    }

    /**
     * Names of optional log fields; each constant's bit is 1 << ordinal, so message is 1, adm 2
     * and roi 8192. Reordering or inserting constants changes the bit every existing mask refers
     * to.
     */
    public enum LongField {
        message,
        adm,
        avo_cache_info,
        transport_layer_status,
        video_filter,
        url,
        video_frame_elapse,
        camera,
        rms,
        adm_status,
        adm_pts_info,
        transport_send_stall,
        push_stream_stall_status,
        roi,
        ;

        /**
         * Shift binds tighter than &, so this tests mask & (1 << ordinal). Example: mask 6 tests
         * true for adm and avo_cache_info and false for message.
         */
        public static boolean CheckMask(int mask, LongField field) {
            return (mask & 1 << field.ordinal()) != 0;
        }

        public static void PrintAllFieldMask() {
            LongField[] list = LongField.values();
            String logOut = "All LongField's mask: ";
            boolean first = true;
            for (LongField f : list) {
                logOut += (first ? "" : ", ") + f.name() + ": " + (1 << f.ordinal());
                first = false;
            }
            // The + binds tighter than <<, so this is (1 << (last ordinal + 1)) - 1; with 14
            // constants it logs 16383, every bit set.
            logOut += ", all: " + ((1 << list[list.length - 1].ordinal() + 1) - 1) + ".";
            AVLog.ioi(LongField.class.getSimpleName(), logOut);
        }

        /**
         * Lists which fields mask suppresses and which it keeps. maskFirst and maskRemainFirst
         * turn true once a name is added, after which names get a comma prefix, and a list that
         * stays empty ends in none. Example: mask 768 lists rms and adm_status as masked.
         */
        public static void PrintAllMaskedField(int mask) {
            String maskField = "mask: " + mask + ". These fields are in the mask: ";
            LongField[] list = LongField.values();
            String maskRemainField = "These fields escaped the mask: ";
            boolean maskFirst = false;
            boolean maskRemainFirst = false;
            for (LongField f : list) {
                boolean inMask = CheckMask(mask, f);
                if (inMask) {
                    maskField += (maskFirst ? ", " : "") + f.name();
                    maskFirst = true;
                } else {
                    maskRemainField += (maskRemainFirst ? ", " : "") + f.name();
                    maskRemainFirst = true;
                }
            }
            maskField += maskFirst ? "." : "none.";
            maskRemainField += maskRemainFirst ? "." : "none.";
            String logOut = maskField + " " + maskRemainField;
            AVLog.ioi(LongField.class.getSimpleName(), logOut);
        }
    }

    /**
     * JSON events go to the strategy app-log reporter; periodic statistics go to the external
     * observer.
     */
    private class DefaultStatisticsObserver implements VeLivePusherDef.VeLivePusherStatisticsObserver {
        private final AtomicLong sUploadLogIndex = new AtomicLong(0);
        private final String sUploadLogUUID = UUID.randomUUID().toString().replace("-", "");
        private VeLivePusherDef.VeLivePusherStatisticsObserver mExternalObserver;

        private void setExternalObserver(VeLivePusherDef.VeLivePusherStatisticsObserver observer) {
            mExternalObserver = observer;
        }

        @Override
        public void onLogMonitor(JSONObject jsonObject) {
            // Uploads only when StrategyClassHelper reports its log class; otherwise the entry is
            // dropped. The app ID is added first, and a failure there is logged while the upload
            // still goes ahead.
            if (StrategyClassHelper.isStrategyLogClassExist()) {
                try {
                    jsonObject.put("ttsdk_appid", mPushBase.appID);
                } catch (JSONException e) {
                    AVLog.ioe(TAG, "put ttsdk_appid exception:" + e);
                }

                StrategyClassHelper.reportAPPLog("live_client_monitor_log", jsonObject);
            }
        }

        @Override
        public void onStatistics(VeLivePusherDef.VeLivePusherStatistics pusherStatistics) {
            // The field is read once into a local, so a concurrent setExternalObserver(null)
            // between the check and the call cannot cause a null dereference.
            VeLivePusherDef.VeLivePusherStatisticsObserver observer = mExternalObserver;
            if (observer != null) {
                observer.onStatistics(pusherStatistics);
            }
        }
    }

    /**
     * Builds a reduced header itself rather than with createCommonLog, so there is no version, qId
     * or codec field. Init stores its timestamp; destroy adds push_duration from it, so init at T
     * and destroy at T + 90000 gives 90000, then lets the stream proxy add fields. Only the upload
     * is posted; the JSON is built on the caller's thread.
     */
    public void onVeLivePusherInitOrDestroy(boolean isInit) {
        JSONObject json = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis();
            json.put("report_version", 5)
                    .put("product_line", "live")
                    .put("timestamp", timestamp)
                    .put("mode", "push")
                    .put("project_key", mPushBase.projectKey != null ? mPushBase.projectKey : "");

            if (isInit) {
                mVeLivePusherInitTimeMs = timestamp;
                json.put("event_key", "live_core_start");
            } else {
                json.put("event_key", "live_core_end");
                if (mVeLivePusherInitTimeMs != 0) {
                    json.put("push_duration", timestamp - mVeLivePusherInitTimeMs);
                }
                mStreamStatProxy.appendLogOnVeLivePusherDestroy(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AVLog.ioe(TAG, "Create live core log error: " + e.toString());
            return;
        }

        mLogUploadThreadHandler.post(() -> mLogUploader.onLogMonitor(json));
    }

    /**
     * Sets the observer and restarts the statistics loop. intervalInSec from 1 to 60 becomes ms,
     * so 10 gives 10000; 0, negatives and values above 60 fall back to the upload interval. The
     * old tick is removed first so a changed interval does not leave the old chain queued; a
     * non-null observer gets an immediate tick, and null leaves the loop stopped.
     */
    public void setStatisticsObserver(VeLivePusherDef.VeLivePusherStatisticsObserver observer, int intervalInSec) {
        mLogUploader.setExternalObserver(observer);
        mStatisticInterval = (intervalInSec > 0 && intervalInSec <= 60) ?
                intervalInSec * 1000 : mUploadLogInterval;
        mLogUploadThreadHandler.removeMessages(MSG_STATISTIC_SCHEDULE);
        if (observer != null) {
            mLogUploadThreadHandler.sendEmptyMessage(MSG_STATISTIC_SCHEDULE);
        }
    }

    // 上报 push_stream_result 事件
    public void reportPushStreamResult(final long timestamp, final JSONObject msg) {
        // msg receives the header in place through createCommonLog, and a null msg gets a fresh
        // object; the timestamp is the caller's.
        mLogUploadThreadHandler.post(() -> {
            JSONObject json = createCommonLog(timestamp, msg);
            if(json != null) {
                try {
                    json.put("event_key", "push_stream_result");
                    mLogUploader.onLogMonitor(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 扩展模块终止
    void extError(final int error_type, final int error_code, final String message) {
        // Error type, code and message are written as top-level fields, not inside a nested
        // message object.
        final long now = System.currentTimeMillis();
        mLogUploadThreadHandler.post(() -> {
            JSONObject json = createCommonLog(now);
            if(json != null) {
                try {
                    json.put("event_key", "live_ext_shutdown")
                            .put("error_type", error_type)
                            .put("error_code", error_code)
                            .put("message", message);
                    mLogUploader.onLogMonitor(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 重连
     */
    public void onLWReconnectStart(int error_code) {
        // Both clocks are read before posting; error_code appears at the top level and again
        // inside the message string.
        final long startTime = TimeUtils.nanoTime()/ 1000000;
        final long timestamp = System.currentTimeMillis();
        mLogUploadThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject json = createCommonLog(timestamp);
                if(json != null) {
                    try {
                        JSONObject messageJson = new JSONObject();
                        messageJson.put("clockMs", startTime);
                        messageJson.put("error_code", error_code);
                        json.put("event_key", "lw_reconnect_start").put("message", messageJson.toString())
                                .put("error_code", error_code);
                        mLogUploader.onLogMonitor(json);
                    } catch (JSONException e) {
                        return;
                    }
                }
            }
        });
    }

    /**
     * error_code is 0 when result is true, otherwise start_req_err_code; the handshake-timeout
     * flag goes into the message string together with clockMs.
     */
    public void onLWReconnectEnd(boolean result, boolean udpHandshakeTimeout, int start_req_err_code, long reconnected_count) {
        final long endTime = TimeUtils.nanoTime()/ 1000000;
        final long timestamp = System.currentTimeMillis();
        mLogUploadThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject json = createCommonLog(timestamp);
                if(json != null) {
                    try {
                        JSONObject messageJson = new JSONObject();
                        messageJson.put("clockMs", endTime)
                                .put("timeout", udpHandshakeTimeout);

                        json.put("event_key", "lw_reconnect_stop")
                                .put("error_code", result ? 0 : start_req_err_code)
                                .put("cost_time", result ? start_req_err_code : -1)
                                .put("reconnect_count", reconnected_count)
                            .put("message", messageJson.toString())
                        ;
                        mLogUploader.onLogMonitor(json);
                    } catch (JSONException e) {
                        return;
                    }
                }
            }
        });
    }

    //  延迟计算
    public void onReportBwAdjustTime(int adjustment/* 正数增加 否则减少 */,
                                     long adjust_time_cost) {
        // Example: adjustment 3 gives adjustment 1 and adjust_step 3; -2 gives 0 and 2; 0 counts
        // as a decrease with step 0.
        final long now = System.currentTimeMillis();
        mLogUploadThreadHandler.post(() -> {
            JSONObject json = createCommonLog(now);
            if(json != null) {
                try {
                    json.put("event_key", "bitrate_adjust_timecost")
                        .put("adjustment", adjustment > 0 ? 1 : 0)
                        .put("adjust_step", Math.abs(adjustment))
                        .put("adjust_time_cost", adjust_time_cost)
                    ;
                    mLogUploader.onLogMonitor(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 上行码率变化
    public void onBitrateAdjust(long reaction_bitrate /* 前一次上行码率 */,
                                long now_bitrate /* 现在的上行码率 */,
                                int adjustment, /* 正数增加 否则减少 */
                                final String cause/* adjust up/down cause */) {
        // adjustment becomes up- or down- joined to cause, so 1 with cause net gives up-net, and 0
        // counts as down. The limits are divided by 1000 while the two bitrates are logged as
        // passed.
        final long timestamp = System.currentTimeMillis();
        mLogUploadThreadHandler.post(() -> {
            JSONObject json = createCommonLog(timestamp);
            if(json != null) {
                try {
                    json.put("event_key", "bitrate_adjust")
                        .put("bitrate_beforeadjust", reaction_bitrate)
                        .put("bitrate_afteradjust", now_bitrate)
                        .put("min_bitrate", mPushBase.minBitrate / 1000)
                        .put("max_bitrate", mPushBase.maxBitrate / 1000)
                        .put("adjustment", adjustment > 0 ? "up-" + cause : "down-" + cause);
                    mLogUploader.onLogMonitor(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 帧率变化
    public void onFpsAdjust(int reaction_fps /* 前一次帧率*/,
                            int now_fps /* 现在的上行帧率 */,
                            final String cause/* adjust up/down cause */) {
        final long timestamp = System.currentTimeMillis();
        mLogUploadThreadHandler.post(() -> {
            JSONObject json = createCommonLog(timestamp);
            if (json != null) {
                try {
                    // min_fps and max_fps stay 0 unless the RTMP cache config exists with net fps
                    // adaptation on; adjust_step is the absolute change, so 30 to 20 gives 10.
                    int min_fps = 0;
                    int max_fps = 0;
                    RtmpCacheConfig rtmpCacheConfig = mConfig.getExtraParams().rtmpCacheConfig;
                    if (rtmpCacheConfig != null && rtmpCacheConfig.isNetFpsAdaptiveEnable()) {
                        min_fps = rtmpCacheConfig.getMinVideoFps();
                        max_fps = rtmpCacheConfig.getMaxVideoFps();
                    }

                    json.put("event_key", "fps_adjust")
                        .put("fps_beforeadjust", reaction_fps)
                        .put("fps_afteradjust", now_fps)
                        .put("min_fps", min_fps)
                        .put("max_fps", max_fps)
                        .put("adjustment", cause)
                        .put("adjust_step", Math.abs(now_fps - reaction_fps))
                    ;
                    mLogUploader.onLogMonitor(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 上行协议更新
    public void onProtocolDowngrade(int error_count,
                                    int error_code) {
        // Logs a protocol downgrade with its error count and code.
        final long now = System.currentTimeMillis();
        mLogUploadThreadHandler.post(() -> {
            JSONObject json = createCommonLog(now);
            if(json != null) {
                try {
                    json.put("event_key", "protocol_downgrade")
                            .put("error_code", error_code)
                            .put("error_count", error_count)
                    ;
                    mLogUploader.onLogMonitor(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * message and error_code are top-level fields here.
     */
    public void onPushStreamFail(final int error_code, final String message) {
        final long now = System.currentTimeMillis();
        mLogUploadThreadHandler.post(() -> {
            JSONObject json = createCommonLog(now);
            if(json != null) {
                try {
                    json.put("event_key", "push_stream_fail")
                            .put("message", message)
                            .put("error_code", error_code);
                    mLogUploader.onLogMonitor(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 连接结果记录，source 或 result 为空时不上报
    public void onRTMPConnectResult(final int has_first_connected,
                                    final VeLiveMediaStreamStatisticsProxy.VeLiveConnectResultEventSource source,
                                    final VeLiveMediaStreamStatisticsProxy.VeLiveConnectResultEventResult result) {
        // now is read before the null check, on the caller's thread; the remaining fields come
        // from the source and result objects.
        final long now = System.currentTimeMillis();
        if (source != null && result != null) {
            mLogUploadThreadHandler.post(() -> {
                JSONObject json = createCommonLog(now);
                if(json != null) {
                    try {
                        json.put("event_key", "connect_result")
                                .put("scene_code", source.mScene)
                                .put("connect_success", result.mConnectSuccess)
                                .put("has_first_connected", has_first_connected)
                                .put("retry_cnt", result.mRetryCount)
                                .put("stream_retry_cnt", result.mStreamRetryCount)
                                .put("rtmp_code1", source.mRtmpCode1)
                                .put("rtmp_code2", source.mRtmpCode2)
                                .put("rtmp_code3", source.mRtmpCode3)
                                .put("rtmp_msg", source.mRtmpMsg);
                        mLogUploader.onLogMonitor(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // 每次重连（重试）start记录
    public void onRTMPConnectStart(final int error_code,
                                   final int error_count,
                                   final boolean first_connect,
                                   final long dns_parser_time,
                                   final long now,
                                   final long connect_elapse /*耗时*/) {
        // Unlike the other connect events, now comes from the caller. connect_status is true only
        // for error_code 200, and the original SDK params are included.
        mLogUploadThreadHandler.post(() -> {
            JSONObject json = createCommonLog(now);
            if(json != null) {
                try {
                    json.put("event_key", "connect_start")
                            .put("connect_status", (error_code == 200) ? true : false)
                            .put("connect_elapse", connect_elapse)
                            .put("error_code", error_code)
                            .put("error_count", error_count)
                            .put("first_connect", first_connect)
                            .put("dns_parse_time", dns_parser_time)
                            .put("default_bitrate", mPushBase.defaultBitrate / 1000)
                            .put("min_bitrate", mPushBase.minBitrate / 1000)
                            .put("max_bitrate", mPushBase.maxBitrate / 1000)
                            .put("audio_bitrate", mPushBase.audioBitrate / 1000)
                            .put("enable_cert_verify", mConfig.getExtraParams().quicParams.getEnableCertVerify())
                            .put("width",  mPushBase.getWidth())
                            .put("height",  mPushBase.getHeight())
                            .put("sdk_params", mConfig.getExtraParams().originParams);
                    // Proxy fields are added after the fixed ones, so a same-named key from the
                    // proxy replaces the fixed value.
                    mStreamStatProxy.appendLogOnRTMPConnectStartOrFail(json);
                    mStreamStatProxy.appendNodeOptimizedInfo(json);
                    mLogUploader.onLogMonitor(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 每次重连（重试）fail记录，比上面多的字段是message
    public void onRTMPConnectFail(final int error_code,
                                  final int error_count,
                                  final boolean first_connect,
                                  final String info,
                                  final long dns_parser_time, final String message) {
        // The proxy adds the same connect fields as for connect_start, but neither node
        // optimisation info, size nor elapse time is added here.
        final long now = System.currentTimeMillis();
        mLogUploadThreadHandler.post(() -> {
            JSONObject json = createCommonLog(now);
            if(json != null) {
                try {
                    json.put("event_key", "connect_fail")
                            .put("connect_status", (error_code == 200) ? true : false)
                            .put("error_code", error_code)
                            .put("error_count", error_count)
                            .put("first_connect", first_connect)
                            .put("dns_parse_time", dns_parser_time)
                            .put("default_bitrate", mPushBase.defaultBitrate / 1000)
                            .put("min_bitrate", mPushBase.minBitrate / 1000)
                            .put("max_bitrate", mPushBase.maxBitrate / 1000)
                            .put("audio_bitrate", mPushBase.audioBitrate / 1000)
                            .put("message", message)
                            .put("enable_cert_verify", mConfig.getExtraParams().quicParams.getEnableCertVerify())
                    ;
                    mStreamStatProxy.appendLogOnRTMPConnectStartOrFail(json);
                    mLogUploader.onLogMonitor(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 连接结束记录，上报后清零本次推流统计
    public void onRTMPConnectEnd(final int state,
                                 final int error_code,
                                 final int reconnected_count,
                                 final boolean first_connect,
                                 final long start_time /*直播开始时间*/) {
        // Counters and ratios are read on the caller's thread before posting, so 10 ticks with 2
        // zero capture rates give 0.2; with no ticks both ratios are 0 instead of dividing by
        // zero.
        final long push_stream_count = mPushStreamCount;
        final float capture_fps0per = (mPushStreamCount == 0f) ? 0f : mInCapFps0Count*1.f /mPushStreamCount;
        final float encode_fps0per = (mPushStreamCount == 0f) ? 0f : mPreFpsNon0EncFps0Count*1.f /mPushStreamCount;
        final long now = System.currentTimeMillis();
        mLogUploadThreadHandler.post(() -> {
            JSONObject json = createCommonLog(now);
            if(json != null) {
                try {
                    json.put("event_key", "connect_end")
                            .put("state", state)
                            .put("reconnect_count", reconnected_count)
                            .put("error_code", error_code)
                            .put("error_count", reconnected_count)
                            .put("first_connect", first_connect)
                            .put("push_duration", now - start_time)
                            .put("push_stream_count", push_stream_count)
                            .put("capture_0fps_ratio", capture_fps0per)
                            .put("encode_0fps_ratio", encode_fps0per)
                            .put("width", mPushBase.getWidth())
                            .put("height", mPushBase.getHeight());
                    // message is nested as an object, and only when the proxy added something to
                    // it.
                    JSONObject messageJson = new JSONObject();
                    mStreamStatProxy.appendLogOnConnectEnd(json, messageJson);
                    appendAVCodecProfileToLog(json);
                    if (messageJson.length() > 0) {
                        json.put("message", messageJson);
                    }
                    mLogUploader.onLogMonitor(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Counters are zeroed on the handler thread only after a header was built; if
                // createCommonLog returned null they carry over to the next push.
                mPushStreamCount = 0;
                mInCapFps0Count = 0;
                mPreFpsNon0EncFps0Count = 0;
            }
        });
    }

    /**
     * Logs one slow packet send together with its duration timeCost.
     */
    public void onSendPktSlow(final int timeCost) {
        final long now = System.currentTimeMillis();
        mLogUploadThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject json = createCommonLog(now);
                if(json != null) {
                    try {
                        json.put("event_key", "send_package_slow").put("send_package_duration", timeCost);
                        mLogUploader.onLogMonitor(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * clockMs, from TimeUtils.nanoTime in ms, and the interrupt flag sit inside the message
     * string; timestamp is wall time read before posting.
     */
    public void onSessionInterrupt(final boolean isInterrupted) {
        final long now = TimeUtils.nanoTime() / 1000000;
        final long timestamp = System.currentTimeMillis();
        mLogUploadThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject json = createCommonLog(timestamp);
                if(json != null) {
                    try {
                        JSONObject messageJson = new JSONObject();
                        messageJson.put("clockMs", now)
                                .put("interrupt", isInterrupted);

                        json.put("event_key", "session_interrupt").put("message", messageJson.toString());
                        mLogUploader.onLogMonitor(json);
                    } catch (JSONException e) {
                        return;
                    }
                }
            }
        });
    }
}
