/*
 * Runs one live push session. It owns the media engine and the encoder factories, builds a
 * MediaEncodeStream wired to a transport from the transport wrapper, and hands encoder, SITI/PSNR,
 * vsync, parameter and SEI work to sub-wrappers that share the objects bundle. A volatile status
 * moves from INIT through STARTING, STARTED, STOPPING and STOPPED; error statuses hold until
 * ENDED, and ENDED is final. Public start, stop, restart and release calls check the status and
 * then post their work to the bundle's work handler, where the encode stream is created and torn
 * down. Encode-stream events from other threads are re-posted there and routed by event id.
 */
package com.ss.avframework.live.mediastream;

import androidx.annotation.NonNull;

import com.ss.avframework.codec.DefaultAudioEncoderFactory;
import com.ss.avframework.codec.DefaultVideoEncoderFactory;
import com.ss.avframework.engine.AudioEncoderFactory;
import com.ss.avframework.engine.MediaEncodeStream;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.engine.MediaTrack;
import com.ss.avframework.engine.Transport;
import com.ss.avframework.engine.VideoEncoderFactory;
import com.ss.avframework.engine.VsyncModule;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.mixer.VeLiveMixerManagerImp;
import com.ss.avframework.live.recorder.VeLiveFileRecorder;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.live.statistics.VeLiveObserverWrapper;
import com.ss.avframework.live.utils.CommonStatus;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.TEBundle;
import com.ss.optimizer.live.sdk.dns.IDns;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class VeLiveMediaStreamWrapper implements  MediaEncodeStream.Observer {
    private static final String TAG = "VeLiveMediaStreamWrapper";
    /**
     * Read on caller threads by start/stop and written on the work thread, hence volatile. Most
     * writes go through setStatus, but restart assigns an error status directly.
     */
    private volatile CommonStatus mStatus = CommonStatus.STATUS_UNINIT;
    /**
     * Refers only to the most recently created shared recorder. Recorder events are dropped once
     * it has been collected, so the caller must keep its own strong reference.
     */
    private WeakReference<VeLiveSharedFileRecorder> mSharedRecorder = new WeakReference<>(null);
    private final VeLiveObjectsBundle mObjBundle;
    private final VeLivePusherConfiguration mConfig;
    private final PushBase mPushBase;
    MediaEngineFactory mMediaEngineFactory;
    VideoEncoderFactory mVideoEncoderFactory;
    AudioEncoderFactory mAudioEncoderFactory;
    MediaEncodeStream mMediaEncodeStream;
    /**
     * Parameter bundle taken from the encode stream. setupParameter fills it and pushes it back,
     * and destroyEncodeStream releases it and clears it to null.
     */
    TEBundle mEncodeStreamOpt;

    /*include transport*/
    private final VeLiveTransportWrapper mTransportWrapper;
    /*include siti psnr*/
    private final VeLiveSitiPsnrWrapper mSitiPsnrWrapper;
    /*include audio encode*/
    private final VeLiveAudioEncodeWrapper mAudioEncodeWrapper;
    /*include video encode*/
    private final VeLiveVideoEncodeWrapper mVideoEncodeWrapper;
    /*include params update*/
    private final VeLiveParamsUpdateWrapper mParamsUpdateWrapper;
    /*include vysnc module*/
    private final VeLiveVsyncWrapper mVsyncWrapper;

    public VeLiveMediaStreamWrapper(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        mConfig = config;
        // The same PushBase object is shared with the configuration's extra params, so the
        // encoder-config setters below write into state that the configuration also sees.
        mPushBase = config.getExtraParams().mPushBase;
        mObjBundle = objBundle;
        mObjBundle.setMediaStreamWrapper(this);
        mMediaEngineFactory = MediaEngineFactory.create();
        // create() may give null; then createEncoderStream never builds a stream, and
        // setupParameter runs with a null options bundle.
        if(mMediaEngineFactory != null) {
            mObjBundle.setMediaEngineFactory(mMediaEngineFactory);
            mMediaEngineFactory.setStatisticsType(config.getExtraParams().switchParams.getStatisticsType());
        }
        mVideoEncoderFactory = new DefaultVideoEncoderFactory();
        mAudioEncoderFactory = new DefaultAudioEncoderFactory();
        mTransportWrapper = VeLiveTransportWrapper.Create(config, mObjBundle);
        mSitiPsnrWrapper = new VeLiveSitiPsnrWrapper(config, mObjBundle);
        mAudioEncodeWrapper = new VeLiveAudioEncodeWrapper(config, mObjBundle);
        mVideoEncodeWrapper = new VeLiveVideoEncodeWrapper(config, mObjBundle);
        mParamsUpdateWrapper = new VeLiveParamsUpdateWrapper(config, mObjBundle);
        mVsyncWrapper = new VeLiveVsyncWrapper(mPushBase, mObjBundle);

        setStatus(CommonStatus.STATUS_INIT);
        // A failed license check leaves an error status. setStatus keeps error statuses, so every
        // later start returns early.
        if(!VeLiveObserverWrapper.checkLicense()) {
            setStatus(CommonStatus.GetErrorStatus(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherInvalidLicense.value()));
        }
    }

    /**
     * Builds the stream only once. The transport is created before the stream and attached before
     * the parameters are read, the observer is registered and start is called. setupParameter runs
     * even when the stream already existed.
     */
    private void createEncoderStream() {
        if(mMediaEncodeStream == null) {
            if(mMediaEngineFactory != null) {
                Transport transport = mTransportWrapper.createTransport();
                mMediaEncodeStream = mMediaEngineFactory.createMediaEncodeStream(mVideoEncoderFactory,mAudioEncoderFactory);
                mMediaEncodeStream.setupTransport(transport);
                mEncodeStreamOpt = mMediaEncodeStream.getParameter();
                mMediaEncodeStream.registerObserver(this);
                mMediaEncodeStream.setEstimateTimeInterval(mPushBase.uploadLogInterval);
                mMediaEncodeStream.start();
            }
        }
        // Runs on every call, including restarts, so encoder, PSNR, vsync and transport settings
        // are reapplied each time.
        setupParameter();
    }

    /**
     * The encode wrappers receive the options bundle even when it is null. A non-null bundle only
     * comes from a live stream, so mMediaEncodeStream is non-null inside the if block.
     * setParameter is called before the SITI calculator and vsync module are attached.
     */
    private void setupParameter() {
        mVideoEncodeWrapper.setupEncodeParameter(mEncodeStreamOpt);
        mAudioEncodeWrapper.setupEncodeParameter(mEncodeStreamOpt);
        if(mEncodeStreamOpt != null) {
            mEncodeStreamOpt.setBool("estream_transport_delay_enable", mPushBase.enableRenderStallStats);
            mSitiPsnrWrapper.SetupPSNRParameter(mEncodeStreamOpt);

            AVLog.iod(TAG, "Dump all encodeStream config:" + mEncodeStreamOpt.toString());
            mMediaEncodeStream.setParameter(mEncodeStreamOpt);
            mSitiPsnrWrapper.initSITICalculator();
            mSitiPsnrWrapper.applySITICalculator(mMediaEncodeStream);
            mVsyncWrapper.setupVsyncParameter(mMediaEncodeStream);
        }
        mTransportWrapper.setupParameter();
    }

    /**
     * optString returns an empty string for absent keys, so a missing or empty key or metadata
     * gives -1. "flag" defaults to 0 and is passed as the frequency; for example,
     * {"key":"k","metadata":"m"} sends frequency 0 and returns 0.
     */
    public int addUserMetadata(@NonNull JSONObject metadataConfig) {
        String key = metadataConfig.optString("key");
        String metadata = metadataConfig.optString("metadata");
        int frequency = metadataConfig.optInt("flag", 0);
        if(key.isEmpty() || metadata.isEmpty()) {
            return -1;
        }
        mTransportWrapper.mSEIMetadataWrapper.addUserMetaData(key, metadata, frequency, mTransportWrapper.mRTMPTransport);
        return 0;
    }

    /**
     * Each call replaces the weak reference, so only the newest recorder receives record events 9
     * to 11.
     */
    public VeLiveFileRecorder createSharedFileRecorder() {
        VeLiveSharedFileRecorder fileRecorder = new VeLiveSharedFileRecorder(mConfig, mObjBundle);
        mSharedRecorder = new WeakReference<VeLiveSharedFileRecorder>(fileRecorder);
        return fileRecorder;
    }

    /**
     * The stream is stopped first, then detached from the mixer, then its options are released.
     * The observer is unregistered before the stream is released so no callback reaches a released
     * stream. The transport is destroyed last.
     */
    void destroyEncodeStream() {
        if(mMediaEncodeStream != null) {
            mMediaEncodeStream.stop();
        }
        VeLiveMixerManagerImp mixerManager = mObjBundle.getMixerManager();
        if(mixerManager != null) {
            mixerManager.getMixerWrapper().setMediaEncodeStream(null);
        }
        if(mEncodeStreamOpt != null) {
            mEncodeStreamOpt.release();
            mEncodeStreamOpt = null;
        }
        if(mMediaEncodeStream != null) {
            mMediaEncodeStream.registerObserver(null);
            mMediaEncodeStream.release();
            mMediaEncodeStream = null;
        }
        mTransportWrapper.destroyTransport();
        // Reports the status current at teardown: STOPPING when called from doStop, or whatever
        // status is current when called from doRestart.
        mObjBundle.getStreamStatProxy().onRTMPConnectEnd(mStatus.value());
    }

    /**
     * Rebuilds the encode stream and transport without checking or changing the status; restart
     * calls this only while the status is INIT.
     */
    void doRestart() {
        destroyEncodeStream();
        mTransportWrapper.onRestart();
        createEncoderStream();
        mTransportWrapper.setupTransport();
    }

    void doStart(String url, String[] urls) {
        // Repeats the public start check because the status can change between posting and running
        // on the work thread.
        if(isAnyErrorStatus() || mStatus == CommonStatus.STATUS_ENDED || mStatus == CommonStatus.STATUS_STARTING || mStatus == CommonStatus.STATUS_STARTED) {
            AVLog.ioe(TAG, "Try to doStart live stream while " + getAllStatusString() + ".");
            return;
        }
        // The result report is queued before the status turns STARTING. The transport receives the
        // URLs before the stream and transport are built.
        mObjBundle.getStreamStatProxy().reportPushStreamResultLater();
        setStatus(CommonStatus.STATUS_STARTING);
        mTransportWrapper.onStart(url, urls);

        createEncoderStream();
        mTransportWrapper.setupTransport();
    }

    void doStop() {
        // Acts only from an error status, STARTING or STARTED. From an error status the STOPPING
        // and STOPPED writes are ignored, so info 504 is sent only for a normal stop.
        if (mStatus.isErrorStatus() || mStatus == CommonStatus.STATUS_STARTING || mStatus == CommonStatus.STATUS_STARTED) {
            mObjBundle.getStreamStatProxy().reportPushStreamResultOnStop();
            setStatus(CommonStatus.STATUS_STOPPING);
            mTransportWrapper.onStop();
            destroyEncodeStream();
            setStatus(CommonStatus.STATUS_STOPPED);
            if(!mStatus.isErrorStatus()) {
                mObjBundle.getObserverWrapper().onInfo(504, 0, null);
            }
        }
    }

    String getAllStatusString() {
        return "media stream status: " + mStatus;
    }

    public VeLivePusherDef.VeLiveAudioEncoderConfiguration getAudioEncoderConfig() {
        return mPushBase.getAudioEncoderConfig();
    }

    CommonStatus getStatus() {
        return mStatus;
    }

    public VeLivePusherDef.VeLiveVideoEncoderConfiguration getVideoEncoderConfig() {
        return mPushBase.getVideoEncoderConfig();
    }

    boolean isAnyErrorStatus() {
        if(mStatus.isErrorStatus()) {
            return true;
        }
        return false;
    }

    public boolean isStreaming() {
        return mStatus == CommonStatus.STATUS_STARTED;
    }

    /**
     * Handles only id 8. The audio timestamp is rebuilt as the video timestamp plus the offset in
     * value; for example, extra 1000 and value 40 log audio 1040.
     */
    private void onAVFrameSyncError(int errorID, int value, long extra) {
        if(errorID == 8) {
            long pts = extra + value;
            String errorLog = "avSync error before encoding: " + "audio timestamp " + pts + ", video timestamp " + extra;
            AVLog.ioe(TAG, errorLog);
        }
    }

    @Override
    public void onMediaEncodeStreamEvent(int msg, int arg1, long arg2, String arg3) {
        // Events are dropped once the session has ended or failed.
        if(mStatus == CommonStatus.STATUS_ENDED || mStatus.isErrorStatus()) {
            return;
        }
        // Hops to the work thread; the re-posted call checks the status again there before
        // routing.
        if(mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> onMediaEncodeStreamEvent(msg, arg1, arg2, arg3));
            return;
        }

        // Routes by event id to the owning wrapper; ids not listed are ignored.
        switch (msg) {
            /* video encodec */
            case 1:
            case 2:
            case 5:
            case 14:
            case 16:
            case 17:
            case 18:
            case 31:
            case 33:
                // Video encoder events get the current transport and its options, which may change
                // across restarts.
                mVideoEncodeWrapper.processEncodeEvent(msg, arg1, arg2, arg3, mTransportWrapper.getTransport(), mTransportWrapper.getTransportOpt());
                break;
             /* video encodec */

            /* audio encodec */
            case 3:
            case 4:
            case 6:
            case 15:
            case 20:
            case 32:
            case 34:
                mAudioEncodeWrapper.processEncodeEvent(msg, arg1, arg2, arg3, mTransportWrapper.getTransport(), mTransportWrapper.getTransportOpt());
                break;
            /* audio encodec */

            /* file recorder */
            case 9:
            case 10:
            case 11:
                // Record events are dropped when no shared recorder is still reachable.
                if(null != mSharedRecorder.get()) {
                    mSharedRecorder.get().processRecordEvent(msg, arg1, arg2, arg3);
                }
                break;
            /* av sync error */
            case 8:
                onAVFrameSyncError(msg, arg1, arg2);
                break;
            /* vps stream info */
            case 24: {
                // arg1 is the sub-layer count, and the SEI key holds that count minus one; for
                // example, arg1 3 sends 2 with userId -1 and both flags true.
                final int max_sub_layers = arg1 - 1;
                sendSeiMessage("max_sub_layers_minus1", max_sub_layers, -1, true, true);
                break;
            }

            /* video info */
            case 19:
                // Forwards the reported frame-rate values to the params wrapper.
                mParamsUpdateWrapper.updateVideoFps(arg1, arg2);
                break;
        }
    }

    /**
     * STARTED is ignored if the status is already an error or ENDED. The mixer gets the encode
     * stream only when both an origin video track and an origin audio track exist.
     */
    public void onPushStreamSuccess() {
        setStatus(CommonStatus.STATUS_STARTED);
        VeLiveMixerManagerImp mixerManager = mObjBundle.getMixerManager();
        if(mixerManager.getOriginTrack(true) != null && mixerManager.getOriginTrack(false) != null) {
            mixerManager.getMixerWrapper().setMediaEncodeStream(mMediaEncodeStream);
        }
    }

    /**
     * Builds and logs an A/V sync diagnostic and returns it. extra is parsed as the video pts;
     * text that is not an int gives 0 and is logged raw. The audio pts is video pts plus
     * lastRealVPTS, so "5000" with 23 gives 5023.
     */
    String onTransportAVSyncError(int errorID, int value, long lastRealVPTS, String extra) {
        String errorLog = "avSync error: ";
        long realVideoPts = 0;
        try {
            realVideoPts = Integer.parseInt(extra);
        } catch (Exception e) {
            realVideoPts = 0;
            errorLog += "realVideoPts: " + extra + " ";
        }
        long audioPts = realVideoPts + lastRealVPTS;
        VsyncModule vsyncModule = null;
        if(mMediaEncodeStream != null) {
            vsyncModule = mMediaEncodeStream.getVsyncModule();
        }
        VeLiveMixerManagerImp mixerManager = mObjBundle.getMixerManager();
        // These stay -1 when the vsync module, the mixer or the matching origin track is
        // unavailable.
        long originVideoLastTimeMs = -1;
        long originVideoMaxIntevalMs = -1, originStartTimeCaptureAudioMs = -1, originStartTimeCaptureVideoMs = -1;
        if(vsyncModule != null && mixerManager != null) {
            MediaTrack origin_track = mixerManager.getOriginTrack(true);
            MediaTrack origin_audio_track = mixerManager.getOriginTrack(false);
            if(origin_track != null) {
                originStartTimeCaptureVideoMs = vsyncModule.getFirstFrameTimestampMs(origin_track.id());
                originVideoLastTimeMs = vsyncModule.lastTimeMills(origin_track.id());
                originVideoMaxIntevalMs = vsyncModule.getMaxIntevalMs(origin_track.id());
            }
            if(origin_audio_track != null) {
                originStartTimeCaptureAudioMs = vsyncModule.getFirstFrameTimestampMs(origin_audio_track.id());
            }
        }
        // nowNanos()/1000000 converts the current time to milliseconds for the log.
        errorLog += "audio pts " +  audioPts + ", video pts " +  realVideoPts + " last vpts " +  originVideoLastTimeMs
                + " video maxFI " +  originVideoMaxIntevalMs
                + " bgm false" + " CurrTimeMs " + VsyncModule.nowNanos()/1000000
                + " vFirst " + originStartTimeCaptureVideoMs + " aFirst " + originStartTimeCaptureAudioMs;
        AVLog.ioe(TAG, errorLog);
        return errorLog;
    }

    /**
     * Does nothing once ENDED; otherwise it runs on the work thread.
     */
    public void release() {
        if (mStatus == CommonStatus.STATUS_ENDED) {
            return;
        }
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(this::release);
            return;
        }
        // A running or failed push is stopped before the sub-wrappers and factories are released.
        // ENDED is set next, so queued events and starts are ignored afterwards.
        if (mStatus.isErrorStatus() || (mStatus == CommonStatus.STATUS_STARTING) || (mStatus == CommonStatus.STATUS_STARTED)) {
            mObjBundle.getStreamStatProxy().onStopPush();
            doStop();
        }
        // ENDED replaces STOPPED or an error status, making the session final, so later events and
        // start calls are ignored.
        setStatus(CommonStatus.STATUS_ENDED);
        // Sub-wrappers are released before the encoder factories, and the engine factory is
        // released last.
        if (mTransportWrapper != null) {
            mTransportWrapper.release();
        }
        if (mSitiPsnrWrapper != null) {
            mSitiPsnrWrapper.release();
        }
        if (mAudioEncodeWrapper != null) {
            mAudioEncodeWrapper.release();
        }
        if (mVideoEncodeWrapper != null) {
            mVideoEncodeWrapper.release();
        }
        if (mVideoEncoderFactory != null) {
            mVideoEncoderFactory.release();
            mVideoEncoderFactory = null;
        }
        if (mAudioEncoderFactory != null) {
            mAudioEncoderFactory.release();
            mAudioEncoderFactory = null;
        }
        if (mMediaEngineFactory != null) {
            mMediaEngineFactory.release();
            mMediaEngineFactory = null;
        }
    }

    /**
     * Posts itself to the work thread and does nothing when no encode stream exists.
     */
    void requestKeyFrame() {
        if(Thread.currentThread() != mObjBundle.getWorkHandler().getLooper().getThread()) {
            mObjBundle.getWorkHandler().post(this::requestKeyFrame);
            return;
        }
        if(mMediaEncodeStream != null) {
            mMediaEncodeStream.requestIDRFrame();
        }
    }

    public void restart() {
        // One-element arrays give the lambda a mutable retry counter and a reference to itself for
        // re-posting.
        final int[] retry = new int[]{5};
        final Runnable[] runnable = {null};
        // Wait (up to 5 retries) while the stream is still running or stopping, then restart from INIT.
        runnable[0] = () -> {
            // The count is checked before it drops, so 5, 4, 3, 2, 1 each re-post after 100 ms and
            // the sixth run goes on, about 500 ms in all. It also goes on at once on an error or a
            // status outside STARTED, STARTING or STOPPING.
            if(retry[0]-- <= 0 || isAnyErrorStatus() || (mStatus != CommonStatus.STATUS_STARTED && mStatus != CommonStatus.STATUS_STARTING && mStatus != CommonStatus.STATUS_STOPPING)) {
                if(isAnyErrorStatus() || mStatus == CommonStatus.STATUS_ENDED) {
                    return;
                }
                // Any status other than INIT here, such as STOPPED, becomes error -1, written
                // directly instead of through setStatus, and no restart happens.
                if(mStatus != CommonStatus.STATUS_INIT) {
                    mStatus = CommonStatus.GetErrorStatus(-1);
                    return;
                }
                doRestart();
                mObjBundle.getStreamStatProxy().onStartPush();
            } else {
                mObjBundle.getWorkHandler().postDelayed(runnable[0], 100);
            }
        };
        mObjBundle.getWorkHandler().post(runnable[0]);
    }

    /**
     * Delegates to the transport's SEI wrapper and returns its result unchanged.
     */
    public int sendSeiMessage(String  key, Object value, int userId, boolean all, boolean codec) {
        return mTransportWrapper.mSEIMetadataWrapper.sendSeiMessage(key, value, userId, all, codec);
    }

    /**
     * The new config is stored in PushBase first so the triggered update reads it.
     */
    public void setAudioEncoderConfig(VeLivePusherDef.VeLiveAudioEncoderConfiguration audioConfig) {
        mPushBase.setAudioEncoderConfig(audioConfig);
        mParamsUpdateWrapper.doTriggerEncoderParams();
    }

    public void setDns(IDns mgr) {
        mTransportWrapper.setDns(mgr);
    }

    public void setPushStreamAfterServerMix(boolean isPushSei) {
        mTransportWrapper.setPushStreamAfterServerMix(isPushSei);
    }

    public void setSeiCurrentShiftDiffTime(long diff_shift_time_ms) {
        mTransportWrapper.mSEIMetadataWrapper.setSeiCurrentShiftDiffTime(diff_shift_time_ms);
    }

    /**
     * null is ignored and ENDED is final. An error status can only be replaced by ENDED; for
     * example, STOPPED after an error is dropped.
     */
    void setStatus(CommonStatus status) {
        if(status == null) {
            return;
        }
        if(mStatus == CommonStatus.STATUS_ENDED || (mStatus.isErrorStatus() && status != CommonStatus.STATUS_ENDED)) {
            return;
        }
        mStatus = status;
    }

    /**
     * adjustParameters runs before the adapted capture width, height and fps are read from
     * PushBase, so the params wrapper gets the recomputed values.
     */
    public void setVideoEncoderConfig(VeLivePusherDef.VeLiveVideoEncoderConfiguration videoConfig) {
        mPushBase.setVideoEncoderConfig(videoConfig);
        mConfig.getExtraParams().adjustParameters();
        mParamsUpdateWrapper.adaptedVideoResolution(mPushBase.getCapAdaptedWidth(), mPushBase.getCapAdaptedHeight(), mPushBase.fps);
        mParamsUpdateWrapper.doTriggerEncoderParams();
    }

    /**
     * The caller-thread check avoids posting in clear cases. onStartPush is reported after doStart
     * even when doStart's own check returns early.
     */
    public void start(String url) {
        if(isAnyErrorStatus() || mStatus == CommonStatus.STATUS_ENDED || mStatus == CommonStatus.STATUS_STARTING || mStatus == CommonStatus.STATUS_STARTED) {
            AVLog.ioe(TAG, "Try to start live stream while " + getAllStatusString() + ".");
            return;
        }

        mObjBundle.getWorkHandler().post( () -> {
            doStart(url, null);
            mObjBundle.getStreamStatProxy().onStartPush();
        });
    }

    /**
     * Same as the single-URL start, but passes the list with a null url.
     */
    public void start(String[] urls) {
        if(isAnyErrorStatus() || mStatus == CommonStatus.STATUS_ENDED || mStatus == CommonStatus.STATUS_STARTING || mStatus == CommonStatus.STATUS_STARTED) {
            AVLog.ioe(TAG, "Try to start live stream while " + getAllStatusString() + ".");
            return;
        }

        mObjBundle.getWorkHandler().post( () -> {
            doStart(null, urls);
            mObjBundle.getStreamStatProxy().onStartPush();
        });

    }

    /**
     * abortRequest runs right away on the caller thread, before the posted stop runs.
     */
    public void stop() {
        if(mStatus != CommonStatus.STATUS_ENDED) {
            mTransportWrapper.abortRequest();

            // Stop on the work thread, the same thread the push is started on.
            mObjBundle.getWorkHandler().post(() -> {
                // onStopPush is reported before doStop, even when doStop finds nothing to stop.
                mObjBundle.getStreamStatProxy().onStopPush();
                doStop();
            });
        }
    }

    /**
     * Renames the "audioBitrate" entry into the two keys the transport reads and removes the
     * original. For example, 64000 sets both keys to 64000, which goes to the stream, the RTMP
     * transport and PushBase.
     */
    @Deprecated
    void updateAudioBitrate(TEBundle deltaConfig) {
        int audioBitrate = deltaConfig.getInt("audioBitrate");
        deltaConfig.setInt("rtmp_init_audio_bitrate", audioBitrate);
        deltaConfig.setInt("audio_bit_rate", audioBitrate);
        deltaConfig.remove("audioBitrate");

        if(mMediaEncodeStream != null)
            mMediaEncodeStream.setAudioBitrate(audioBitrate);

        if(mTransportWrapper.mRTMPTransport != null) {
            mTransportWrapper.mRTMPTransport.setParameter(deltaConfig);
        }
        mPushBase.audioBitrate = audioBitrate;
    }

    /**
     * Forwards the text form of params; a null argument throws a NullPointerException.
     */
    public void updateSdkParams(Object params) {
        mParamsUpdateWrapper.updateSdkParams(params.toString());
    }

    public void updateSdkParams(TEBundle params) {
        mParamsUpdateWrapper.updateSdkParams(params);
    }

}
