/*
 * Wraps the live push transport: creates one native LibRTMPTransport, fills its option bundle from
 * the pusher configuration, handles its events on the work handler thread, and decides how to
 * retry after failures. Create picks one of three classes by the reconnect config version. The
 * base class retries by posting rtmpReconnectRunnable itself. ReconnectHelper passes every
 * transport event to an RTMPReconnectHelper and acts on the JSON notifications that come back.
 * LightWeightReconnectHelper also reconnects on the existing transport in place. createTransport
 * must run before setupParameter and setupTransport, which do nothing without a transport.
 * destroyTransport, getInt64Value and abortRequest coordinate through mRTMPTransportFence.
 */
package com.ss.avframework.live.mediastream;

import android.text.TextUtils;

import com.ss.avframework.engine.Transport;
import com.ss.avframework.live.VeLiveCameraDevice;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.sdkparams.BwEstBaseBWConfig;
import com.ss.avframework.live.sdkparams.BwEstCfg;
import com.ss.avframework.live.sdkparams.CaptureBase;
import com.ss.avframework.live.sdkparams.CommonParams;
import com.ss.avframework.live.sdkparams.LWReconnectCfg;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.live.sdkparams.ReconnectConfig;
import com.ss.avframework.live.sdkparams.RtmpCacheConfig;
import com.ss.avframework.live.sdkparams.SandboxParams;
import com.ss.avframework.live.sdkparams.SwitchParams;
import com.ss.avframework.live.statistics.VeLivePusherStatisticsExt;
import com.ss.avframework.live.utils.CommonStatus;
import com.ss.avframework.live.utils.NumberInit;
import com.ss.avframework.transport.LibRTMPTransport;
import com.ss.avframework.transport.RTMPReconnectHelper;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.TEBundle;
import com.ss.optimizer.live.sdk.dns.IDns;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the transport's event observer in setupTransport, so the transport reports back
 * through onTransportEvent, which then runs on the work handler thread.
 */
class VeLiveTransportWrapper implements Transport.EventObserver {
    protected static final String TAG = "VeLiveTransportWrapper";

    /**
     * Scene codes passed as the source to sendSourceToVeLiveEventTracker. Each is the previous one
     * plus one, so they run 1 through 5 in declaration order, and inserting a line in the middle
     * shifts every later value.
     */
    static final int RECONNECT_SCENE_FIRST_CONNECT      = 1;
    static final int RECONNECT_SCENE_RTMP_CALLBACK      = RECONNECT_SCENE_FIRST_CONNECT      + 1;
    static final int RECONNECT_SCENE_BECOME_ACTIVE      = RECONNECT_SCENE_RTMP_CALLBACK      + 1;
    static final int RECONNECT_SCENE_NET_CHANGE         = RECONNECT_SCENE_BECOME_ACTIVE      + 1;
    static final int RECONNECT_SCENE_END_SERVER_MIX     = RECONNECT_SCENE_NET_CHANGE         + 1;

    /**
     * Values of ReconnectConfig.getVersion() that Create matches against; any other version gets
     * the base class.
     */
    static final int RECONNECT_V1_NO_REFACTOR = 1;
    static final int RECONNECT_V2_DYNAMIC_STRATEGY_REFACTOR = 2;
    static final int RECONNECT_V3_LIGHT_WEIGHT_RECONNECT = 3;

    static final int TRANSPORT_NETWORK_QUALITY_UNKNOWN = 0;
    static final int TRANSPORT_NETWORK_QUALITY_BAD = 1;
    static final int TRANSPORT_NETWORK_QUALITY_POOR = 2;
    static final int TRANSPORT_NETWORK_QUALITY_MODERATE = 3;
    static final int TRANSPORT_NETWORK_QUALITY_GOOD = 4;

    /**
     * Keys handed to Transport.getInt64Value and Transport.getString; getInt64Value in this class
     * forwards only the keys listed in its switch.
     */
    protected static final int KEY_TRANSPORT_BUFFER_DURATION = 1;
    protected static final int KEY_TRANSPORT_DNS_TIME = 2;
    protected static final int KEY_TRANSPORT_LAST_AUDIO_DTS = 3;
    protected static final int KEY_TRANSPORT_LAST_VIDEO_DTS = 4;
    protected static final int KEY_TRANSPORT_BWE_INFO = 5;
    protected static final int KEY_TRANSPORT_LAST_REAL_AUDIO_TS = 6;
    protected static final int KEY_TRANSPORT_LAST_REAL_VIDEO_TS = 7;
    protected static final int KEY_TRANSPORT_AFTER_VSYNC_AUDIO_TS = 8;
    protected static final int KEY_TRANSPORT_AFTER_VSYNC_VIDEO_TS = 9;

    protected static final int KEY_VIDEO_NET_INFOBWE = 2000;
    protected static final int KEY_VIDEO_NET_INFORTT = 2001;
    protected static final int KEY_VIDEO_NET_INFOLOSSRATE = 2002;
    protected static final int KEY_VIDEO_NET_INFOCOUNT = 2999;

    protected static final int KEY_VIDEO_NET_QUALITY = 3000;

    protected static final int KEY_ENCODER_LAST_GOP_MAX_CONT_B_FRAMES = 1001;

    protected static final int KEY_TRANSPORT_REMOTE_IP = 21;
    protected static final int KEY_TRANSPORT_LOCAL_IP = 22;

    protected final VeLivePusherConfiguration mConfig;
    protected final VeLiveObjectsBundle mObjBundle;
    protected final PushBase mPushBase;
    protected final ReconnectConfig mReconnectConfig;
    /**
     * Read once in the constructor, so changing the reconnect config later does not change the
     * version this wrapper or its helper uses.
     */
    protected final int mRtmpReconnectVersion;
    /**
     * Set to 0 by onStart and onRtmpConnected, incremented by rtmpReconnect, and set to -1 on a
     * URL switch so that the next increment makes it 0 for the new URL.
     */
    protected int mRtmpReconnectCount;
    protected boolean mFirstConnect = true;
    /**
     * Stays true until the first connect result, success or failure, is reported; nothing in this
     * class sets it back, so the FIRST_CONNECT scene is sent at most once per wrapper.
     */
    protected boolean mFirstConnectAction = true;

    /**
     * Used as 0 or 1: 0 until the first successful connect is reported, then 1, and passed on to
     * onRTMPConnectResult.
     */
    protected int mHasFirstConnected = 0;
    /**
     * Cleared by onStop so that a failure arriving after stop does not schedule a reconnect in
     * onRtmpFailed.
     */
    protected boolean mEnableReconnect = true;
    protected Transport mRTMPTransport;
    /**
     * Parameter bundle taken from the current transport in createTransport; it is released and set
     * to null in destroyTransport, together with that transport.
     */
    protected TEBundle mTransportOpt;
    /**
     * Lock held while the transport is released and while other threads call into it, so a read or
     * abort cannot run on a transport that is being released.
     */
    protected final Object mRTMPTransportFence = new Object();

    protected final VeLiveUrlWrapper mUrlWrapper;
    protected final VeLiveQuicKcpRtmWrapper mQuicKcpWrapper;
    protected final VeLiveSEIMetaDataWrapper mSEIMetadataWrapper;

    /**
     * One-shot flag: getConnectResultSource reports END_SERVER_MIX once while it is set and clears
     * it in the same call.
     */
    private boolean mPushStreamAfterServerMix;

    /**
     * Registers this wrapper in the objects bundle before building the URL, QUIC/KCP and SEI
     * helpers, which all receive the same bundle.
     */
    VeLiveTransportWrapper(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        mConfig = config;
        mPushBase = config.getExtraParams().mPushBase;
        mReconnectConfig = config.getExtraParams().reconnectConfig;
        mRtmpReconnectVersion = mReconnectConfig.getVersion();
        mObjBundle = objBundle;
        mObjBundle.setTransportWrapper(this);
        mQuicKcpWrapper = new VeLiveQuicKcpRtmWrapper(config, objBundle);
        mUrlWrapper = new VeLiveUrlWrapper(config.getExtraParams(), objBundle);
        mSEIMetadataWrapper = new VeLiveSEIMetaDataWrapper(config, objBundle);

        // A static call on Transport, so the frame statistics setting is not tied to any single
        // transport instance.
        Transport.EnableVideoFrameStatistics(mPushBase.videoFrameEllipse);
    }

    /**
     * Maps the reconnect version to a class. For example, version 2 gives ReconnectHelper, 3 gives
     * LightWeightReconnectHelper, and 1 or an unknown value such as 0 gives the base class.
     */
    static VeLiveTransportWrapper Create(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        int version = config.getExtraParams().reconnectConfig.getVersion();
        switch (version) {
            case RECONNECT_V1_NO_REFACTOR:
                return new VeLiveTransportWrapper(config, objBundle);
            case RECONNECT_V2_DYNAMIC_STRATEGY_REFACTOR:
                return new ReconnectHelper(config, objBundle);
            case RECONNECT_V3_LIGHT_WEIGHT_RECONNECT:
                return new LightWeightReconnectHelper(config, objBundle);
            default:
                break;
        }
        return new VeLiveTransportWrapper(config, objBundle);
    }

