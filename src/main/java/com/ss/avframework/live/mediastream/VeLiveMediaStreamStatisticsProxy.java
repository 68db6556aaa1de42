/*
 * Collects push-stream statistics for one live pusher and turns them into fields of JSON log
 * events. CreateInstance builds ProxyImpl, which registers itself in the shared objects bundle.
 * Transport, encoder and connection callbacks then update its counters, timestamps and text
 * buffers, and the appendLogOn... methods copy that state into log objects, clearing the
 * per-interval parts as they go. The connect-start, connect-fail and connect-end callbacks run a
 * cycle around mPushStartTime, mLastErrorCode and the reconnect timestamps, while the nested
 * reporter and stall recorder handle a timed push-result report and stall detection. CreateDummy
 * returns the base class, whose every hook does nothing or returns zero.
 */
package com.ss.avframework.live.mediastream;

import android.text.TextUtils;

import com.ss.avframework.codec.MediaCodecUtils;
import com.ss.avframework.engine.MediaEncodeStream;
import com.ss.avframework.engine.Transport;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.sdkparams.NodeOptParams;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.live.sdkparams.PushStallConfig;
import com.ss.avframework.live.statistics.VeLiveLogService;
import com.ss.avframework.live.statistics.VeLivePusherStatisticsExt;
import com.ss.avframework.transport.PushStreamStallRecorder;
import com.ss.avframework.utils.TEBundle;
import com.ss.avframework.utils.ThreadUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计信息计算
 * */
public class VeLiveMediaStreamStatisticsProxy {
    /**
     * A single-bit value; setPushStreamFlag ORs flags into a mask, so setting this bit twice
     * before a push-stream log still reports it once.
     */
    static final int FLAG_CREATE_VIDEO_ENCODER = 1;

    /**
     * Returns a base instance whose hooks are all no-ops, for callers that need a proxy object but
     * no statistics.
     */
    public static VeLiveMediaStreamStatisticsProxy CreateDummy() {
        return new VeLiveMediaStreamStatisticsProxy();
    }

    /**
     * Builds the working proxy; its constructor also stores it in objBundle, so the bundle must
     * not be null.
     */
    public static VeLiveMediaStreamStatisticsProxy CreateInstance(
            VeLivePusherConfiguration config, VeLiveLogService logService, VeLiveObjectsBundle objBundle) {
        return new ProxyImpl(config, logService, objBundle);
    }

    /**
     * Reads other components (video encoder, URL, transport, node optimizer and complexity
     * wrappers) through mObjBundle on each call, so it reports whatever those wrappers hold at
     * that moment and falls back to defaults when a wrapper is absent.
     */
    private static class ProxyImpl extends VeLiveMediaStreamStatisticsProxy {
        private final VeLivePusherConfiguration mConfig;
        /**
         * Held weakly, so this proxy does not keep the log service alive; every forwarding hook
         * fetches it again and skips the call once it has been collected.
         */
        private final WeakReference<VeLiveLogService> mLogService;
        private final VeLiveObjectsBundle mObjBundle;

        /**
         * Per-interval text logs with one entry per line; appendLogOnPushStream writes them out
         * and empties them, so each push-stream log carries only what arrived since the previous
         * one.
         */
        private final StringBuffer mTransportStats = new StringBuffer();
        private final StringBuffer mPushStreamStallStats = new StringBuffer();
        private final StringBuffer mPushAvoCacheInfo = new StringBuffer();

        /**
         * Bit mask built up by setPushStreamFlag and cleared to 0 after each push-stream log.
         */
        private int mPushStreamFlag;

        /**
         * Bitrate from the previous reportBitrateAdjust, sent as the old value of the next
         * adjustment; 0 before the first one and after reset.
         */
        private long mLastBitrate;
        private int mRateAdjustTimes;
        private int mRateAdjustUpTimes;

        private long mRtmpConnectingTime = 0L;  // 最后一次rtm建联时间
        private long mRtmpReConnectingTime = 0L;  // 最后一次推流错误时间

        /**
         * Set to the current time when a connect start or connect fail arrives with code 200, and
         * cleared to 0 by onRTMPConnectEnd. A value of 0 therefore means no successful start is
         * pending, which makes onRTMPConnectEnd return early and leaves time_diff out of
         * push-stream logs.
         */
        private long mPushStartTime = 0L;

        /**
         * 200 is treated as success here and in the result reporter; connect start, connect fail
         * and push failure overwrite it, and onRTMPConnectEnd and reset restore 200.
         */
        private int mLastErrorCode = 200;

        private int mErrorCount = 0;

        private boolean mIsFirstConnect = false;

        private String mAudioEncoderInfo;
        private String mVideoEncoderInfo;

        private boolean mStarted;

        private long mAudioEncoderErrorCode;  // 记录音频编码器错误
        private long mVideoEncoderErrorCode;  // 记录视频编码器错误

        /**
         * reset restores -1, so a logged -1 means setSandboxProceedCost was not called since the
         * last reset.
         */
        private long mSandboxProceedCost = -1L;  // 沙盒区加速耗时

        /**
         * Read once from the push config; when CheckMask reports a field as set in this mask, that
         * field is logged as null or as the string "null" instead of its value.
         */
        private final int mLogFieldMask;

        /**
         * Per push-stream interval stall figures; appendLogOnPushStream folds them into
         * mConnectEndStatistic and resets them, and appendLogOnConnectEnd folds them in again,
         * writes the total and resets the total.
         */
        private final VeLiveTransportSendStallStatics mPushStreamStatistic;
        private final VeLiveTransportSendStallStatics mConnectEndStatistic;
        private final VeLiveTransportSendStallStatics mLiveCoreEndStatistic;

        private final VeLiveEventTracker mVeLiveEventTracker;
        private final PushStreamResultReporter mPushStreamResultReporter;
        /**
         * Holds a native stall recorder only when push stall statistics are enabled in config; its
         * methods do nothing otherwise.
         */
        private final PushStreamStallRecorderWrapper mPushStreamStallRecorder;
        private String mRemoteIP = "";

        private int mLongerPackageDelayTimes = 0; // 记录出现长包的次数

        /**
         * All fields are assigned before the proxy is handed to the bundle through
         * setStreamStatProxy, and all three stall statistics start empty.
         */
        private ProxyImpl(VeLivePusherConfiguration config, VeLiveLogService logService, VeLiveObjectsBundle objBundle) {
            mLogService = new WeakReference<>(logService);

            mConfig = config;
            mObjBundle = objBundle;
            mObjBundle.setStreamStatProxy(this);

            mPushStreamStatistic = new VeLiveTransportSendStallStatics();
            mConnectEndStatistic = new VeLiveTransportSendStallStatics();
            mLiveCoreEndStatistic = new VeLiveTransportSendStallStatics();
            mVeLiveEventTracker = new VeLiveEventTracker();

            mPushStreamResultReporter = new PushStreamResultReporter(config, objBundle);
            mPushStreamStallRecorder = new PushStreamStallRecorderWrapper(config, objBundle);

            mLogFieldMask = mConfig.getExtraParams().mPushBase.logFieldMask;
        }

        /**
         * This and the following getters share one pattern: fetch a wrapper from the bundle, cast
         * it to its concrete type and return its value, or a default (0, -1, false or an empty
         * string) when the wrapper is missing.
         */
        private int getChangeVideoFpsCount() {
            int count = 0;

            VeLiveVideoEncodeWrapper videoEncodeWrapper = (VeLiveVideoEncodeWrapper) mObjBundle.getVideoEncodeWrapper();
            if (videoEncodeWrapper != null) {
                count = videoEncodeWrapper.getChangeVideoFpsCount();
            }

            return count;
        }

        private String getCplxPerformance() {
            String perform = "";

            VeLiveSitiPsnrWrapper sitiPsnrWrapper = (VeLiveSitiPsnrWrapper) mObjBundle.getSitiPsnrWrapper();
            if (sitiPsnrWrapper != null) {
                perform = sitiPsnrWrapper.getCplxPerformance();
            }

            return perform;
        }

        private int getCreateEncodeCount() {
            int count = 0;

            VeLiveVideoEncodeWrapper videoEncodeWrapper = (VeLiveVideoEncodeWrapper) mObjBundle.getVideoEncodeWrapper();
            if (videoEncodeWrapper != null) {
                count = videoEncodeWrapper.mCreateEncodeCount;
            }

            return count;
        }

        private int getCurCplxCategory() {
            int category = -1;

            VeLiveSitiPsnrWrapper sitiPsnrWrapper = (VeLiveSitiPsnrWrapper) mObjBundle.getSitiPsnrWrapper();
            if (sitiPsnrWrapper != null) {
                category = sitiPsnrWrapper.getCurCplxCategory();
            }

            return category;
        }

        private String getLiveStreamUrl() {
            String url = "";

            VeLiveUrlWrapper urlWrapper = (VeLiveUrlWrapper) mObjBundle.getUrlWrapper();
            if (urlWrapper != null) {
                url = urlWrapper.getLiveStreamUrl();
            }

            return url;
        }

        /**
         * Stall data is gathered only between onStartPush and onStopPush, and only when the RTMP
         * cache config turns stall reporting on (a value above 0) or push stall statistics are
         * enabled.
         */
        private boolean isEnableReportSendStallLog() {
            return mStarted && ((mConfig.getExtraParams().rtmpCacheConfig.getEnableReportStallLog() > 0) || (mConfig.getExtraParams().mPushBase.enablePushStallStatistics));
        }

        private boolean getQuicDowngradeFlag() {
            boolean flag = false;

            VeLiveQuicKcpRtmWrapper quicKcpRtmWrapper = (VeLiveQuicKcpRtmWrapper) mObjBundle.getQuicKcpRtmWrapper();
            if (quicKcpRtmWrapper != null) {
                flag = quicKcpRtmWrapper.getQuicDowngradeFlag();
            }

            return flag;
        }

        private int getQuicDowngradeType() {
            int type = 0;

            VeLiveQuicKcpRtmWrapper quicKcpRtmWrapper = (VeLiveQuicKcpRtmWrapper) mObjBundle.getQuicKcpRtmWrapper();
            if (quicKcpRtmWrapper != null) {
                type = quicKcpRtmWrapper.getQuicDowngradeType();
            }

            return type;
        }

        private int getQuicFlag() {
            int flag = 0;

            VeLiveQuicKcpRtmWrapper quicKcpRtmWrapper = (VeLiveQuicKcpRtmWrapper) mObjBundle.getQuicKcpRtmWrapper();
            if (quicKcpRtmWrapper != null) {
                flag = quicKcpRtmWrapper.getQuicFlag();
            }

            return flag;
        }

        private String getRtmpTcUrl() {
            String url = "";

            VeLiveUrlWrapper urlWrapper = (VeLiveUrlWrapper) mObjBundle.getUrlWrapper();
            if (urlWrapper != null) {
                url = urlWrapper.getRtmpTcUrl();
            }

            return url;
        }

        private String getStreamUniqueId() {
            String id = "";

            VeLiveUrlWrapper urlWrapper = (VeLiveUrlWrapper) mObjBundle.getUrlWrapper();
            if (urlWrapper != null) {
                id = urlWrapper.getStreamUniqueId();
            }

            return id;
        }