    /**
     * Copies pusher, URL, encoder, camera and network settings into mTransportOpt and applies them
     * with one setParameter call. Nothing happens until createTransport has set mRTMPTransport.
     * The bundle is dumped to the log before and after so the changes can be compared.
     */
    void setupParameter() {
        SwitchParams switchParams = mConfig.getExtraParams().switchParams;
        CommonParams commenParams = mConfig.getExtraParams().commonParams;
        CaptureBase captureCFG = mConfig.getExtraParams().captureBase;

        if (mRTMPTransport != null) {
            AVLog.d(TAG, "Dump default rtmp config:");
            mTransportOpt.dump();

            mTransportOpt.setLong("sei_ntp_time_shift", mSEIMetadataWrapper.mSeiCurrentShiftDiffTime);
            mTransportOpt.setLong("rtmp_init_audio_bitrate", mPushBase.audioBitrate);
            mTransportOpt.setLong("rtmp_init_video_bitrate", mPushBase.defaultBitrate);
            mTransportOpt.setLong("rtmp_max_video_bitrate", mPushBase.maxBitrate);
            mTransportOpt.setLong("rtmp_min_video_bitrate", mPushBase.minBitrate);
            // When QUIC is downgraded, strategy 3 is replaced by 0; every other strategy is passed
            // through. For example, a downgraded push with strategy 3 sends 0, and strategy 2
            // sends 2 either way.
            if (mQuicKcpWrapper.getQuicDowngradeFlag() && mPushBase.bitrateStrategy == 3) {
                mTransportOpt.setInt("rtmp_bw_est_strategy", 0);
            } else {
                mTransportOpt.setInt("rtmp_bw_est_strategy", mPushBase.bitrateStrategy);
            }
            mTransportOpt.setString("qos_id", mPushBase.getQosId());
            mTransportOpt.setBool("transport_enable_new_update_send_cache_config", mPushBase.newSendCacheConfig);
            // NTP is turned on only when it is enabled and at least one server name is non-empty.
            // If every entry is empty, neither NTP key is written, so whatever value the bundle
            // already holds stays in place.
            if (mPushBase.enableNTP && mPushBase.ntpServers != null && !mPushBase.ntpServers.isEmpty()) {
                List<String> ntpServers = mPushBase.ntpServers;
                StringBuilder finalServers = new StringBuilder();
                for (int i = 0; i < ntpServers.size(); i++) {
                    if (TextUtils.isEmpty(ntpServers.get(i))) {
                        continue;
                    }
                    // A newline goes in only when something has already been appended, so ["a",
                    // "", "b"] gives "a\nb" with no leading or doubled separator.
                    finalServers.append(finalServers.toString().isEmpty() ? "" : "\n").append(ntpServers.get(i));
                }
                if (!TextUtils.isEmpty(finalServers.toString())) {
                    mTransportOpt.setBool("video_enable_ntp", true);
                    mTransportOpt.setString("ntp_servers", finalServers.toString());
                }
            } else {
                // for close
                mTransportOpt.setBool("video_enable_ntp", false);
            }

            // Each encoder adds its own keys to the same bundle; an encoder that does not exist
            // yet adds nothing.
            VeLiveVideoEncodeWrapper videoEncoder = (VeLiveVideoEncodeWrapper) mObjBundle.getVideoEncodeWrapper();
            if (videoEncoder != null) {
                videoEncoder.setupTransportParameter(mTransportOpt);
            }

            VeLiveAudioEncodeWrapper audioEncoder = (VeLiveAudioEncodeWrapper) mObjBundle.getAudioEncodeWrapper();
            if (audioEncoder != null) {
                audioEncoder.setupTransportParameter(mTransportOpt);
            }

            // The configured capture fps is the default, and it is overwritten by the upper bound
            // of the camera's actual fps range. For example, a configured 25 with a real range
            // {15, 30} sends 30.
            mTransportOpt.setInt("video_cap_fps", captureCFG.videoCapture.fps);
            VeLiveCameraDevice device = mObjBundle.getCameraDevice();
            if (device != null && device.getRealFpsRange() != null) {
                mTransportOpt.setInt("video_cap_fps", device.getRealFpsRange()[1]);
            }

            // Records whether the node optimizer's DNS optimisation matched, so the transport
            // knows an optimized node address may be in use.
            mTransportOpt.setBool("hit_node_optimize", mUrlWrapper.getNodeOptimizer().isDnsOptHit());
            String finalTCUrl = mUrlWrapper.getRtmpTcUrl();
            if (!TextUtils.isEmpty(finalTCUrl)) {
                mTransportOpt.setString("rtmp_tc_url", finalTCUrl);
            }
            // The stream's unique id is always written as session_id, even when it is empty,
            // unlike rtmp_tc_url above, which is skipped when empty.
            String sessionId = mUrlWrapper.getStreamUniqueId();
            mTransportOpt.setString("session_id", sessionId);
            mTransportOpt.setBool("rts_enable_dtls", switchParams.getRtsEnableDtls());
            mTransportOpt.setInt("rtm_send_packet_protect", switchParams.getRtmSendPacketProtect());
            mTransportOpt.setInt("rts_http_port", commenParams.getRtsHttpPort());
            mTransportOpt.setString("rts_config", mPushBase.rtsConfig);
            mTransportOpt.setString("liveio_settings", mPushBase.liveioSettings);

            mTransportOpt.setBool("rtm_network_report_enable", switchParams.getRtmNetReport());
            mTransportOpt.setDouble("rtm_network_poor_los", switchParams.getRtmNetPoorLos());
            mTransportOpt.setDouble("rtm_network_bad_los", switchParams.getRtmNetBadLos());
            mTransportOpt.setInt("rtm_network_poor_rtt", switchParams.getRtmNetPoorRtt());
            mTransportOpt.setInt("rtm_network_bad_rtt", switchParams.getRtmNetBadRtt());
            mTransportOpt.setInt("rtm_network_poor_interval", switchParams.getRtmNetPoorInterval());
            mTransportOpt.setInt("rtm_network_bad_interval", switchParams.getRtmNetBadInterval());

            mTransportOpt.setBool("rtmp_tcp_cork", mPushBase.enableTcpCork);
            mTransportOpt.setBool("rtmp_guard_setup_uri", mPushBase.guardTransportSetupUri);
            // Each sub-config update is wrapped in its own try block, so an exception in one still
            // lets the others and the final setParameter run.
            try {
                mQuicKcpWrapper.updateKcpParams(mTransportOpt);
            } catch (Exception e) {
                AVLog.ioe(TAG, "update kcp params failed, error: " + e);
            }
            try {
                mQuicKcpWrapper.updateQuicParams(mTransportOpt);
            } catch (Exception e) {
                AVLog.ioe(TAG, "update quic params failed, error: " + e);
            }
            try {
                updateBwEstCfg(mTransportOpt);
            } catch (Exception e) {
                AVLog.ioe(TAG, "update bandwidth estimate config failed, error: " + e);
            }
            try {
                updateRtmpCacheCfg(mTransportOpt);
            } catch (Exception e) {
                AVLog.ioe(TAG, "update rtmp cache config failed, error: " + e);
            }
            SandboxParams sandBoxParams = mConfig.getExtraParams().sandboxParams;
            if (sandBoxParams != null) {
                // The sandbox key is written only when NumberInit reports a defined value, so an
                // unset config leaves the transport's own default in place.
                if (NumberInit.isDefined(sandBoxParams.getEnable())) {
                    mTransportOpt.setInt("transport_enable_sandbox_proceed", sandBoxParams.getEnable());
                }
            }

            // All keys written above reach the transport only here; changes made to mTransportOpt
            // after this call are not applied until setupParameter runs again.
            mRTMPTransport.setParameter(mTransportOpt);
            AVLog.d(TAG, "Dump update rtmp config:");
            mTransportOpt.dump();
        }
    }

    /**
     * Registers this wrapper as the event observer and passes the current live stream URL to the
     * transport. It reads the field once into a local so that both calls use the same transport.
     */
    void setupTransport() {
        Transport rtmpTransport = mRTMPTransport;
        if (rtmpTransport != null) {
            rtmpTransport.setEventObserver(this);
            String rtmpUrl = mUrlWrapper.getLiveStreamUrl();
            AVLog.iod(TAG, "Rtmp(" + mRTMPTransport + ") setUrl: " + rtmpUrl);
            rtmpTransport.setupUrl(rtmpUrl);
        }
    }

    /**
     * Creates the transport only when none exists and otherwise returns the existing one, so
     * repeated calls do not replace it. The parameter bundle, user SEI metadata and stall recorder
     * are all bound to this one instance.
     */
    Transport createTransport() {
        if (mRTMPTransport == null) {
            mRTMPTransport = new LibRTMPTransport(mPushBase.rtmpLockOpt, true, true, mUrlWrapper.isRtmPush(), mPushBase.rtsEngineVersion);

            mTransportOpt = mRTMPTransport.getParameter();
            mSEIMetadataWrapper.applyUserMetaData(mRTMPTransport);

            mObjBundle.getStreamStatProxy().registerStallRecorderToTransport(mRTMPTransport);
        }
        return mRTMPTransport;
    }