        @Override
        public void appendLogOnCommonLog(JSONObject logData) throws JSONException {
            // The reported url keeps the last path segment of the stream url and puts the tc url
            // in front of it; for example stream url a/b/key with tc url x/y/ gives x/y/key.
            String liveStreamUrl = getLiveStreamUrl();
            String url = liveStreamUrl;
            String tcUrl = getRtmpTcUrl();
            // Without a tc url the stream url is reported unchanged; if the substring step throws,
            // the trace is printed and url keeps the stream url.
            if (!TextUtils.isEmpty(tcUrl)) {
                try {
                    int lastIndexOf = liveStreamUrl.lastIndexOf('/');
                    String substring = liveStreamUrl.substring(lastIndexOf + 1);
                    url = tcUrl + substring;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The first url and publish_url puts are overwritten by the masked puts that follow;
            // with the url bit set in the mask the value is null, and org.json put with a null
            // value removes the key, so both url fields drop out of the log.
            logData.put("url", url).put("publish_url", liveStreamUrl).put("cdn_ip", mRemoteIP).
                    put("url", VeLiveLogService.LongField.CheckMask(mLogFieldMask, VeLiveLogService.LongField.url) ? null : url).
                    put("publish_url", VeLiveLogService.LongField.CheckMask(mLogFieldMask, VeLiveLogService.LongField.url) ? null : liveStreamUrl).
                    put("quic_load_succ", getQuicFlag()).put("live_stream_session_id", getStreamUniqueId());
        }

        /**
         * Adds adjustment counters and encoder error codes for the connect-end event; the down
         * count is derived, e.g. 7 adjustments with 3 up gives rate_adjust_down_times 4.
         */
        @Override
        public void appendLogOnConnectEnd(JSONObject logData, JSONObject extraLogData) throws JSONException {
            logData.
                    put("rate_adjust_times", mRateAdjustTimes).
                    put("rate_adjust_up_times", mRateAdjustUpTimes).
                    put("rate_adjust_down_times", mRateAdjustTimes - mRateAdjustUpTimes).
                    put("fps_adjust_times", mFpsAdjustTimes).
                    put("send_package_slow_times", mLongerPackageDelayTimes).
                    put("video_encode_error_code", mVideoEncoderErrorCode).
                    put("audio_encode_error_code", mAudioEncoderErrorCode);

            extraLogData.put("omx_info", MediaCodecUtils.getOmxInfo());

            // Folds the current interval's stall figures into the connect-end total, writes the
            // total into logData and then clears it so the next connection starts from zero.
            if (isEnableReportSendStallLog()) {
                if (mPushStreamStatistic != null && mConnectEndStatistic != null) {
                    mConnectEndStatistic.accumulate(mPushStreamStatistic);
                    mConnectEndStatistic.getTransportSendStallLog(logData);
                    mConnectEndStatistic.reset();
                }
            }
        }

        /**
         * Writes and then empties the per-interval state: the flag mask and the three text
         * buffers, each logged as the literal string "null" when empty or masked.
         */
        @Override
        public void appendLogOnPushStream(JSONObject logData, JSONObject extraLogData) throws JSONException {
            logData.put("flag", mPushStreamFlag).
                    put("transport_layer_status", (mTransportStats.length() != 0 && !VeLiveLogService.LongField.CheckMask(mLogFieldMask, VeLiveLogService.LongField.transport_layer_status)) ? mTransportStats.toString() : "null").
                    put("push_stream_stall_status", (mPushStreamStallStats.length() != 0 && !VeLiveLogService.LongField.CheckMask(mLogFieldMask, VeLiveLogService.LongField.push_stream_stall_status)) ? mPushStreamStallStats.toString() : "null").
                    put("avo_cache_info", (mPushAvoCacheInfo.length() != 0 && !VeLiveLogService.LongField.CheckMask(mLogFieldMask, VeLiveLogService.LongField.avo_cache_info)) ? mPushAvoCacheInfo.toString() : "null");

            // Clearing here, after the puts, is what limits each buffer to one interval; moving it
            // before the puts would log empty buffers.
            mPushStreamFlag = 0;
            mTransportStats.setLength(0);
            mPushStreamStallStats.setLength(0);
            mPushAvoCacheInfo.setLength(0);

            // Writes this interval's stall figures unless that field is masked, then adds them to
            // the connect-end total and resets them for the next interval.
            if (isEnableReportSendStallLog()) {
                if (mPushStreamStatistic != null && mConnectEndStatistic != null) {
                    if (!VeLiveLogService.LongField.CheckMask(mLogFieldMask, VeLiveLogService.LongField.transport_send_stall)) {
                        mPushStreamStatistic.getTransportSendStallLog(logData);
                    }
                    mConnectEndStatistic.accumulate(mPushStreamStatistic);
                    mPushStreamStatistic.reset();
                }
            }
            // time_diff is the time since the last code-200 connect start or fail, e.g. start at
            // 10000 ms and log at 25000 ms gives 15000; it is omitted when no such start is
            // pending.
            if (mPushStartTime != 0L) {
                logData.put("time_diff", System.currentTimeMillis() - mPushStartTime);
            }

            extraLogData.put("cur_categoty", getCurCplxCategory());

            String cplxPerformance = getCplxPerformance();
            // A null performance string is left out; an empty one, the default when no complexity
            // wrapper exists, is still written.
            if (cplxPerformance != null) {
                extraLogData.put("video_cplx_performance", cplxPerformance);
            }

            // Encoder info is whatever setEncoderReportInfo last stored; before the first report
            // it is null, and org.json then leaves the key out.
            extraLogData.put("video_codec_info", mVideoEncoderInfo).put("audio_codec_info", mAudioEncoderInfo);
        }

        /**
         * Adds the sandbox cost (-1 when unset) and the QUIC downgrade flag as 1 or 0 with its
         * type, which is 0 when no QUIC wrapper exists.
         */
        @Override
        public void appendLogOnRTMPConnectStartOrFail(JSONObject logData) throws JSONException {
            logData.put("sandbox_proceed_cost", mSandboxProceedCost).put("protocol_downgraded", getQuicDowngradeFlag() ? 1 : 0).put("protocol_downgraded_type", getQuicDowngradeType());
        }

        /**
         * Both counts fall back to 0 when no video encode wrapper is present.
         */
        @Override
        public void appendLogOnVeLivePusherDestroy(JSONObject logData) throws JSONException {
            logData.put("create_encode_count", getCreateEncodeCount()).put("change_video_fps_count", getChangeVideoFpsCount());
        }

        /**
         * Writes rtt, bwe and loss_rate; returns without writing when the URL or transport wrapper
         * is missing, and writes zeros when no samples are available.
         */
        @Override
        public void appendNetInfo(JSONObject params) {
            VeLiveUrlWrapper urlWrapper = (VeLiveUrlWrapper) mObjBundle.getUrlWrapper();
            VeLiveTransportWrapper transportWrapper = (VeLiveTransportWrapper) mObjBundle.getTransportWrapper();

            if (urlWrapper == null || transportWrapper == null) {
                return;
            }
            boolean isRTM = urlWrapper.isRtmPush();
            long rtt = 0L;
            long bwe = 0L;
            double loss = 0.0;
            // RTM pushes read all three values from one packed 64-bit query; e.g. a high field of
            // 250 gives loss 250 / 10000.0 = 0.025.
            if (isRTM) {
                // low 32 bits: bwe, next 16 bits: rtt, high 16 bits: loss
                long info = transportWrapper.getInt64Value(5);
                bwe = (int) (info & 0xFFFFFFFFL);
                rtt = (int) ((info & 0xFFFF00000000L) >> 32);
                loss = ((info & 0xFFFF000000000000L) >> 48) / 10000.0;
            } else {
                // Other pushes read running sums and a sample count from the transport and average
                // them here.
                long count = transportWrapper.getInt64Value(2999);

                long rttAll = transportWrapper.getInt64Value(2001);

                long bweAll = transportWrapper.getInt64Value(2000);

                long lossAll = transportWrapper.getInt64Value(2002);
                // A zero count leaves all three at 0 and avoids dividing by zero; e.g. count 4
                // with rtt sum 400 and bwe sum 8000 gives rtt 100 and bwe 2000.
                if (count > 0) {
                    rtt = rttAll / count;

                    bwe = bweAll / count;

                    // clearNetInfo is called only when samples were averaged, so with a zero count
                    // nothing is cleared.
                    transportWrapper.clearNetInfo();

                    double lossTmp = (double) lossAll;

                    // Loss divides the sum by count times 100, e.g. a sum of 200 over 4 samples
                    // gives 200 / 400 = 0.5.
                    loss = lossTmp / (count * 100L);
                }
            }
            // A JSONException here is swallowed, leaving params with whatever keys were added
            // before it.
            try {
                params.put("rtt", rtt).put("bwe", bwe).put("loss_rate", loss);
            } catch (JSONException e) {
                //ignore
            }
        }

        /**
         * Nests a node_optimize_info object; returns without writing when the node optimizer, the
         * URL wrapper or the node-opt params are missing.
         */
        @Override
        public void appendNodeOptimizedInfo(JSONObject jsNodeOptInfo) {
            VeLiveNodeOptimizeWrapper nodeOptimizeWrapper = (VeLiveNodeOptimizeWrapper) mObjBundle.getNodeOptimizeWrapper();
            VeLiveUrlWrapper urlWrapper = (VeLiveUrlWrapper) mObjBundle.getUrlWrapper();
            NodeOptParams optParams = mConfig.getExtraParams().nodeOpt;
            if (nodeOptimizeWrapper == null || urlWrapper == null || optParams == null) {
                return;
            }
            boolean enableNodeProbePoll = optParams.getPreparedIp();
            boolean enableStrategyNode = optParams.getStrategyNodeOpt();
            boolean enableWaitStrategyCallback = optParams.getEnableWaitStrategyCallback();
            boolean hitNodeOptimize = false;
            String evaluatorSymbol = "";
            String requestId = "";
            // Hit flag, evaluator symbol and request id are read only when DNS optimization is
            // open; otherwise they stay false and empty.
            if (nodeOptimizeWrapper.isDnsOptOpen()) {
                hitNodeOptimize = nodeOptimizeWrapper.isDnsOptHit();
                evaluatorSymbol = nodeOptimizeWrapper.getEvaluatorSymbol();
                requestId = nodeOptimizeWrapper.getRequestId();
            }
            JSONObject strategyNodeOptimizerInfos = nodeOptimizeWrapper.getStrategyNodeOptimizerInfos();
            long duration = nodeOptimizeWrapper.getWaitStrategyCallbackMs();
            JSONObject jsonObject = nodeOptimizeWrapper.getPreparedList();
            String dnsServer = urlWrapper.getDNSServerIP();
            try {
                JSONObject optInfoParam = new JSONObject();
                // wait_strategy_callback_ms is null when waiting is disabled, so org.json leaves
                // that key out; other null values returned by the wrappers are dropped the same
                // way.
                optInfoParam.put("hit_node_optimize", hitNodeOptimize)
                            .put("evaluator_symbol", evaluatorSymbol)
                            .put("enable_node_probe_poll", enableNodeProbePoll)
                            .put("node_probe_ips", jsonObject)
                            .put("enable_strategy_node_opt", enableStrategyNode)
                            .put("request_id", requestId)
                            .put("dns_server_ip", dnsServer)
                            .put("strategy_node_optimizer_infos", strategyNodeOptimizerInfos)
                            .put("enable_wait_strategy_callback", enableWaitStrategyCallback)
                            .put("wait_strategy_callback_ms", enableWaitStrategyCallback ? duration : null);

                // jsNodeOptInfo receives the nested object only if building it threw no
                // JSONException.
                jsNodeOptInfo.put("node_optimize_info", optInfoParam);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Fills statisticsExt on the bundle's work handler through ThreadUtils; the media-stream
         * part and the transport part each run only when their source exists, so a missing source
         * leaves the earlier field values in place.
         */
        @Override
        public void fillStatistics(VeLivePusherStatisticsExt.StaticsReportExt staticsReportExt,
                                   VeLivePusherStatisticsExt statisticsExt) {
            ThreadUtils.invokeAtFrontUninterruptibly(mObjBundle.getWorkHandler(), () ->{
                VeLiveMediaStreamWrapper mediaStreamWrapper = mObjBundle.getMediaStreamWrapper();
                MediaEncodeStream mediaStream = mediaStreamWrapper != null ? mediaStreamWrapper.mMediaEncodeStream : null;

                // getStaticsReport first fills staticsReportExt, which the following lines read;
                // counts and durations are narrowed to int.
                if (mediaStream != null) {
                    mediaStream.getStaticsReport(staticsReportExt);
                    statisticsExt.encodeFps = staticsReportExt.getVideoEncodeRealFps();
                    statisticsExt.transportFps = staticsReportExt.getVideoTransportRealFps();
                    statisticsExt.encodeVideoBitrate = staticsReportExt.getVideoEncodeRealBps();
                    statisticsExt.transportVideoBitrate = staticsReportExt.getVideoTransportRealBps();
                    statisticsExt.encodeAudioBitrate = staticsReportExt.getAudioEncodeRealBps();
                    statisticsExt.encodeDropCount = (int) staticsReportExt.getVideoDropCount();
                    statisticsExt.transportDropCount = (int) staticsReportExt.getTransportDropCount();
                    statisticsExt.transportDuration = (int) staticsReportExt.getTransportDuration();
                    statisticsExt.transportPackageDelay = staticsReportExt.getTransportPackageAverageDelay();
                    statisticsExt.keyFramePsnr = staticsReportExt.getVideoEncodePSNRFromKeyFrame();
                    statisticsExt.pFramePsnr = staticsReportExt.getVideoEncodePSNRFromNoKeyFrame();
                    statisticsExt.audioStreamDB = staticsReportExt.getAudioStreamdB();
                }

                // The transport then writes into the same staticsReportExt after the media stream
                // did.
                VeLiveTransportWrapper transportWrapper = (VeLiveTransportWrapper) mObjBundle.getTransportWrapper();

                if (transportWrapper != null) {
                    transportWrapper.getStaticsReport(staticsReportExt);
                    statisticsExt.rtmpBufferTime = (int) transportWrapper.getInt64Value(1);
                    statisticsExt.maxBFrameCount = (int) transportWrapper.getInt64Value(1001);
                    statisticsExt.lastAudioDts = transportWrapper.getInt64Value(3);
                    statisticsExt.lastVideoDts = transportWrapper.getInt64Value(4);
                    VeLiveUrlWrapper urlWrapper = (VeLiveUrlWrapper) mObjBundle.getUrlWrapper();
                    statisticsExt.url = urlWrapper != null ? urlWrapper.getLiveStreamUrl() : "";
                    // Maps the transport's quality code: 1 is bad, 2 and 3 are poor, 4 is good,
                    // and any other value, including 0, is unknown.
                    long netQuality = transportWrapper.getInt64Value(3000);
                    switch ((int) netQuality) {
                        case 1:
                            statisticsExt.networkQuality = VeLivePusherDef.VeLiveNetworkQuality.VeLiveNetworkQualityBad;
                            break;
                        case 2:
                        case 3:
                            statisticsExt.networkQuality = VeLivePusherDef.VeLiveNetworkQuality.VeLiveNetworkQualityPoor;
                            break;
                        case 4:
                            statisticsExt.networkQuality = VeLivePusherDef.VeLiveNetworkQuality.VeLiveNetworkQualityGood;
                            break;
                        default:
                            statisticsExt.networkQuality = VeLivePusherDef.VeLiveNetworkQuality.VeLiveNetworkQualityUnknown;
                            break;
                    }
                }
            });
        }

        /**
         * Elapsed time since mPushStartTime, read from the wall clock.
         */
        @Override
        long getPushDuration() {
            return System.currentTimeMillis() - mPushStartTime;
        }

        @Override
        public long getPushStartTime() {
            return mPushStartTime;
        }

        /**
         * KCP, QUIC, RTMP and other transport messages all go to the same mTransportStats buffer,
         * one per line, until the next push-stream log drains it.
         */
        @Override
        void onKCPMessage(String msg) {
            mTransportStats.append(msg).append('\n');
        }

        /**
         * This and the other pure forwarding hooks pass their arguments to the log service
         * unchanged and do nothing once it is gone.
         */
        @Override
        void onLWReconnectEnd(boolean success, boolean keyframe, int retries, long totalDuration) {
            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onLWReconnectEnd(success, keyframe, retries, totalDuration);
            }
        }

        @Override
        void onLWReconnectStart(int retries) {
            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onLWReconnectStart(retries);
            }
        }

        @Override
        void onOtherMessage(String msg) {
            mTransportStats.append(msg).append('\n');
        }

        @Override
        void onProtocolDowngrade(int reason, int detail) {
            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onProtocolDowngrade(reason, detail);
            }
        }

        /**
         * Stores the error code both here and in the result reporter, so the next timed push
         * result reports it, and its success flag depends on whether the code is 200.
         */
        @Override
        void onPushStreamFail(int errorCode, String errorMsg) {
            mLastErrorCode = errorCode;
            mPushStreamResultReporter.mPushStreamResultErrorCode = errorCode;

            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onPushStreamFail(errorCode, errorMsg);
            }
        }

        /**
         * Records the stall twice: into the per-interval statistic when stall reporting is on, and
         * always as a JSON line in mPushStreamStallStats.
         */
        @Override
        void onPushStreamStall(boolean isAudio, int stallReason, long stallTime) {
            if (isEnableReportSendStallLog()) {
                if (mPushStreamStatistic != null) {
                    mPushStreamStatistic.setTransportSendStallParam(isAudio, stallReason, stallTime);
                }
            }

            long curTime = System.currentTimeMillis();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("time_stamp", curTime).put("stall_type", "send_stall").put("is_audio", isAudio).put("stall_time", stallTime).put("stall_reason", stallReason);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mPushStreamStallStats.append(jsonObject).append('\n');
        }

        @Override
        void onQUICMessage(String msg) {
            mTransportStats.append(msg).append('\n');
        }

        /**
         * Closes one connection cycle: reports the last error code, error count and first-connect
         * flag together with the start time, then restores their defaults.
         */
        @Override
        void onRTMPConnectEnd(int retries) {
            // Without a pending code-200 start nothing is reported or reset, so a second end after
            // the cycle already closed is ignored.
            if (mPushStartTime == 0L) {
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Stamps when this connection ended, keeping an earlier stamp if one exists; the next
            // onRTMPConnectStart turns it into a reconnect cost.
            if (isEnableReportSendStallLog()) {
                if (mRtmpReConnectingTime == 0L) {
                    mRtmpReConnectingTime = currentTimeMillis;
                }
            }
            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onRTMPConnectEnd(retries, mLastErrorCode, mErrorCount, mIsFirstConnect, mPushStartTime);
            }
            // Reset only after the log call, which needs the old values.
            mPushStartTime = 0L;
            mLastErrorCode = 200;
            mErrorCount = 0;
            mIsFirstConnect = false;
        }