    /**
     * Releases the parameter bundle first, then releases and clears the transport while holding
     * the fence. Calling it again once both fields are null does nothing.
     */
    void destroyTransport() {
        if (mTransportOpt != null) {
            mTransportOpt.release();
            mTransportOpt = null;
        }

        synchronized (mRTMPTransportFence) {
            if (mRTMPTransport != null) {
                mRTMPTransport.release();
                mRTMPTransport = null;
            }
        }
    }

    /**
     * In the base class this and getStreamRetryCount return the same counter; ReconnectHelper
     * overrides both to read its helper's counts.
     */
    int getCurrentRetryCount() {
        return mRtmpReconnectCount;
    }

    int getStreamRetryCount() {
        return mRtmpReconnectCount;
    }

    void setDns(IDns dns) {
        mUrlWrapper.getNodeOptimizer().setDns(dns);
    }

    /**
     * Reads the field once into a local, so a concurrent destroyTransport cannot null it between
     * the check and the call.
     */
    void clearNetInfo() {
        Transport transport = mRTMPTransport;

        if (transport != null) {
            transport.clearNetInfoInt64Value();
        }
    }

    Transport getTransport() {
        return mRTMPTransport;
    }

    TEBundle getTransportOpt() {
        return mTransportOpt;
    }

    /**
     * Forwards only the keys in the switch below. Any other key, for example
     * KEY_TRANSPORT_REMOTE_IP (21), returns 0 without touching the transport. A forwarded key also
     * returns 0 when no transport exists.
     */
    long getInt64Value(int key) {
        long value = 0;
        switch (key) {
            case KEY_TRANSPORT_BUFFER_DURATION:
            case KEY_ENCODER_LAST_GOP_MAX_CONT_B_FRAMES:
            case KEY_TRANSPORT_LAST_AUDIO_DTS:
            case KEY_TRANSPORT_LAST_VIDEO_DTS:
            case KEY_TRANSPORT_BWE_INFO:
            case KEY_TRANSPORT_LAST_REAL_AUDIO_TS:
            case KEY_TRANSPORT_LAST_REAL_VIDEO_TS:
            case KEY_VIDEO_NET_INFOBWE:
            case KEY_VIDEO_NET_INFORTT:
            case KEY_VIDEO_NET_INFOLOSSRATE:
            case KEY_VIDEO_NET_INFOCOUNT:
            case KEY_VIDEO_NET_QUALITY:
                break;
            default:
                return value;
        }
        // Held during the read so destroyTransport cannot release the transport while it is being
        // queried.
        synchronized (mRTMPTransportFence) {
            if (mRTMPTransport != null) {
                value = mRTMPTransport.getInt64Value(key);
            }
        }
        return value;
    }

    /**
     * Fills the caller's report from the transport; without a transport the report is left as it
     * was.
     */
    void getStaticsReport(VeLivePusherStatisticsExt.StaticsReportExt staticsReport) {
        Transport rtmpTransport = mRTMPTransport;

        if (rtmpTransport != null) {
            rtmpTransport.getStaticsReport(staticsReport);
        }
    }

    /**
     * Hook that onTransportEvent calls on the work thread before its own dispatch; ReconnectHelper
     * overrides it to pass every event to its reconnect helper.
     */
    void interceptTransportEvent(int msg_id, int ret, long audioDuration, String description) {
        // to be overrided
    }

    /**
     * Tells the failure and connect handlers whether to act on raw transport events. The base
     * class always does. ReconnectHelper never does, because its helper drives retries.
     * LightWeightReconnectHelper does only while an in-place reconnect is in progress or has
     * failed.
     */
    protected boolean respondToTransportEvent() {
        return true;
    }