        /**
         * Like onRTMPConnectStart, records the error state and, on code 200, the push start time,
         * then forwards to the log service; it does not touch the reconnect or connecting
         * timestamps.
         */
        @Override
        void onRTMPConnectFail(int errorCode, int errCount, boolean isFirstConnect, String extra, long bufferingTime, String url) {
            long currentTimeMillis = System.currentTimeMillis();

            mLastErrorCode = errorCode;
            mPushStreamResultReporter.mPushStreamResultErrorCode = errorCode;

            mErrorCount = errCount;
            mIsFirstConnect = isFirstConnect;
            if (errorCode == 200) {
                mPushStartTime = currentTimeMillis;
            }
            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onRTMPConnectFail(errorCode, errCount, isFirstConnect, extra, bufferingTime, url);
            }
        }

        /**
         * Logs only when both a source and a result have been sent to the event tracker; each is
         * simply the latest one sent.
         */
        @Override
        void onRTMPConnectResult(int result) {
            VeLiveLogService logService = mLogService.get();
            VeLiveConnectResultEventSource source = mVeLiveEventTracker.getConnectResultEventSource();
            VeLiveConnectResultEventResult ret = mVeLiveEventTracker.getConnectResultEventResult();

            if (logService != null && source != null && ret != null) {
                logService.onRTMPConnectResult(result, source, ret);
            }
        }