    /**
     * Drops events once the stream has ended or is in an error state. Calls from other threads are
     * re-posted to the work handler, so all state changes below happen on one thread, and the
     * status check runs again when the posted call executes.
     */
    @Override
    public void onTransportEvent(int msg_id, int ret, long audioDuration, String description) {
        final CommonStatus status = getStatus();
        // Process events only when mStatus is proper.
        if (status == CommonStatus.STATUS_ENDED || status.isErrorStatus()) {
            return;
        }
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                onTransportEvent(msg_id, ret, audioDuration, description);
            });
            return;
        }

        VeLiveMediaStreamStatisticsProxy streamStats = mObjBundle.getStreamStatProxy();

        // Runs before the switch, so a subclass sees every event id, including ids that the switch
        // below ignores.
        interceptTransportEvent(msg_id, ret, audioDuration, description);

        // Ids 0, 1 and 7 map to the connecting, connected and disconnected handlers. Ids 3, 4, 5,
        // 6 and 10 go to failure handlers that may reconnect. The remaining listed ids only feed
        // statistics, and unlisted ids are ignored.
        switch (msg_id) {
            case 0:
                onRtmpConnecting();
                break;
            // Ids 26 and 27 both report a first sent frame and differ only in the boolean passed
            // to onFirstFrame.
            case 26:
                mObjBundle.getObserverWrapper().onFirstFrame(true, VeLivePusherDef.VeLiveFirstFrameType.VeLiveFirstSendFrame, audioDuration);
                break;
            case 27:
                mObjBundle.getObserverWrapper().onFirstFrame(false, VeLivePusherDef.VeLiveFirstFrameType.VeLiveFirstSendFrame, audioDuration);
                break;
            case 1:
                onRtmpConnected();
                break;
            case 3:
                onRtmpConnectFailed(msg_id, ret, audioDuration, description);
                break;
            case 9:
                streamStats.onQUICMessage(description);
                break;
            case 8:
                streamStats.onKCPMessage(description);
                break;
            case 2:
                onRtmpSendTooSlow(ret);
                break;
            case 6:
                onRtmpSendPacketFailed(msg_id, ret, audioDuration, description);
                break;
            case 5:
                onInterleaveFailed(msg_id, ret, audioDuration, description);
                break;
            case 4:
                onTransportAVSyncError(msg_id, ret, audioDuration, description);
                break;
            case 7:
                onRtmpDisconnected();
                break;
            case 17:
                streamStats.onPushStreamStall(true, ret, audioDuration);
                break;
            case 18:
                streamStats.onPushStreamStall(false, ret, audioDuration);
                break;
            case 10:
                onQuicLoadLibraryFailed(msg_id, ret, audioDuration, description);
                break;
            case 19:
                streamStats.onRTMPMessage(description);
                break;
            case 14:
                streamStats.onOtherMessage(description);
                break;

            case 21:
                streamStats.onReportAvoCache(ret, audioDuration);
                break;
            case 20:
                streamStats.onReportBwAdjustTime(ret, audioDuration);
                break;
            case 16:
                streamStats.setSandboxProceedCost(audioDuration);
                break;
            default:
                break;
        }
    }

    /**
     * Returns STATUS_UNINIT when there is no media stream, so onTransportEvent still processes
     * events before the media stream exists.
     */
    protected CommonStatus getStatus() {
        VeLiveMediaStreamWrapper mediaStream = mObjBundle.getMediaStreamWrapper();
        return mediaStream != null ? mediaStream.getStatus() : CommonStatus.STATUS_UNINIT;
    }

    void onRtmpConnecting() {
        AVLog.ioi(TAG, "Rtmp start connecting");

        mObjBundle.getObserverWrapper().onInfo(501, 0, null);

        mObjBundle.getStreamStatProxy().onRTMPConnecting();
    }

    /**
     * Sends the connect result and the connection statistics while mRtmpReconnectCount and
     * mFirstConnect still describe the attempt that succeeded; only afterwards are they reset and
     * the delayed publish-success check scheduled.
     */
    protected void onRtmpConnected() {
        if (respondToTransportEvent()) {
            sendConnectResultWhenConnected();
        }

        mObjBundle.getObserverWrapper().onInfo(502, 0, null);

        String remoteIP = "";
        long dnsTime = -1;
        if (mRTMPTransport != null) {
            remoteIP = mRTMPTransport.getString(KEY_TRANSPORT_REMOTE_IP);
            dnsTime = (mRTMPTransport.getInt64Value(KEY_TRANSPORT_DNS_TIME));
        }
        AVLog.ioi(TAG, "Rtmp connected: reconnect counts " + mRtmpReconnectCount + ", first connect " + mFirstConnect + ", remote ip " + remoteIP + ", dns time " + dnsTime);
        mObjBundle.getStreamStatProxy().onRTMPConnectStart(200, mRtmpReconnectCount, mFirstConnect, remoteIP, dnsTime);

        // A successful connect clears the QUIC downgrade flag, so the next setupParameter uses the
        // configured bandwidth strategy again.
        mQuicKcpWrapper.setRtmpqDowngrade(false, 0);

        mObjBundle.getMediaStreamWrapper().onPushStreamSuccess();

        mRtmpReconnectCount = 0;
        mFirstConnect = false;

        reportRtmpPublishSuccess();
    }

    void onRtmpDisconnected() {
        AVLog.ioi(TAG, "Rtmp pushing stopped");

        mObjBundle.getObserverWrapper().onInfo(506, 0, null);
    }

    void onRtmpSendTooSlow(int sendDelay) {
        AVLog.ioi(TAG, "Rtmp send too slow: send delay " + sendDelay);

        mObjBundle.getObserverWrapper().onInfo(508, sendDelay, null);

        mObjBundle.getStreamStatProxy().onSendPktSlow(sendDelay);
    }

    /**
     * Sets the QUIC downgrade flag before the respondToTransportEvent check, so the
     * reconnect-helper classes record the downgrade even though they return right after.
     */
    private void onRtmpConnectFailed(int msg_id, int ret, long val2, String description) {
        mQuicKcpWrapper.setRtmpqDowngrade(true, 1);
        if (!respondToTransportEvent()) {
            return;
        }
        mObjBundle.getObserverWrapper().onInfo(505, ret, description, val2);

        sendConnectResultWhenConnectFailed(msg_id, ret, val2, description);
        String remoteIP = "";
        long dnsTime = -1;
        // Connection details are reported only once the retry budget is used up.
        if (mRtmpReconnectCount >= mPushBase.retryConnectCount) {
            if (mRTMPTransport != null) {
                remoteIP = mRTMPTransport.getString(KEY_TRANSPORT_REMOTE_IP);
                dnsTime = mRTMPTransport.getInt64Value(KEY_TRANSPORT_DNS_TIME);
            }
            mObjBundle.getStreamStatProxy().onRTMPConnectStart(ret, mRtmpReconnectCount, mFirstConnect, remoteIP, dnsTime);
        }
        String errMsg = "Rtmp connecting failed: code2 " + ret + ", code3 " + val2 + ", reconnect counts " + mRtmpReconnectCount + ", first connect " + mFirstConnect;
        AVLog.ioe(TAG, errMsg);

        // create new transport && reconnect
        onRtmpFailed(msg_id, ret, val2, description);

        // Runs after onRtmpFailed, so it reads the counter as onRtmpFailed left it; after a URL
        // switch that value is -1 and mFirstConnect is true.
        onUpLoadRtmpFailedLog(ret, mRtmpReconnectCount, mFirstConnect, remoteIP, dnsTime, errMsg);
    }

    /**
     * Uploads the failure record after the reconnect interval, e.g. 2 seconds gives a 2000 ms
     * delay. All values are captured when the call is made, not when the upload runs.
     */
    protected void onUpLoadRtmpFailedLog(int ret, int reconnectCount, boolean firstConnect, String remoteIP, long dnsTime, String errMsg) {
        mObjBundle.getWorkHandler().postDelayed(() -> {
            mObjBundle.getStreamStatProxy().onRTMPConnectFail(ret, reconnectCount, firstConnect, remoteIP, dnsTime, errMsg);
        }, mPushBase.rtmpReconnectIntervalSeconds * 1000L);
    }

    /**
     * No connection has been made in this case, so the uploaded record always carries an empty
     * remote IP and a DNS time of -1.
     */
    private void onQuicLoadLibraryFailed(int msg_id, int ret, long val2, String description) {
        String errMsg = "Rtmp connecting failed: error code " + ret;
        AVLog.ioe(TAG, errMsg);

        mQuicKcpWrapper.setRtmpqDowngrade(true, 1);

        if (respondToTransportEvent()) {
            onRtmpFailed(msg_id, ret, val2, description);

            String remoteIP = "";
            long dnsTime = -1;
            onUpLoadRtmpFailedLog(ret, mRtmpReconnectCount, mFirstConnect, remoteIP, dnsTime, errMsg);
        }
    }

    /**
     * The failure is counted in statistics, and the downgrade check runs, before the
     * respondToTransportEvent check, so both happen in every reconnect variant.
     */
    private void onRtmpSendPacketFailed(int msg_id, int ret, long val2, String description) {
        String errMsg = "Rtmp send package failed: error code " + ret;
        AVLog.ioe(TAG, errMsg);

        // AVLog event tracker.
        mObjBundle.getStreamStatProxy().onPushStreamFail(ret, "RtmpSendPacketFail");

        long pushDuration = mObjBundle.getStreamStatProxy().getPushDuration();
        // QUIC is downgraded on a send failure only when the wrapper's check accepts the current
        // push duration; a connect failure always downgrades.
        if (mQuicKcpWrapper.checkDowngradeWithPushDuration(pushDuration)) {
            mQuicKcpWrapper.setRtmpqDowngrade(true, 2);
        }

        if (respondToTransportEvent()) {
            // create new transport && reconnect
            onRtmpFailed(msg_id, ret, val2, description);
        }
    }

    private void onInterleaveFailed(int msg_id, int ret, long val2, String description) {
        String errMsg = "interleave fail: error code " + ret;
        AVLog.ioe(TAG, errMsg);

        // AVLog event tracker.
        mObjBundle.getStreamStatProxy().onPushStreamFail(ret, "interleave fail");

        if (respondToTransportEvent()) {
            // create new transport && reconnect
            onRtmpFailed(msg_id, ret, val2, description);
        }
    }

    /**
     * The error message comes from the media stream's own AV sync handling and is used only for
     * statistics; without a media stream nothing is reported, but a reconnect may still follow.
     */
    private void onTransportAVSyncError(int msg_id, int ret, long val2, String description) {
        VeLiveMediaStreamWrapper mediaStream = mObjBundle.getMediaStreamWrapper();
        if (mediaStream != null) {
            String errMsg = mediaStream.onTransportAVSyncError(msg_id, ret, val2, description);

            // AVLog event tracker.
            mObjBundle.getStreamStatProxy().onPushStreamFail(ret, errMsg);
        }

        if (respondToTransportEvent()) {
            // create new transport && reconnect
            onRtmpFailed(msg_id, ret, val2, description);
        }
    }

    /**
     * Decides what happens after a failure: retry the same URL, switch to another URL, or give up
     * with an error. It returns at once when there is no media stream, the status is already an
     * error, or onStop has turned reconnecting off.
     */
    protected void onRtmpFailed(final int msg_id, final int ret, final long val2, final String description) {
        VeLiveMediaStreamWrapper mediaStream = mObjBundle.getMediaStreamWrapper();

        if (mediaStream == null || getStatus().isErrorStatus() || !mEnableReconnect) {
            AVLog.iow(TAG, "Reconnect returned! mStatus: " + getStatus() + " , mEnableReconnect: " + mEnableReconnect);
            return;
        }

        // Destroy encode stream by mediaStream status check.
        mediaStream.destroyEncodeStream();

        // Removes any reconnect still queued, so back-to-back failures leave at most one pending
        // rtmpReconnectRunnable.
        mObjBundle.getWorkHandler().removeCallbacks(rtmpReconnectRunnable);

        mQuicKcpWrapper.setQuicDowngradeErrorCode(ret);

        // The subclass decides this differently: the base class passes the retry count, and
        // ReconnectHelper passes whether its helper reported an overall timeout.
        if (shouldReconnectWitchCurrentUrl(msg_id)) {
            AVLog.iow(TAG, "shouldReconnectWitchCurrentUrl");
            // send connect failed event.
            mObjBundle.getStreamStatProxy().sendSourceToVeLiveEventTracker(getConnectResultSource(), msg_id, ret, val2, description);

            mObjBundle.getWorkHandler().postDelayed(rtmpReconnectRunnable, mPushBase.rtmpReconnectIntervalSeconds * 1000L);
        } else if (mUrlWrapper.switchToOtherUrl(msg_id)) {
            mFirstConnect = true;
            mRtmpReconnectCount = -1;

            // send connect failed event.
            mObjBundle.getStreamStatProxy().sendSourceToVeLiveEventTracker(getConnectResultSource(), msg_id, ret, val2, description);

            mObjBundle.getWorkHandler().postDelayed(rtmpReconnectRunnable, mPushBase.rtmpReconnectIntervalSeconds * 1000L);

            String tipText = "Switched to next url: " + mUrlWrapper.getLiveStreamUrl();
            AVLog.iow(TAG, tipText);

        } else {
            String errMsg = "Rtmp connecting failed too many times";
            AVLog.ioe(TAG, errMsg);

            VeLivePusherDef.VeLivePusherErrorCode errCode = VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherTransportError;
            mediaStream.setStatus(CommonStatus.GetErrorStatus(errCode.value() + ret));
            mObjBundle.getObserverWrapper().onError(errCode.value(), ret, "Rtmp connection fail", null);

            mediaStream.doStop();
        }
    }

    protected boolean shouldReconnectWitchCurrentUrl(int msg_id) {
        return mUrlWrapper.shouldReconnectWitchCurrentUrl(msg_id, mRtmpReconnectCount);
    }

    /**
     * Returns END_SERVER_MIX once after setPushStreamAfterServerMix(true) and clears the flag in
     * the same call, so the next failure reports RTMP_CALLBACK.
     */
    private int getConnectResultSource() {
        if (mPushStreamAfterServerMix) {
            mPushStreamAfterServerMix = false;
            return RECONNECT_SCENE_END_SERVER_MIX;
        }
        return RECONNECT_SCENE_RTMP_CALLBACK;
    }

    /**
     * Checks again after streamPublishSuccessInterval seconds, e.g. 5 gives 5000 ms, and sends
     * info 503 only if the media stream is still streaming then, so a connection that drops
     * quickly is not announced.
     */
    private void reportRtmpPublishSuccess() {
        long delay = mPushBase.streamPublishSuccessInterval * 1000L;

        if (mObjBundle.getWorkHandler() != null) {
            mObjBundle.getWorkHandler().postDelayed(() -> {
                boolean success = mObjBundle.getMediaStreamWrapper() != null && mObjBundle.getMediaStreamWrapper().isStreaming();
                AVLog.ioi(TAG, "reportRtmpPublishSuccess, success = " + success);
                if (success) {
                    mObjBundle.getObserverWrapper().onInfo(503, 0, null);
                }
            }, delay);
        }
    }

    /**
     * Turns reconnecting back on and resets the counters for a new push. It then loads the URLs,
     * orders them by priority and looks up an optimized URL, in that order, since each step works
     * on the result of the one before.
     */
    void onStart(String streamId, String[] multiUrls) {
        mEnableReconnect = true;
        mRtmpReconnectCount = 0;
        mFirstConnect = true;

        mUrlWrapper.updateUrl(streamId, multiUrls);
        mUrlWrapper.updateUrlPriority();
        mUrlWrapper.lookupOptimizedUrl();
    }

    /**
     * Turns reconnecting off, clears the node optimizer and cancels a pending reconnect, so a
     * failure after stop neither schedules nor runs a retry.
     */
    void onStop() {
        mEnableReconnect = false;

        mUrlWrapper.getNodeOptimizer().clear();
        mObjBundle.getWorkHandler().removeCallbacks(rtmpReconnectRunnable);
    }

    /**
     * Orders the URLs by priority and looks up an optimized URL again before a restart, then lets
     * the QUIC/KCP wrapper re-evaluate its downgrade flag.
     */
    void onRestart() {
        mUrlWrapper.updateUrlPriority();
        mUrlWrapper.lookupOptimizedUrl();

        // Update rtmpq downgrade flag.
        mQuicKcpWrapper.checkProtocolDowngrade();
    }

    /**
     * Runs on the work handler after the reconnect delay. It skips the retry if the stream has
     * ended or failed in the meantime. Otherwise it increments the count before reporting it with
     * info 507, so the first retry reports 1.
     */
    private void rtmpReconnect() {
        VeLiveMediaStreamWrapper mediaStream = mObjBundle.getMediaStreamWrapper();

        if (mediaStream == null || getStatus().isErrorStatus() || getStatus() == CommonStatus.STATUS_ENDED) {
            AVLog.ioe(TAG, "Try to reconnect rtmp while mStatus is " + getStatus());
            return;
        }

        mRtmpReconnectCount++;

        // Set rtmpq downgrade flag.
        mQuicKcpWrapper.onReconnect();
        mObjBundle.getObserverWrapper().onInfo(507, mRtmpReconnectCount, null);

        String tipText = "Reconnect with " + mUrlWrapper.getLiveStreamUrl()
                + ", current reconnect count " + mRtmpReconnectCount
                + ", current status " + getStatus();
        AVLog.ioi(TAG, tipText);

        mediaStream.doRestart();
    }

    /**
     * A single stored Runnable instance, so removeCallbacks in onRtmpFailed and onStop can find
     * and cancel a reconnect posted earlier.
     */
    protected final Runnable rtmpReconnectRunnable = () -> rtmpReconnect();

    /**
     * Does nothing unless enableAbortRequest is set and both a transport and a misc handler exist.
     * The abort runs on the misc handler, not the caller's thread.
     */
    void abortRequest() {
        if (mPushBase.enableAbortRequest) {
            if (mRTMPTransport != null && mObjBundle.getMiscHandler() != null) {
                mObjBundle.getMiscHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Reads the field again under the fence, because destroyTransport may
                            // have released and cleared the transport after the outer check;
                            // exceptions are logged, not thrown.
                            synchronized (mRTMPTransportFence) {
                                Transport transport = mRTMPTransport;
                                if (transport != null) {
                                    transport.abortRequest();
                                }
                            }
                        } catch (Exception e) {
                            AVLog.ioe(TAG, "abort request failed, error: " + e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends the FIRST_CONNECT scene only on the first result. On the first success it reports
     * result 0 and sets mHasFirstConnected to 1, so later successes report 1.
     */
    protected void sendConnectResultWhenConnected() {
        VeLiveMediaStreamStatisticsProxy streamStats = mObjBundle.getStreamStatProxy();
        if (streamStats != null) {
            if (mFirstConnectAction) {
                mFirstConnectAction = false;
                streamStats.sendSourceToVeLiveEventTracker(RECONNECT_SCENE_FIRST_CONNECT, 0, 0, 0L, null);
            }

            if (mHasFirstConnected == 0) {
                // send first connect success and report cost
                mHasFirstConnected = 1;
                streamStats.sendResultToVeLiveEventTracker(1, getCurrentRetryCount(), getStreamRetryCount());
                streamStats.onRTMPConnectResult(0);
            } else {
                // send connect success.
                streamStats.sendResultToVeLiveEventTracker(1, getCurrentRetryCount(), getStreamRetryCount());
                streamStats.onRTMPConnectResult(mHasFirstConnected);
            }
        }
    }

    /**
     * Like the success path, but reports result 0 to the event tracker and passes
     * mHasFirstConnected unchanged, so failures before the first success report 0.
     */
    private void sendConnectResultWhenConnectFailed(int msg_id, int ret, long val2, String description) {
        VeLiveMediaStreamStatisticsProxy streamStats = mObjBundle.getStreamStatProxy();

        if (streamStats != null) {
            if (mFirstConnectAction) {
                mFirstConnectAction = false;
                streamStats.sendSourceToVeLiveEventTracker(RECONNECT_SCENE_FIRST_CONNECT, msg_id, ret, val2, description);
            }

            // send connect failed event.
            streamStats.sendResultToVeLiveEventTracker(0, getCurrentRetryCount(), getStreamRetryCount());
            streamStats.onRTMPConnectResult(mHasFirstConnected);
        }
    }

    /**
     * Builds a nested bundle in which fps is always set and every other key is set only when
     * NumberInit reports it defined, and attaches it under bwestBaseBwStrategy_params. Without a
     * BwEstBaseBWConfig nothing is written.
     */
    void updateBwEstCfg(TEBundle transportOpt) {
        PushBase pushBase = mConfig.getExtraParams().mPushBase;
        BwEstBaseBWConfig bwEstCfg = mConfig.getExtraParams().bwEstBaseBWConfig;
        if (bwEstCfg == null) {
            return;
        }

        TEBundle bwEstStrategyParams = new TEBundle();
        bwEstStrategyParams.setInt("codetable_set_fps", pushBase.fps);

        if (NumberInit.isDefined(bwEstCfg.getTransportBwEst1())) {
            bwEstStrategyParams.setInt("transport_bw_est_1s", bwEstCfg.getTransportBwEst1());
        }
        if (NumberInit.isDefined(bwEstCfg.getTransportBwEst2())) {
            bwEstStrategyParams.setInt("transport_bw_est_2s", bwEstCfg.getTransportBwEst2());
        }
        if (NumberInit.isDefined(bwEstCfg.getMinFrameRate())) {
            bwEstStrategyParams.setInt("min_frame_rate", bwEstCfg.getMinFrameRate());
        }
        if (NumberInit.isDefined(bwEstCfg.getBweSampleDurLength())) {
            bwEstStrategyParams.setInt("bwe_sample_dur_length", bwEstCfg.getBweSampleDurLength());
        }
        if (NumberInit.isDefined(bwEstCfg.getUseEwmaBandwidthEstimate())) {
            bwEstStrategyParams.setInt("use_ewma_bandwidth_estimate", bwEstCfg.getUseEwmaBandwidthEstimate());
        }
        if (NumberInit.isDefined(bwEstCfg.getUseAdaptiveFps())) {
            bwEstStrategyParams.setInt("use_adaptive_fps", bwEstCfg.getUseAdaptiveFps());
        }
        if (NumberInit.isDefined(bwEstCfg.getTransportBwest1sFactor())) {
            bwEstStrategyParams.setDouble("transport_bw_est_1s_factor", bwEstCfg.getTransportBwest1sFactor());
        }
        if (NumberInit.isDefined(bwEstCfg.getTransportBwest3sFactor())) {
            bwEstStrategyParams.setDouble("transport_bw_est_3s_factor", bwEstCfg.getTransportBwest3sFactor());
        }
        if (NumberInit.isDefined(bwEstCfg.getDurlistRate1sFactor())) {
            bwEstStrategyParams.setDouble("durlist_rate_1s_factor", bwEstCfg.getDurlistRate1sFactor());
        }
        if (NumberInit.isDefined(bwEstCfg.getDurlistRate2sFactor())) {
            bwEstStrategyParams.setDouble("durlist_rate_2s_factor", bwEstCfg.getDurlistRate2sFactor());
        }
        if (NumberInit.isDefined(bwEstCfg.getBweFactor())) {
            bwEstStrategyParams.setDouble("bwe_factor", bwEstCfg.getBweFactor());
        }
        if (NumberInit.isDefined(bwEstCfg.getMinAdjustStep())) {
            bwEstStrategyParams.setInt("min_adjust_step", bwEstCfg.getMinAdjustStep());
        }
        if (NumberInit.isDefined(bwEstCfg.getBitraAdjustInterval())) {
            bwEstStrategyParams.setInt("bitrate_adjust_interval", bwEstCfg.getBitraAdjustInterval());
        }
        transportOpt.setBundle("bwestBaseBwStrategy_params", bwEstStrategyParams);
        bwEstStrategyParams.release();
    }

    /**
     * Builds three nested bundles: cache and fps options, bandwidth-estimate options, and
     * light-weight reconnect options. Keys are written only when defined, except real_video_fps
     * and enable_lw_reconnect, which are always set.
     */
    void updateRtmpCacheCfg(TEBundle transportOpt) {
        PushBase pushBase = mConfig.getExtraParams().mPushBase;
        RtmpCacheConfig cacheCfg = mConfig.getExtraParams().rtmpCacheConfig;
        BwEstCfg bwEstCfg = cacheCfg.getRtmpBwEstCfg();
        LWReconnectCfg reconnectCfg = cacheCfg.getRtmpReconnectCfg();

        TEBundle rtmpCacheParams = new TEBundle();
        TEBundle bwEstParams = new TEBundle();
        TEBundle reconnectParams = new TEBundle();
        rtmpCacheParams.setInt("real_video_fps", pushBase.fps);
        if (NumberInit.isDefined(cacheCfg.getMinVideoFps())) {
            rtmpCacheParams.setInt("min_video_fps", cacheCfg.getMinVideoFps());
        }
        if (NumberInit.isDefined(cacheCfg.getMaxVideoFps())) {
            rtmpCacheParams.setInt("max_video_fps", cacheCfg.getMaxVideoFps());
        }
        // init_video_fps is set whenever either fps bound is defined. For example, only a min of
        // 10 writes min_video_fps=10 and init_video_fps=pushBase.fps.
        if (NumberInit.isDefined(cacheCfg.getMinVideoFps())
                || NumberInit.isDefined(cacheCfg.getMaxVideoFps())) {
            rtmpCacheParams.setInt("init_video_fps", pushBase.fps);
        }
        if (NumberInit.isDefined(cacheCfg.getMaxInterLeaveDelta())) {
            rtmpCacheParams.setInt("max_interleave_delta", cacheCfg.getMaxInterLeaveDelta());
        }
        if (NumberInit.isDefined(cacheCfg.getDropVideoFrameThresholdI())) {
            rtmpCacheParams.setInt("drop_video_frame_threshold_I", cacheCfg.getDropVideoFrameThresholdI());
        }
        if (NumberInit.isDefined(cacheCfg.getDropVideoFrameThresholdP())) {
            rtmpCacheParams.setInt("drop_video_frame_threshold_P", cacheCfg.getDropVideoFrameThresholdP());
        }
        if (NumberInit.isDefined(cacheCfg.getDropVideoFrameThresholdB())) {
            rtmpCacheParams.setInt("drop_video_frame_threshold_B", cacheCfg.getDropVideoFrameThresholdB());
        }
        if (NumberInit.isDefined(cacheCfg.getAudioSendStallThreshold())) {
            rtmpCacheParams.setInt("audio_send_stall_threshold", cacheCfg.getAudioSendStallThreshold());
        }
        if (NumberInit.isDefined(cacheCfg.getVideoSendStallThreshold())) {
            rtmpCacheParams.setInt("video_send_stall_threshold", cacheCfg.getVideoSendStallThreshold());
        }
        if (NumberInit.isDefined(cacheCfg.getLogIntervalMS())) {
            rtmpCacheParams.setInt("log_interval_ms", cacheCfg.getLogIntervalMS());
        }
        if (NumberInit.isDefined(cacheCfg.getAndroidNetInfoOpt())) {
            rtmpCacheParams.setInt("android_net_info_opt", cacheCfg.getAndroidNetInfoOpt());
        }
        if (NumberInit.isDefined(cacheCfg.getEnableReportStallLog())) {
            rtmpCacheParams.setInt("enable_report_stall_log", cacheCfg.getEnableReportStallLog());
        }
        if (NumberInit.isDefined(cacheCfg.getUsePktInTime())) {
            rtmpCacheParams.setInt("use_pkt_inTime", cacheCfg.getUsePktInTime());
        }
        if (NumberInit.isDefined(cacheCfg.getEnablereportNetInfo())) {
            rtmpCacheParams.setInt("enable_report_net_info", cacheCfg.getEnablereportNetInfo());
        }
        if (NumberInit.isDefined(cacheCfg.getEnableRefactorReportNetInfo())) {
            rtmpCacheParams.setInt("enable_refactor_report_net_info", cacheCfg.getEnableRefactorReportNetInfo());
        }
        if (NumberInit.isDefined(cacheCfg.getEnableFpsAdjust())) {
            rtmpCacheParams.setInt("enable_fps_adjust", cacheCfg.getEnableFpsAdjust());
        }
        if (NumberInit.isDefined(cacheCfg.getOpenTimeOut())) {
            rtmpCacheParams.setInt("open_timeout", cacheCfg.getOpenTimeOut());
        }
        if (NumberInit.isDefined(cacheCfg.getRwTimeOut())) {
            rtmpCacheParams.setInt("read_write_timeout", cacheCfg.getRwTimeOut());
        }
        if (NumberInit.isDefined(cacheCfg.getRtmpTimeRotation())) {
            rtmpCacheParams.setInt("rtmp_time_rotation", cacheCfg.getRtmpTimeRotation());
        }
        if (NumberInit.isDefined(cacheCfg.getEnableRtmpStopPoll())) {
            rtmpCacheParams.setInt("enable_rtmp_stopPoll", cacheCfg.getEnableRtmpStopPoll());
        }
        if (NumberInit.isDefined(cacheCfg.getEnableReportBwTime())) {
            rtmpCacheParams.setInt("enable_report_bw_time", cacheCfg.getEnableReportBwTime());
        }
        if (NumberInit.isDefined(cacheCfg.getBwTimeReportThreshold())) {
            rtmpCacheParams.setInt("bw_time_report_threshold", cacheCfg.getBwTimeReportThreshold());
        }
        if (NumberInit.isDefined(cacheCfg.getBwTimeReportKeepWin())) {
            rtmpCacheParams.setInt("bw_time_report_keep_win", cacheCfg.getBwTimeReportKeepWin());
        }
        if (NumberInit.isDefined(cacheCfg.getDisableDnsParseWithIp())) {
            rtmpCacheParams.setInt("disable_dns_parse_with_ip", cacheCfg.getDisableDnsParseWithIp());
        }
        if (NumberInit.isDefined(cacheCfg.getChunkSendOpt())) {
            rtmpCacheParams.setInt("chunk_send_opt", cacheCfg.getChunkSendOpt());
        }
        if (NumberInit.isDefined(cacheCfg.getRtmpsNoblockIo())) {
            rtmpCacheParams.setInt("rtmps_noblock_io", cacheCfg.getRtmpsNoblockIo());
        }
        if (NumberInit.isDefined(cacheCfg.getDisableDropFrame())) {
            rtmpCacheParams.setInt("disable_drop_frame", cacheCfg.getDisableDropFrame());
        }
        if (NumberInit.isDefined(cacheCfg.getChangeDropFrameOrder())) {
            rtmpCacheParams.setInt("change_drop_frame_order", cacheCfg.getChangeDropFrameOrder());
        }
        if (NumberInit.isDefined(cacheCfg.getBwKeepWinForFps())) {
            rtmpCacheParams.setInt("bw_keep_win_for_fps", cacheCfg.getBwKeepWinForFps());
        }
        if (NumberInit.isDefined(cacheCfg.getSetFpsOpt())) {
            rtmpCacheParams.setInt("set_fps_opt", cacheCfg.getSetFpsOpt());
        }
        if (NumberInit.isDefined(cacheCfg.getMaxFpsFactor())) {
            rtmpCacheParams.setDouble("max_fps_factor", cacheCfg.getMaxFpsFactor());
        }
        if (NumberInit.isDefined(cacheCfg.getMinFpsFactor())) {
            rtmpCacheParams.setDouble("min_fps_factor", cacheCfg.getMinFpsFactor());
        }

        if (NumberInit.isDefined(bwEstCfg.getBwGoDownWindowSize())) {
            bwEstParams.setInt("bw_go_down_window_size", bwEstCfg.getBwGoDownWindowSize());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwGoUpWindownSize())) {
            bwEstParams.setInt("bw_go_up_window_size", bwEstCfg.getBwGoUpWindownSize());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwGoUpPacketThresh())) {
            bwEstParams.setInt("bw_go_up_packet_thresh", bwEstCfg.getBwGoUpPacketThresh());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwGoDownScore())) {
            bwEstParams.setInt("bw_go_down_score", bwEstCfg.getBwGoDownScore());
        }
        if (NumberInit.isDefined(bwEstCfg.getBitrateAdjustInterval())) {
            bwEstParams.setInt("bitrate_adjust_interval", bwEstCfg.getBitrateAdjustInterval());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwGoDownRatio())) {
            bwEstParams.setDouble("bw_go_down_ratio", bwEstCfg.getBwGoDownRatio());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwLongPeriodOpt())) {
            bwEstParams.setInt("bw_long_period_opt", bwEstCfg.getBwLongPeriodOpt());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwLongPeriodQueueSize())) {
            bwEstParams.setInt("bw_long_period_queue_size", bwEstCfg.getBwLongPeriodQueueSize());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwLongPeriodScore())) {
            bwEstParams.setDouble("bw_long_period_score", bwEstCfg.getBwLongPeriodScore());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwLongPeriodAlpha())) {
            bwEstParams.setDouble("bw_long_period_alpha", bwEstCfg.getBwLongPeriodAlpha());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwGoUpRatio())) {
            bwEstParams.setDouble("bw_go_up_ratio", bwEstCfg.getBwGoUpRatio());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwDropFrameRatio())) {
            bwEstParams.setDouble("bw_drop_frame_ratio", bwEstCfg.getBwDropFrameRatio());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwGoUpBwThresh())) {
            bwEstParams.setInt("bw_go_up_bw_thresh", bwEstCfg.getBwGoUpBwThresh());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwGoDownBwThresh())) {
            bwEstParams.setInt("bw_go_down_bw_thresh", bwEstCfg.getBwGoDownBwThresh());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwStartUpOpt())) {
            bwEstParams.setInt("bw_start_up_opt", bwEstCfg.getBwStartUpOpt());
        }
        if (NumberInit.isDefined(bwEstCfg.getBwAdjustStepOpt())) {
            bwEstParams.setInt("bw_adjust_step_opt", bwEstCfg.getBwAdjustStepOpt());
        }

        if (NumberInit.isDefined(reconnectCfg.getLwReconnectDropFrameThresh())) {
            reconnectParams.setInt("lw_reconnect_drop_frame_thresh", reconnectCfg.getLwReconnectDropFrameThresh());
        }
        if (NumberInit.isDefined(reconnectCfg.getLwReconnectEnableDropFrame())) {
            reconnectParams.setInt("lw_reconnect_enable_drop_frame", reconnectCfg.getLwReconnectEnableDropFrame());
        }
        if (NumberInit.isDefined(reconnectCfg.getLwReconnectOpenTimeout())) {
            reconnectParams.setInt("lw_reconnect_open_timeout", reconnectCfg.getLwReconnectOpenTimeout());
        }
        if (NumberInit.isDefined(reconnectCfg.getLwReconnectEnableRequestIFrame())) {
            reconnectParams.setInt("lw_reconnect_enable_request_Iframe", reconnectCfg.getLwReconnectEnableRequestIFrame());
        }
        if (NumberInit.isDefined(reconnectCfg.getLwReconnectRequestIFrameThresh())) {
            reconnectParams.setInt("lw_reconnect_request_Iframe_thresh", reconnectCfg.getLwReconnectRequestIFrameThresh());
        }
        if (NumberInit.isDefined(reconnectCfg.getLwReconnectCloseAbrDropFrame())) {
            reconnectParams.setInt("lw_reconnect_close_abr_drop_frame", reconnectCfg.getLwReconnectCloseAbrDropFrame());
        }
        // A boolean becomes 1 or 0, so the key is always present and the transport sees explicitly
        // whether light-weight reconnect is on.
        reconnectParams.setInt("enable_lw_reconnect", reconnectCfg.getEnableLWReconnect() ? 1 : 0);

        // The reconnect and bandwidth bundles are nested inside the cache bundle, which then goes
        // into the transport options under rtmp_cache_cfg.
        rtmpCacheParams.setBundle("lw_reconnect_cfg", reconnectParams);
        rtmpCacheParams.setBundle("bw_est_cfg", bwEstParams);
        transportOpt.setBundle("rtmp_cache_cfg", rtmpCacheParams);
    }

    /**
     * Read and cleared by getConnectResultSource on the next reconnect decision.
     */
    void setPushStreamAfterServerMix(boolean pushStreamAfterServerMix) {
        mPushStreamAfterServerMix = pushStreamAfterServerMix;
    }

    /**
     * The base class only destroys the transport; ReconnectHelper releases its helper first and
     * then calls this.
     */
    void release() {
        destroyTransport();
    }

    /**
     * Hands retry timing to RTMPReconnectHelper: every transport event is passed to it through
     * interceptTransportEvent. Because respondToTransportEvent returns false, the base failure
     * handlers do not retry themselves; retries start from the helper's notifications in
     * processReconnectEvent.
     */
    static class ReconnectHelper extends VeLiveTransportWrapper {
        protected RTMPReconnectHelper mRtmpReconnectHelper;
        /**
         * Set to false by notification 1 and to true by notification 3, just before onRtmpFailed,
         * so shouldReconnectWitchCurrentUrl sees which of the two triggered the retry decision.
         */
        private boolean rtmpReconnectAllTimeOut = false;

        /**
         * The super constructor runs before the helper exists; until the assignment, the
         * retry-count overrides fall back to the base counter.
         */
        ReconnectHelper(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
            super(config, objBundle);
            mRtmpReconnectHelper = initRtmpReconnectHelper();
        }

        /**
         * Copies the backoff and timeout settings from ReconnectConfig and the light-weight
         * settings from the cache config into a temporary bundle. The helper calls back through
         * onRtmpReconnectNotify.
         */
        private RTMPReconnectHelper initRtmpReconnectHelper() {
            ReconnectConfig reconnectCfg = mReconnectConfig;
            TEBundle helperArgs = new TEBundle();

            helperArgs.setInt("version", mRtmpReconnectVersion);
            helperArgs.setDouble("retryInitialTime", reconnectCfg.getRetryInitialTime());
            helperArgs.setDouble("retryIncreaseRatio", reconnectCfg.getRetryIncreaseRatio());
            helperArgs.setDouble("maxDelayTime", reconnectCfg.getMaxDelayTime());
            helperArgs.setDouble("onceMaxTimeout", reconnectCfg.getOnceMaxTimeout());
            helperArgs.setDouble("allMaxTimeout", reconnectCfg.getAllMaxTimeout());
            helperArgs.setInt("triggerUrlSelectRetryCount", reconnectCfg.getTriggerUrlSelectRetryCount());
            helperArgs.setInt("disableTrace", reconnectCfg.getDisableTrace());
            LWReconnectCfg lwReconnectCfg = mConfig.getExtraParams().rtmpCacheConfig.getRtmpReconnectCfg();
            helperArgs.setBool("enableLightWeightReconnect", lwReconnectCfg.getEnableLWReconnect());
            helperArgs.setInt("lightWeightReconnectMaxExecTime", lwReconnectCfg.getLightWeightReconnectMaxExecTime());
            helperArgs.setInt("lightWeightReconnectRetryTime", lwReconnectCfg.getLightWeightReconnectRetryThreshold());

            RTMPReconnectHelper reconnectHelper = new RTMPReconnectHelper(helperArgs, (this::onRtmpReconnectNotify));
            helperArgs.release();

            return reconnectHelper;
        }

        /**
         * Uses the same status check and re-posting to the work handler as onTransportEvent. It
         * then reads event1-3 and msg from the JSON description. Missing keys keep 0 or "". On
         * malformed JSON, fields parsed before the error keep their values and the rest stay at
         * defaults.
         */
        private void onRtmpReconnectNotify(int msg_id, int ret, long val2, String description) {
            final CommonStatus status = getStatus();
            // Process events only when mStatus is proper.
            if (status == CommonStatus.STATUS_ENDED || status.isErrorStatus()) {
                return;
            }
            if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
                mObjBundle.getWorkHandler().post(() -> {
                    onRtmpReconnectNotify(msg_id, ret, val2, description);
                });
                return;
            }

            int event1 = 0;
            int event2 = 0;
            int event3 = 0;
            String msg = "";
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(description);
                if (jsonObject.has("event1")) {
                    event1 = jsonObject.getInt("event1");
                }
                if (jsonObject.has("event2")) {
                    event2 = jsonObject.getInt("event2");
                }
                if (jsonObject.has("event3")) {
                    event3 = jsonObject.getInt("event3");
                }
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            processReconnectEvent(msg_id, ret, val2, event1, event2, event3, msg);
        }

        /**
         * Handles helper notifications. 1 and 3 both go through onRtmpFailed, using event1 as the
         * message id, event2 as the code and event3 as the extra value. 1 is ignored after onStop.
         * 3 also reports connection statistics. 5 invalidates the optimized URL, and 4 reports a
         * connect result.
         */
        protected void processReconnectEvent(int msg_id, int ret, long val2, int event1, int event2, int event3, String msg) {
            String remoteIP;
            long dnsTime;
            String errMsg;
            switch (msg_id) {
                case 1:
                    if (mEnableReconnect) {
                        errMsg = "Rtmp connecting failed: code2 " + event2 + ", code3 " + event3 + ", reconnect counts " + getCurrentRetryCount() + ", first connect " + mFirstConnect;
                        rtmpReconnectAllTimeOut = false;
                        onRtmpFailed(event1, event2, event3, msg);
                        onUpLoadRtmpFailedLog(event2, getCurrentRetryCount(), mFirstConnect, "", -1, errMsg);
                    }
                    break;
                case 3:
                    remoteIP = mRTMPTransport != null ? mRTMPTransport.getString(KEY_TRANSPORT_REMOTE_IP) : "";
                    dnsTime = mRTMPTransport != null ? ((mRTMPTransport.getInt64Value(KEY_TRANSPORT_DNS_TIME))) : -1;
                    mObjBundle.getStreamStatProxy().onRTMPConnectStart(event2, getCurrentRetryCount(), mFirstConnect, remoteIP, dnsTime);
                    errMsg = "Rtmp connecting failed: code2 " + event2 + ", code3 " + event3 + ", reconnect counts " + getCurrentRetryCount() + ", first connect " + mFirstConnect;
                    rtmpReconnectAllTimeOut = true;
                    onRtmpFailed(event1, event2, event3, msg);
                    onUpLoadRtmpFailedLog(event2, getCurrentRetryCount(), mFirstConnect, remoteIP, dnsTime, errMsg);
                    break;
                case 5:
                    String originUrl = mUrlWrapper.getOriginUrl();

                    // Invalidates the optimized URL only if it is the one in use, so the next URL
                    // lookup does not return it again.
                    if (mUrlWrapper.getNodeOptimizer().isUsingOptimizedUrl(originUrl)) {
                        mUrlWrapper.getNodeOptimizer().invalidateOptimizedUrl(originUrl);
                    }
                    break;
                case 4:
                    VeLiveMediaStreamStatisticsProxy streamStats = mObjBundle.getStreamStatProxy();
                    if (streamStats != null) {
                        // ret 1 runs the normal success reporting, including the one-time
                        // first-connect scene; any other ret is passed directly to the event
                        // tracker as the result.
                        if (ret == 1) {
                            sendConnectResultWhenConnected();
                        } else {
                            streamStats.sendResultToVeLiveEventTracker(ret, getCurrentRetryCount(), getStreamRetryCount());
                            streamStats.onRTMPConnectResult(mHasFirstConnected);
                        }
                    }
                    break;
            }
        }

        /**
         * Returning false keeps the base connect and failure handlers from retrying or reporting
         * results for raw transport events, leaving that to the helper's notifications.
         */
        @Override
        protected boolean respondToTransportEvent() {
            return false;
        }

        /**
         * Uses the all-timeout flag set by the last notification instead of the local retry count,
         * which this class does not advance.
         */
        @Override
        protected boolean shouldReconnectWitchCurrentUrl(int msg_id) {
            return mUrlWrapper.shouldReconnectWitchCurrentUrl(msg_id, rtmpReconnectAllTimeOut);
        }

        /**
         * Releases the helper before the transport and clears the field, so the retry-count
         * overrides fall back to the base counter afterwards.
         */
        @Override
        void release() {
            if (mRtmpReconnectHelper != null) {
                mRtmpReconnectHelper.release();
                mRtmpReconnectHelper = null;
            }
            super.release();
        }

        @Override
        int getCurrentRetryCount() {
            return mRtmpReconnectHelper != null ? mRtmpReconnectHelper.getCurrentRetryCount() : super.getCurrentRetryCount();
        }

        @Override
        int getStreamRetryCount() {
            return mRtmpReconnectHelper != null ? mRtmpReconnectHelper.getStreamRetryCount() : super.getStreamRetryCount();
        }

        /**
         * Passes every transport event to the helper before the base dispatch, so the helper can
         * track connect attempts and timeouts.
         */
        @Override
        void interceptTransportEvent(int msg_id, int ret, long audioDuration, String description) {
            if (mRtmpReconnectHelper != null) {
                mRtmpReconnectHelper.OnEvent(msg_id, ret, audioDuration, description);
            }
        }
    }

    /**
     * Runs the ReconnectHelper handling first, then reconnects on the existing transport for
     * notifications 6 to 13. It needs both a transport and a media stream and does nothing in this
     * step if either is missing.
     */
    static class LightWeightReconnectHelper extends ReconnectHelper {

        /**
         * Together these decide respondToTransportEvent: while either is true, the base
         * transport-event handlers act again. Both are cleared when an in-place reconnect succeeds
         * or a full connect completes.
         */
        protected boolean isLWReconnectStatusError = false;
        protected boolean isLWReconnectStatusProcess = false;

        LightWeightReconnectHelper(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
            super(config, objBundle);
        }

        @Override
        protected void processReconnectEvent(int msg_id, int ret, long val2, int event1, int event2, int event3, String msg) {
            super.processReconnectEvent(msg_id, ret, val2, event1, event2, event3, msg);
            Transport transport = mRTMPTransport;
            VeLiveMediaStreamWrapper mediaStream = mObjBundle.getMediaStreamWrapper();

            if (transport == null || mediaStream == null) {
                return;
            }
            VeLiveMediaStreamStatisticsProxy streamStats = mObjBundle.getStreamStatProxy();

            switch (msg_id) {
                // Both ids request a key frame, reorder the URLs and restart the in-place
                // reconnect on the current best URL; only 6 also records the end of the connection
                // and the start of a light-weight reconnect in statistics.
                case 6:
                case 7:
                    // request next GOP
                    mediaStream.requestKeyFrame();
                    // update multi url
                    mUrlWrapper.updateUrlPriority();
                    // start/reconnect light weight reconnect
                    transport.transReconnectStart(mUrlWrapper.getLiveStreamUrl());
                    if (msg_id == 6) {
                        streamStats.onRTMPConnectEnd(getStatus().value());
                        streamStats.onLWReconnectStart(ret);
                    }
                    break;
                // Setting the in-progress flag makes respondToTransportEvent return true, so
                // transport failures during the reconnect go through the base handlers.
                case 8:
                    transport.transReconnectProc();
                    isLWReconnectStatusProcess = true;
                    break;
                // Success: stops the in-place reconnect, clears both flags and reports success
                // with the total cost in ret (logged as milliseconds) and the reconnect count in
                // val2.
                case 10:
                    AVLog.ioi("LWReconnect", "transReconnectStop total_cost_time:" + ret + "ms, reconnect count:" + val2);
                    transport.transReconnectStop();
                    resetLightWeightReconnectStatus();
                    streamStats.onLWReconnectEnd(true, false, ret, val2);
                    break;
                // Quit (11) or timeout (12): stops the in-place reconnect, marks it failed and
                // reports which case happened, then falls back to the full failure path through
                // onRtmpFailed.
                case 11:
                case 12:
                    AVLog.logKibana(4, TAG, "LWReconnect quit or timeout.", null);
                    transport.transReconnectStop();
                    isLWReconnectStatusError = true;
                    streamStats.onLWReconnectEnd(false, msg_id == 11, ret, val2);
                    onRtmpFailed(event1, event2, event3, msg);
                    break;
                // The helper asks for a fresh key frame without any other change to the reconnect
                // state.
                case 13:
                    AVLog.ioi("LWReconnect", "request IDR frame.");
                    mediaStream.requestKeyFrame();
                    break;
            }
        }

        @Override
        void interceptTransportEvent(int msg_id, int ret, long audioDuration, String description) {
            super.interceptTransportEvent(msg_id, ret, audioDuration, description);
        }

        /**
         * True only while an in-place reconnect is in progress or has failed, so outside those
         * states raw transport events do not trigger the base retry logic.
         */
        @Override
        protected boolean respondToTransportEvent() {
            return isLWReconnectNotCatchTransEvent();
        }

        /**
         * The superclass runs first, so the connect result is sent while the flags still allow it;
         * the light-weight state is cleared only if one of the flags was set.
         */
        @Override
        protected void onRtmpConnected() {
            super.onRtmpConnected();

            if (isLWReconnectNotCatchTransEvent()) {
                resetLightWeightReconnectStatus();
            }
        }

        /**
         * Clears both flags and resets the helper's light-weight parameters, so the next failure
         * is handled by the helper again.
         */
        private void resetLightWeightReconnectStatus() {
            AVLog.ioi("LWReconnect", "resetLightWeightReconnectStatus");
            isLWReconnectStatusError = false;
            isLWReconnectStatusProcess = false;

            if (mRtmpReconnectHelper != null) {
                mRtmpReconnectHelper.resetLightWeightReconnectParams();
            }
        }

        private boolean isLWReconnectNotCatchTransEvent() {
            return isLWReconnectStatusError || isLWReconnectStatusProcess;
        }
    }
}