        /**
         * Records the error state, computes how long connecting took and the reconnect cost,
         * stores the remote IP and forwards all of it to the log service.
         */
        @Override
        void onRTMPConnectStart(int errorCode, int errCount, boolean isFirstConnect, String remoteIP, long bufferingTime) {
            long currentTimeMillis = System.currentTimeMillis();

            mLastErrorCode = errorCode;
            mPushStreamResultReporter.mPushStreamResultErrorCode = errorCode;

            mErrorCount = errCount;
            mIsFirstConnect = isFirstConnect;
            if (errorCode == 200) {
                mPushStartTime = currentTimeMillis;
            }
            // connectingTime is measured from the last onRTMPConnecting, e.g. connecting at 1000
            // ms and start at 1800 ms gives 800; it is 0 if onRTMPConnecting never ran, and only
            // reset clears the stamp, so a later start without a new connecting call measures from
            // the old one.
            long connectingTime = 0L;
            if (mRtmpConnectingTime != 0) {
                connectingTime = currentTimeMillis - mRtmpConnectingTime;
            }

            // Reconnect cost is the gap from the last onRTMPConnectEnd stamp, e.g. end at 5000 ms
            // and start at 7500 ms gives 2500; the stamp is then cleared so it is used only once.
            if (isEnableReportSendStallLog()) {
                if (mRtmpReConnectingTime > 0L) {
                    if (mPushStreamStatistic != null) {
                        mPushStreamStatistic.setReconnectCost(currentTimeMillis - mRtmpReConnectingTime);
                        mRtmpReConnectingTime = 0L;
                    }
                }
            }

            // A null IP keeps the previous one, which appendLogOnCommonLog reports as cdn_ip.
            if (remoteIP != null) {
                mRemoteIP = remoteIP;
            }

            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onRTMPConnectStart(errorCode, errCount, isFirstConnect, bufferingTime, currentTimeMillis, connectingTime);
            }
        }

        /**
         * Only stamps the time; onRTMPConnectStart reads it.
         */
        @Override
        void onRTMPConnecting() {
            mRtmpConnectingTime = System.currentTimeMillis();
        }

        @Override
        void onRTMPMessage(String msg) {
            mTransportStats.append(msg).append('\n');
        }

        /**
         * Each report becomes one JSON line with the current time in mPushAvoCacheInfo, written
         * out with the next push-stream log.
         */
        @Override
        void onReportAvoCache(int audioCount, long duration) {
            long curTime = System.currentTimeMillis();

            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("time_stamp", curTime).put("audio_count", audioCount).put("video_count", duration);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mPushAvoCacheInfo.append(jsonObject.toString()).append('\n');
        }

        @Override
        void onReportBwAdjustTime(int newBps, long time) {
            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onReportBwAdjustTime(newBps, time);
            }
        }

        /**
         * Counts slow sends for send_package_slow_times; reset sets the count back to 0.
         */
        @Override
        void onSendPktSlow(int interval) {
            mLongerPackageDelayTimes++;
            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onSendPktSlow(interval);
            }
        }

        /**
         * Starts the stall recorder and then sets mStarted, which gates all stall-log collection.
         */
        @Override
        void onStartPush() {
            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onStartPush();
            }
            mPushStreamStallRecorder.start();
            mStarted = true;
        }

        /**
         * Clears mStarted after stopping the recorder, so stall statistics stop accumulating until
         * the next onStartPush.
         */
        @Override
        void onStopPush() {
            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onStopPush();
            }
            mPushStreamStallRecorder.stop();
            mStarted = false;
        }

        @Override
        void registerStallRecorderToTransport(Transport transport) {
            mPushStreamStallRecorder.register(transport);
        }

        /**
         * adjustMode 1 counts as an increase and any other mode as a decrease; an empty or null
         * reason is logged as unknown.
         */
        @Override
        void reportBitrateAdjust(int adjustMode, long newBps, String reason) {
            boolean isUp = adjustMode == 1;
            if (TextUtils.isEmpty(reason)) {
                reason = "unknown";
            }

            mRateAdjustTimes++;
            if (isUp) {
                mRateAdjustUpTimes++;
            }

            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                // The log gets the previous bitrate and the new one, e.g. from 0 to 1500000 on the
                // first adjustment, before mLastBitrate moves on.
                logService.onBitrateAdjust(mLastBitrate, newBps, isUp ? 1 : 0, reason);
            }
            mLastBitrate = newBps;
        }

        /**
         * Read by appendLogOnConnectEnd as fps_adjust_times; reset clears it.
         */
        private int mFpsAdjustTimes = 0;

        @Override
        void reportFpsAdjust(int newFps, int oldFps, String reason) {
            mFpsAdjustTimes++;

            // Prefix is chosen from the two rates: old 30 and new 15 gives up-reason, while old 15
            // and new 30, or equal rates, give down-reason.
            if (oldFps > newFps) {
                reason = "up-" + reason;
            } else {
                reason = "down-" + reason;
            }

            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.onFpsAdjust(newFps, oldFps, reason);
            }
        }

        /**
         * Both result-report hooks delegate to PushStreamResultReporter, which keeps its own timer
         * state.
         */
        @Override
        void reportPushStreamResultLater() {
            mPushStreamResultReporter.reportPushStreamResultLater();
        }

        @Override
        void reportPushStreamResultOnStop() {
            mPushStreamResultReporter.reportPushStreamResultOnStop();
        }

        /**
         * Clears counters, error state, encoder error codes and timestamps; it leaves
         * mPushStartTime, mStarted, the text buffers, the flag mask and the stall statistics as
         * they are.
         */
        @Override
        public void reset() {
            mLastBitrate = 0L;
            mRateAdjustTimes = 0;
            mRateAdjustUpTimes = 0;

            mAudioEncoderErrorCode = 0L;
            mVideoEncoderErrorCode = 0L;
            mSandboxProceedCost = -1L;

            mRtmpConnectingTime = 0L;
            mRtmpReConnectingTime = 0L;
            mFpsAdjustTimes = 0;
            mLastErrorCode = 200;
            mErrorCount = 0;
            mIsFirstConnect = false;
            mLongerPackageDelayTimes = 0;
        }

        /**
         * Both tracker hooks replace the tracker's stored event with a new one;
         * onRTMPConnectResult later reads the latest pair.
         */
        @Override
        void sendResultToVeLiveEventTracker(int isSuccess, int rtmpTotalNum, int streamRetryTime) {
            if (mVeLiveEventTracker != null) {
                VeLiveConnectResultEventResult bleResult = new VeLiveConnectResultEventResult(isSuccess, rtmpTotalNum, streamRetryTime);
                mVeLiveEventTracker.handleRtmpConnectResult(bleResult);
            }
        }

        /**
         * rtmpTotalNum is stored as the source's scene field.
         */
        @Override
        void sendSourceToVeLiveEventTracker(int rtmpTotalNum, int rtmpCode1, int rtmpCode2, long rtmpCode3, String rtmpMsg) {
            if (mVeLiveEventTracker != null) {
                VeLiveConnectResultEventSource bleSource = new VeLiveConnectResultEventSource(rtmpTotalNum, rtmpCode1, rtmpCode2, rtmpCode3, rtmpMsg);
                mVeLiveEventTracker.createRtmpConnectBySource(bleSource);
            }
        }

        /**
         * The last code set for each encoder kind is logged at connect end; reset sets both to 0.
         */
        @Override
        void setEncoderErrorCode(boolean isAudioEncoder, long errorCode) {
            if (isAudioEncoder) {
                mAudioEncoderErrorCode = errorCode;
            } else {
                mVideoEncoderErrorCode = errorCode;
            }
        }

        @Override
        void setEncoderReportInfo(boolean isAudioEncoder, String report) {
            if (isAudioEncoder) {
                mAudioEncoderInfo = report;
            } else {
                mVideoEncoderInfo = report;
            }
        }

        /**
         * ORs rather than assigns, so several flags set during one interval are all kept.
         */
        @Override
        void setPushStreamFlag(int flag) {
            mPushStreamFlag |= flag;
        }

        @Override
        void setSandboxProceedCost(long time) {
            mSandboxProceedCost = time;
        }

        @Override
        void uploadVideoEncodeFpsAdjustLog(int reason, int type){
            VeLiveLogService logService = mLogService.get();
            if (logService != null) {
                logService.uploadVideoEncodeFpsAdjustLog(reason, type);
            }
        }
    }

    /**
     * The dummy returns 0 here and in getPushDuration; every other base method has an empty body.
     */
    @SuppressWarnings("EmptyMethod")
    public long getPushStartTime() {
        return 0L;
    }

    @SuppressWarnings("EmptyMethod")
    void onKCPMessage(String category) { }

    @SuppressWarnings("EmptyMethod")
    void onLWReconnectEnd(boolean success, boolean keyframe, int retries, long totalDuration) { }

    @SuppressWarnings("EmptyMethod")
    void onLWReconnectStart(int retries) { }

    @SuppressWarnings("EmptyMethod")
    void onOtherMessage(String category) { }

    @SuppressWarnings("EmptyMethod")
    void onProtocolDowngrade(int reason, int detail) { }

    @SuppressWarnings("EmptyMethod")
    void onPushStreamFail(int errorCode, String extra) { }

    @SuppressWarnings("EmptyMethod")
    void onPushStreamStall(boolean isAudio, int stallReason, long stallTime) { }

    @SuppressWarnings("EmptyMethod")
    void onQUICMessage(String category) { }

    @SuppressWarnings("EmptyMethod")
    void onRTMPConnectEnd(int retries) { }

    @SuppressWarnings("EmptyMethod")
    void onRTMPConnectFail(int errorCode, int errCount, boolean isFirstConnect, String bwDetectSign, long buffingTime, String remoteIP) { }

    @SuppressWarnings("EmptyMethod")
    void onRTMPConnectResult(int retries) { }

    @SuppressWarnings("EmptyMethod")
    void onRTMPConnectStart(int errorCode, int errCount, boolean isFirstConnect, String remoteIP, long bufferingTime) { }

    @SuppressWarnings("EmptyMethod")
    void onRTMPConnecting() { }

    @SuppressWarnings("EmptyMethod")
    void onRTMPMessage(String category) { }

    @SuppressWarnings("EmptyMethod")
    void onReportAvoCache(int audioCount, long duration) { }

    @SuppressWarnings("EmptyMethod")
    void onReportBwAdjustTime(int newBps, long time) { }

    @SuppressWarnings("EmptyMethod")
    void onSendPktSlow(int interval) { }

    @SuppressWarnings("EmptyMethod")
    void onStartPush() { }

    @SuppressWarnings("EmptyMethod")
    void onStopPush() { }

    @SuppressWarnings("EmptyMethod")
    void registerStallRecorderToTransport(Transport transport) { }

    @SuppressWarnings("EmptyMethod")
    void reportBitrateAdjust(int adjustMode, long newBps, String reason) { }

    @SuppressWarnings("EmptyMethod")
    void reportFpsAdjust(int newFps, int oldFps, String reason) { }

    @SuppressWarnings("EmptyMethod")
    void reportPushStreamResultLater() { }

    @SuppressWarnings("EmptyMethod")
    void reportPushStreamResultOnStop() { }

    @SuppressWarnings("EmptyMethod")
    long getPushDuration() {
        return 0;
    }

    /**
     * Because every base hook is empty, code holding a dummy can call the full interface without
     * checks and nothing is recorded.
     */
    @SuppressWarnings("EmptyMethod")
    public void reset() { }

    @SuppressWarnings("EmptyMethod")
    void sendResultToVeLiveEventTracker(int isSuccess, int rtmpTotalNum, int streamRetryTime) { }

    @SuppressWarnings("EmptyMethod")
    void sendSourceToVeLiveEventTracker(int rtmpTotalNum, int rtmpCode1, int rtmpCode2, long rtmpCode3, String rtmpMsg) { }

    @SuppressWarnings("EmptyMethod")
    void setEncoderErrorCode(boolean isAudioEncoder, long errorCode) { }

    @SuppressWarnings("EmptyMethod")
    void setEncoderReportInfo(boolean isAudioEncoder, String report) { }

    @SuppressWarnings("EmptyMethod")
    void setPushStreamFlag(int flag) { }

    @SuppressWarnings("EmptyMethod")
    void setSandboxProceedCost(long time) { }

    @SuppressWarnings("EmptyMethod")
    void uploadVideoEncodeFpsAdjustLog(int reason, int type) { }

    /**
     * The dummy's log appenders add no keys, leaving logData and extraLogData as the caller built
     * them.
     */
    @SuppressWarnings("EmptyMethod")
    public void appendLogOnConnectEnd(JSONObject logData, JSONObject extraLogData) throws JSONException { }

    @SuppressWarnings("EmptyMethod")
    public void appendLogOnCommonLog(JSONObject logData) throws JSONException { }

    @SuppressWarnings("EmptyMethod")
    public void appendLogOnPushStream(JSONObject logData, JSONObject extraLogData) throws JSONException { }

    @SuppressWarnings("EmptyMethod")
    public void appendLogOnRTMPConnectStartOrFail(JSONObject logData) throws JSONException { }

    @SuppressWarnings("EmptyMethod")
    public void appendLogOnVeLivePusherDestroy(JSONObject logData) throws JSONException { }

    @SuppressWarnings("EmptyMethod")
    public void appendNetInfo(JSONObject jNetInfo) { }

    @SuppressWarnings("EmptyMethod")
    public void appendNodeOptimizedInfo(JSONObject jsNodeOptInfo) { }

    @SuppressWarnings("EmptyMethod")
    public void fillStatistics(VeLivePusherStatisticsExt.StaticsReportExt staticsReportExt,
                               VeLivePusherStatisticsExt statisticsExt) { }

    /**
     * Sends one push result report per round: reportPushStreamResultLater starts a round and arms
     * a delayed timer, and either the timer or reportPushStreamResultOnStop ends the round with a
     * report and a reset.
     */
    private static class PushStreamResultReporter {
        private final VeLiveObjectsBundle mObjBundle;

        /**
         * Delay in seconds before the timed report; the config value replaces it, and a value of 0
         * or less falls back to 10.
         */
        private int mPushStreamResultReportSecond = 10;
        /**
         * Written directly by ProxyImpl on connect start, connect fail and push failure; -1 means
         * no result arrived since the last reset.
         */
        private int mPushStreamResultErrorCode = -1;
        private int mIsStopPushStreamManually = 0;  // 是否手动停止推流
        private long mPushStreamResultStartTime = -1L;
        /**
         * True when no round is running; this gate keeps a second reportPushStreamResultLater from
         * arming another timer.
         */
        private boolean mPushStreamStart = true;

        /**
         * A single Runnable instance, so removeCallbacks in the stop path cancels exactly the
         * timer that was posted.
         */
        private final Runnable mPushStreamResultTimer = this::pushStreamTimerWork;

        private PushStreamResultReporter(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
            mObjBundle = objBundle;

            mPushStreamResultReportSecond = config.getExtraParams().mPushBase.pushStreamResultReportSecond;
            if (mPushStreamResultReportSecond <= 0) {
                mPushStreamResultReportSecond = 10;
            }
        }

        /**
         * Timer path: report, reset, then reopen the gate for a new round.
         */
        private void pushStreamTimerWork() {
            reportPushStreamResult();
            resetPushStreamResultVariable();

            mPushStreamStart = true;
        }

        /**
         * Builds the report from the current state; the log service comes from the bundle, and the
         * report is skipped if the service is missing or a JSONException occurs.
         */
        private void reportPushStreamResult() {
            long endTime = System.currentTimeMillis();

            boolean success = (mPushStreamResultErrorCode == 200);  // 是否成功
            int errorCode = mPushStreamResultErrorCode;
            int isCancelledManually = mIsStopPushStreamManually;  // 是否手动取消
            // e.g. a round started at 3000 ms and ending at 8000 ms gives
            // upload_interval_mill_second 5000, and a 10 second delay gives
            // report_time_mill_second 10000.
            long uploadTime = endTime - mPushStreamResultStartTime;  // 上传时长
            int reportTime = mPushStreamResultReportSecond * 1000;  // 上报时间

            try {
                JSONObject jstParams = new JSONObject();
                jstParams.put("success", success).put("error_code", errorCode).put("is_cancelled_manually", isCancelledManually).put("upload_interval_mill_second", uploadTime).put("report_time_mill_second", reportTime);

                VeLiveLogService logService = mObjBundle.getLogService();
                if (logService != null) {
                    logService.reportPushStreamResult(endTime, jstParams);
                }
            } catch (JSONException e) {
                // Ignore
            }
        }

        private void reportPushStreamResultLater() {
            if (mPushStreamStart) {
                mPushStreamStart = false;

                mPushStreamResultStartTime = System.currentTimeMillis();
                // Posts to the bundle's work handler, e.g. 10 seconds gives a 10000 ms delay.
                mObjBundle.getWorkHandler().postDelayed(mPushStreamResultTimer, 1000L * mPushStreamResultReportSecond);
            }
        }

        /**
         * Acts only while a round is armed: it marks the stop as manual, cancels the pending timer
         * so the round is not reported twice, and reports right away.
         */
        private void reportPushStreamResultOnStop() {
            // 如果已经开始上报过就不再继续上报
            if (!mPushStreamStart) {
                mIsStopPushStreamManually = 1;
                mObjBundle.getWorkHandler().removeCallbacks(mPushStreamResultTimer);
                reportPushStreamResult();
                resetPushStreamResultVariable();

                mPushStreamStart = true;
            }
        }

        /**
         * Clears the error code and the manual flag; mPushStreamResultStartTime is not cleared
         * because the next round sets it.
         */
        private void resetPushStreamResultVariable() {
            mPushStreamResultErrorCode = -1;
            mIsStopPushStreamManually = 0;
        }
    }

    /**
     * Owns an optional native stall recorder, built from config thresholds, whose events are
     * forwarded to the transport wrapper.
     */
    private static class PushStreamStallRecorderWrapper {
        private PushStreamStallRecorder mPushStreamStallRecorder;
        private final VeLiveObjectsBundle mObjBundle;

        @SuppressWarnings("AccessStaticViaInstance")
        private PushStreamStallRecorderWrapper(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
            mObjBundle = objBundle;

            PushBase pushBase = config.getExtraParams().mPushBase;
            PushStallConfig stallConfig = config.getExtraParams().pushStallConfig;
            // With stall statistics disabled mPushStreamStallRecorder stays null, and register,
            // start and stop do nothing.
            if (pushBase.enablePushStallStatistics) {
                TEBundle bundle = new TEBundle();
                bundle.setLong("audio_threshold", stallConfig.getAudioThreshold());
                bundle.setLong("video_threshold", stallConfig.getVideoThreshold());

                // The callback looks the transport wrapper up on each event, so events go to
                // whichever wrapper the bundle holds at that time and are dropped when there is
                // none.
                mPushStreamStallRecorder = new PushStreamStallRecorder(bundle, (eventType, eventCode, timestamp, msg) -> {
                    VeLiveTransportWrapper transportWrapper = (VeLiveTransportWrapper) mObjBundle.getTransportWrapper();
                    if (transportWrapper != null) {
                        transportWrapper.onTransportEvent(eventType, eventCode, timestamp, msg);
                    }
                });

                // The bundle is released right after the recorder is built, once its thresholds
                // have been passed in.
                bundle.release();
            }
        }

        /**
         * Releases the native recorder when this wrapper is finalized and nulls the field so the
         * release happens only once.
         */
        @SuppressWarnings("all")
        @Override
        protected void finalize() {
            if (mPushStreamStallRecorder != null) {
                mPushStreamStallRecorder.release();
                mPushStreamStallRecorder = null;
            }
        }

        /**
         * Attaches the recorder to a transport; a null transport or a missing recorder is ignored.
         */
        void register(Transport transport) {
            if (mPushStreamStallRecorder != null && transport != null) {
                transport.setPushStreamStallRecorder(mPushStreamStallRecorder);
            }
        }

        void start() {
            if (mPushStreamStallRecorder != null) {
                mPushStreamStallRecorder.start();
            }
        }

        void stop() {
            if (mPushStreamStallRecorder != null) {
                mPushStreamStallRecorder.stop();
            }
        }
    }

    /**
     * Keeps only the latest connect source and result; each new one replaces the old, and both
     * stay null until first set.
     */
    @SuppressWarnings("unused")
    private static class VeLiveEventTracker {

        private VeLiveConnectResultEventSource mConnectResultEventSource;
        private VeLiveConnectResultEventResult mConnectResultEventResult;

        public void createRtmpConnectBySource(VeLiveConnectResultEventSource event) {
            this.mConnectResultEventSource = event;
        }

        /**
         * 直接覆盖老对象
         */
        public void handleRtmpConnectResult(VeLiveConnectResultEventResult event) {
            this.mConnectResultEventResult = event;
        }

        public VeLiveConnectResultEventResult getConnectResultEventResult() {
            return mConnectResultEventResult;
        }

        public VeLiveConnectResultEventSource getConnectResultEventSource() {
            return mConnectResultEventSource;
        }
    }

    /**
     * 记录rtmp的连接源头信息
     */
    public static class VeLiveConnectResultEventSource extends VeLiveEventTracker {
        public int mScene;
        public int mRtmpCode1;
        public int mRtmpCode2;
        public long mRtmpCode3;
        public String mRtmpMsg;

        /**
         * scene receives the value ProxyImpl passes as rtmpTotalNum; the three codes and the
         * message are stored as given.
         */
        public VeLiveConnectResultEventSource(int scene, int code1, int code2, long code3, String msg) {
            super();
            mScene = scene;
            mRtmpCode1 = code1;
            mRtmpCode2 = code2;
            mRtmpCode3 = code3;
            mRtmpMsg = msg;
        }
    }

    /**
     * 记录rtmp连接结果信息
     */
    public static class VeLiveConnectResultEventResult {
        public int mConnectSuccess;
        public int mRetryCount;
        public int mStreamRetryCount;

        /**
         * isSuccess is an int flag stored as given; the retry counts come from the rtmpTotalNum
         * and streamRetryTime passed to sendResultToVeLiveEventTracker.
         */
        public VeLiveConnectResultEventResult(int isSuccess, int retryCount, int streamRetryCount) {
            this.mConnectSuccess = isSuccess;
            this.mRetryCount = retryCount;
            this.mStreamRetryCount = streamRetryCount;
        }
    }
}
