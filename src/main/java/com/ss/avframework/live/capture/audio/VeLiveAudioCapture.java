/*
 * Captures audio for a live pusher by running one interchangeable inner capturer (microphone,
 * voice communication, mute frames or externally pushed frames) behind an outer capturer that owns
 * the engine audio track. Public calls post onto the bundle's work handler. There the do* methods
 * set up the ADM, track and capturer, switch devices and tear them down. Status moves through a
 * wrapper whose transitions this class vets in onStatusChange. A filter and two frame sinks are
 * routed into the ADM for the microphone capturer, or onto the track and inner capturer for the
 * others. Inner capturers forward data back through the outer object and share its last unified
 * timestamp.
 */
package com.ss.avframework.live.capture.audio;

import android.util.AndroidRuntimeException;
import android.util.Log;

import com.ss.avframework.capture.audio.AudioCapturer;
import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.engine.AudioSink;
import com.ss.avframework.engine.AudioSource;
import com.ss.avframework.engine.AudioTrack;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.live.VeLiveAudioFrame;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.filter.audio.VeLiveAudioFrameFilterWrapper;
import com.ss.avframework.live.mixer.VeLiveMixerManagerImp;
import com.ss.avframework.live.sdkparams.CaptureBase;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.live.statistics.VeLiveObserverWrapper;
import com.ss.avframework.live.statistics.VeLivePusherStatisticsExt;
import com.ss.avframework.live.utils.CommonStatus;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.ThreadUtils;
import com.ss.avframework.utils.TimeUtils;

import java.nio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the audio source handed to the engine track, and also receives inner capture errors,
 * power events and its own status changes. Its no-argument start() is blocked; callers use
 * start(type).
 */
public class VeLiveAudioCapture extends com.ss.avframework.capture.audio.AudioCapturer
                                implements AudioSource.PowerObserver, com.ss.avframework.capture.audio.AudioCapturer.AudioCaptureObserver,
                                        CommonStatus.StatusChangeObserver{
    private static final String TAG = VeLiveAudioCapture.class.getSimpleName();

    // nonnull
    private final VeLivePusherConfiguration mConfig;
    // nonnull
    private final CaptureBase.AudioCaptureParams mCaptureConfig;
    // nonnull
    private final VeLiveObjectsBundle mObjBundle;
    // nonnull
    private final CommonStatus.StatusWrapper mStatus;
    // nonnull
    private final VeLiveAudioFrameSink mCaptureSink;
    // nonnull
    private final VeLiveAudioFrameSink mProcessedSink;

    /**
     * Current inner capturer. It is null before start, after stop, between a failed open and its
     * delayed retry, and when creation failed. Outside the work handler it is only read once into
     * a local, in pushExternalAudioFrame and updateChannel.
     */
    private VeLiveAudioCaptureBase mAudioCapturer;
    /**
     * Engine track created with this object as its source. Its presence means a start succeeded
     * and has not been stopped, which the delayed retry checks.
     */
    private AudioTrack mAudioTrack;
    /**
     * Wrapped user filter, or null when none is set; checkAudioFrameFilter places it.
     */
    private VeLiveAudioFrameFilterWrapper mAudioFilter;
    /**
     * Set after the first failed open so that only one delayed retry is scheduled; cleared on any
     * successful open.
     */
    private boolean retried;


    /**
     * Registers itself in the bundle so inner capturers can reach it through getAudioCapture.
     * Status starts at init unless the license check fails; the resulting error status blocks
     * every later start and switch.
     */
    public VeLiveAudioCapture(VeLivePusherConfiguration config, VeLiveObjectsBundle objectsBundle) {
        mConfig = config;
        mCaptureConfig = config.getExtraParams().captureBase.audioCapture;
        mObjBundle = objectsBundle;
        objectsBundle.setAudioCapture(this);

        mStatus = new CommonStatus.StatusWrapper(this);
        mStatus.setStatus(CommonStatus.STATUS_INIT);
        if (!VeLiveObserverWrapper.checkLicense()) {
            mStatus.setStatus(CommonStatus.GetErrorStatus(
                    VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherInvalidLicense.value()));
        }

        // These two sinks hold the listeners added through addCapturedFrameListener and
        // addProcessedFrameListener. wantFrame on each decides whether routing wires it in.
        mCaptureSink = new VeLiveAudioFrameSink(objectsBundle, 1);

        mProcessedSink = new VeLiveAudioFrameSink(objectsBundle, 4);
    }

    private void doStartAudioSource(VeLivePusherDef.VeLiveAudioCaptureType device) {
        // Starting runs from the initial status, which a stop returns to, and only while no track
        // exists; a failed license check leaves an error status, so start does nothing.
        if (mStatus.getStatus() != CommonStatus.STATUS_INIT || mAudioTrack != null)
            return;
        // The ADM is initialised and attached first so that the track creation, routing and
        // scenario calls below find it in the bundle.
        mObjBundle.getAudioDevice().initADM();
        AudioDeviceModule adm = mObjBundle.getADM();
        setAudioDeviceModule(adm);

        // On track failure the status becomes error -1. onStatusChange keeps that until release,
        // so later starts are refused.
        if (!createAudioTrack()) {
            mStatus.setStatus(CommonStatus.GetErrorStatus(-1));
            mObjBundle.getObserverWrapper().onError(
                    VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherAudioCaptureError.value(), mStatus.getStatus().value(),
                    "create AudioTrack failed", null);
            return;
        }

        PushBase pb = mConfig.getExtraParams().mPushBase;
        // The output format takes sample rate, channels and bit depth from the push parameters,
        // and is set before any capturer exists.
        nativeAdaptedOutputFormat(pb.audioSample.value(), pb.audioChannel.value(), pb.audioBitDepth.value());
        setCalculatePcmPowerEventObserver(this);
        setAudioQuantizeGapPeriod(mConfig.getExtraParams().mPushBase.audioQuantizeGapPeriod);

        // start
        mCaptureConfig.device = device;
        // The requested device is stored in the shared capture config, which createAudioCapturer
        // switches on.
        createAudioCapturer();
        if (mAudioCapturer == null)
            return;
        // Routing runs again now that the capturer type is known. The pass inside createAudioTrack
        // ran with no capturer, so it could only put the filter on the track.
        checkAudioFrameFilter(mAudioFilter != null);
        checkCapturedAudioFrameSink(mCaptureSink.wantFrame());
        checkProcessedAudioFrameSink(mProcessedSink.wantFrame());
    }

    /**
     * Stops in reverse order of start: power observer off, capturer destroyed, then the track
     * unhooked and released. Setting init lets start run again, but onStatusChange refuses that
     * after an error or release, so such a capture cannot restart.
     */
    private void doStopAudioSource() {
        if (mAudioTrack == null)
            return;
        setCalculatePcmPowerEventObserver(null);
        destroyAudioCapturer();
        destroyAudioTrack();
        mStatus.setStatus(CommonStatus.STATUS_INIT);
    }

    public VeLivePusherDef.VeLiveAudioCaptureType getCurrentCaptureDevice() {
        return mCaptureConfig.device;
    }

    /**
     * Does nothing when the device is unchanged. The track stays alive across the switch; only the
     * inner capturer is replaced, and the outer mute state is reapplied to the new one.
     */
    private void doSwitchAudioCapture(VeLivePusherDef.VeLiveAudioCaptureType device) {
        if (mCaptureConfig.device == device)
            return;
        AVLog.iod(TAG, "switch audio source current source " + mCaptureConfig.device + " target source " + device);
        destroyAudioCapturer();
        mCaptureConfig.device = device;
        createAudioCapturer();
        // Creation failed or is being retried later; routing is skipped here, and a retry that
        // succeeds does it.
        if (mAudioCapturer == null)
            return;
        checkAudioFrameFilter(mAudioFilter != null);
        checkCapturedAudioFrameSink(mCaptureSink.wantFrame());
        checkProcessedAudioFrameSink(mProcessedSink.wantFrame());
        mAudioCapturer.mute(isMute());
    }

    /**
     * Sets the starting status and info 101, builds the capturer for the configured device, starts
     * it and requires status() to report 1. On success it updates the configured channel count
     * from the capturer and sends info 102 with the device. Every caller reaches this with
     * mAudioCapturer null.
     */
    private void createAudioCapturer() {
        mStatus.setStatus(CommonStatus.STATUS_STARTING);
        mObjBundle.getObserverWrapper().onInfo(
                101, 0,
                null);

        AudioDeviceModule adm = mObjBundle.getADM();

        // Both microphone types use the same capturer class and differ only in the ADM scenario. A
        // device matching no case leaves mAudioCapturer null, so start throws a
        // NullPointerException. The catch reports that as -2, with no retry.
        switch (mCaptureConfig.device){
            case VeLiveAudioCaptureVoiceCommunication:
                if (adm != null)
                    adm.setAudioScenario(1);
                mAudioCapturer = new VeLiveMicrophoneAudioCapturer(mConfig, mObjBundle);
                break;
            case VeLiveAudioCaptureMicrophone:
                if (adm != null)
                    adm.setAudioScenario(4);
                mAudioCapturer = new VeLiveMicrophoneAudioCapturer(mConfig, mObjBundle);
                break;
            case VeLiveAudioCaptureMuteFrame:
                mAudioCapturer = new VeLiveMuteAudioCapturer(mConfig, mObjBundle);
                break;
            case VeLiveAudioCaptureExternal:
                mAudioCapturer = new VeLiveExternalAudioCapturer(mConfig, mObjBundle);
                break;
        }

        try {
            mAudioCapturer.start();

            if (mAudioCapturer.status() != 1) {
                throw new Exception();
            }

            // update-channel
            int npayload = mAudioCapturer.updateChannel();
            if (npayload != mCaptureConfig.channel.value()) {
                // 更新
                AVLog.iow(TAG, "audio channel changed from " + mCaptureConfig.channel.value() + " to " + npayload);
                mCaptureConfig.channel = VeLivePusherDef.VeLiveAudioChannel.fromValue(npayload, mCaptureConfig.channel);
            }

            AVLog.ioi(TAG,"Start audio capture success");
            mStatus.setStatus(CommonStatus.STATUS_STARTED);
            mObjBundle.getObserverWrapper()
                    .onInfo(102, 0,
                            null, mCaptureConfig.device);
            retried = false;
        } catch (Exception e) {
            // On the first failure of a built capturer, it destroys the capturer and retries once,
            // 400 ms later, on the work handler. The retry proceeds only if the track still exists
            // and no capturer appeared meanwhile. A stop, or a switch that produced a capturer,
            // therefore cancels it.
            if (!retried && mAudioCapturer != null) {
                retried = true;
                AVLog.iow(TAG, "Open capture failed. Retry at 400ms later. cause: " + e.getCause() + ". message: " + e.getMessage() + ". stack: \n" + Log.getStackTraceString(e));
                destroyAudioCapturer();
                mObjBundle.getWorkHandler().postDelayed(() -> {
                    if (mAudioTrack != null && mAudioCapturer == null) {
                        createAudioCapturer();
                        if (mAudioCapturer != null) {
                            checkAudioFrameFilter(mAudioFilter != null);
                            checkCapturedAudioFrameSink(mCaptureSink.wantFrame());
                            checkProcessedAudioFrameSink(mProcessedSink.wantFrame());
                        }
                    }
                }, 400);
                return;
            }

            // -2 means no capturer was built. -3 means a capturer was built but failed to open
            // after the retry was already used.
            int errorCode = mAudioCapturer == null ? -2 : -3;

            mStatus.setStatus(CommonStatus.GetErrorStatus(errorCode));
            String log = "Start audio capture failed: " + errorCode;
            AVLog.ioe(TAG, log, e);

            mObjBundle.getObserverWrapper()
                    .onError(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherAudioCaptureError.value(), mStatus.getStatus().value(),
                            log,
                            e);
        }
    }

    /**
     * Stops, then releases the inner capturer and marks it stopping and then stopped. If an error
     * status is present, the stopped transition is refused, so the check after it skips info 103
     * for errored captures.
     */
    private void destroyAudioCapturer() {
        if (mAudioCapturer != null) {
            mStatus.setStatus(CommonStatus.STATUS_STOPPING);
            mAudioCapturer.stop();
            mAudioCapturer.release();
            mAudioCapturer = null;
            AVLog.ioi(TAG,"Stop audio capture success");
            mStatus.setStatus(CommonStatus.STATUS_STOPPED);
            if (!mStatus.getStatus().isErrorStatus()) {
                mObjBundle.getObserverWrapper()
                        .onInfo(103, 0,
                                null, mCaptureConfig.device);
            }
        }
    }

    /**
     * Creates the track with this object as its source, then routes. With no capturer yet, only
     * the filter, if set, lands on the track; both sinks wait for a capturer. The mixer is told
     * that the origin track appeared.
     */
    private boolean createAudioTrack() {
        MediaEngineFactory engineFactory = mObjBundle.getMediaEngineFactory();
        if (engineFactory != null) {
            mAudioTrack = engineFactory.createAudioTrack(this);
            checkAudioFrameFilter(mAudioFilter != null);
            checkCapturedAudioFrameSink(mCaptureSink.wantFrame());
            checkProcessedAudioFrameSink(mProcessedSink.wantFrame());
            VeLiveMixerManagerImp mixerManager = mObjBundle.getMixerManager();
            if (mixerManager != null) {
                mixerManager.onOriginTrackStatusChange(mAudioTrack, false, true);
            }
        }
        return mAudioTrack != null;
    }

    /**
     * Tells the mixer first. Then it removes every route from the ADM, capturer and track before
     * releasing the track.
     */
    private void destroyAudioTrack() {
        if (mAudioTrack != null) {
            VeLiveMixerManagerImp mixerManager = mObjBundle.getMixerManager();
            if (mixerManager != null) {
                mixerManager.onOriginTrackStatusChange(mAudioTrack, false, false);
            }

            checkAudioFrameFilter(false);
            checkCapturedAudioFrameSink(false);
            checkProcessedAudioFrameSink(false);
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    /**
     * A call from another thread is re-posted to the work handler, so the sink lists change only
     * on that thread.
     */
    public void addCapturedFrameListener(VeLivePusherDef.VeLiveAudioFrameListener listener) {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                addCapturedFrameListener(listener);
            });
            return;
        }
        mCaptureSink.addListener(listener);
    }

    /**
     * Same thread hop as addCapturedFrameListener, for the processed-frame sink.
     */
    public void addProcessedFrameListener(VeLivePusherDef.VeLiveAudioFrameListener listener) {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                addProcessedFrameListener(listener);
            });
            return;
        }
        mProcessedSink.addListener(listener);
    }

    /**
     * With exists true: the microphone capturer gets the filter on the ADM and none on the track.
     * Any other case, including no capturer at all, clears the ADM and sets the filter on the
     * track. With exists false, it is cleared from both.
     */
    private void checkAudioFrameFilter(boolean exists) {
        AudioDeviceModule adm = mObjBundle.getADM();
        if (exists) {
            // microphone capture is filtered inside the ADM, other capturers on the track
            if (mAudioCapturer instanceof VeLiveMicrophoneAudioCapturer) {
                if (adm != null)
                    adm.setAudioProcessor(mAudioFilter);
                AudioTrack audioTrack = mAudioTrack;
                if (audioTrack != null) {
                    audioTrack.setAudioProcessor(null);
                }
            } else {
                if (adm != null)
                    adm.setAudioProcessor(null);
                AudioTrack audioTrack = mAudioTrack;
                if (audioTrack != null)
                    audioTrack.setAudioProcessor(mAudioFilter);
            }
        } else {
            if (adm != null)
                adm.setAudioProcessor(null);
            if (mAudioTrack != null) {
                mAudioTrack.setAudioProcessor(null);
            }
        }
    }

    /**
     * Routes the captured-frame sink to ADM slot 1 for the microphone capturer, otherwise to the
     * inner capturer's own sink, which its nativeOnData feeds. With exists true and no capturer,
     * nothing changes and any earlier route stays.
     */
    void checkCapturedAudioFrameSink(boolean exists) {
        AudioDeviceModule adm = mObjBundle.getADM();
        if (exists) {
            if (mAudioCapturer instanceof VeLiveMicrophoneAudioCapturer) {
                if (adm != null)
                    adm.addAudioSink(1, mCaptureSink);
                VeLiveAudioCaptureBase accaptureBase =  mAudioCapturer;
                if ( accaptureBase != null)
                    accaptureBase.setAudioSink(null);
            } else if (mAudioCapturer != null) {
                if (adm != null)
                    adm.removeAudioSink(1, mCaptureSink);
                mAudioCapturer.setAudioSink(mCaptureSink);
            }
        } else {
            if (adm != null)
                adm.removeAudioSink(1, mCaptureSink);
            VeLiveAudioCaptureBase accaptureBase =  mAudioCapturer;
            if ( accaptureBase != null) {
                accaptureBase.setAudioSink(null);
            }
        }
    }

    /**
     * Same pattern for the processed sink: ADM slot 3 for the microphone capturer, otherwise the
     * track. Each branch removes the sink from the other place so frames are not delivered twice.
     */
    void checkProcessedAudioFrameSink(boolean exists) {
        AudioDeviceModule adm = mObjBundle.getADM();
        if (exists) {
            if (mAudioCapturer instanceof VeLiveMicrophoneAudioCapturer) {
                if (adm != null)
                    adm.addAudioSink(3, mProcessedSink);
                AudioTrack audioTrack = mAudioTrack;
                if (audioTrack != null) {
                    audioTrack.removeAudioSink(mProcessedSink);
                }
            } else if (mAudioCapturer != null) {
                if (adm != null)
                    adm.removeAudioSink(3, mProcessedSink);
                AudioTrack audioTrack = mAudioTrack;
                if (audioTrack != null) {
                    audioTrack.addAudioSink(mProcessedSink);
                }
            }
        } else {
            if (adm != null)
                adm.removeAudioSink(3, mProcessedSink);
            AudioTrack audioTrack = mAudioTrack;
            if (audioTrack != null) {
                audioTrack.removeAudioSink(mProcessedSink);
            }
        }
    }

    /**
     * Reads the track statistics on the work handler thread, queued ahead of other pending work.
     * Nothing is filled while no track exists.
     */
    void fillStatistics(VeLivePusherStatisticsExt.StaticsReportExt report, VeLivePusherStatisticsExt ext) {
        ThreadUtils.invokeAtFrontUninterruptibly(mObjBundle.getWorkHandler(), () -> {
            if (mAudioTrack != null) {
                mAudioTrack.getStaticsReport(report);
            }
        });
    }

    // last unified pts, shared by all capturers so timestamps stay monotonic across switches
    long mLastUnifiedPtsUs;

    public CommonStatus getStatus() {
        return mStatus.getStatus();
    }

    /**
     * Maps capturer codes into separate ranges. A negative code shifts down by 100 (-5 becomes
     * -105); any other becomes -200 minus the code (3 becomes -203). The error status then blocks
     * start and switch until release.
     */
    @Override
    public void onAudioCaptureError(int code, Exception e) {
        mStatus.setStatus(CommonStatus.GetErrorStatus(code < 0 ? code - 100 : -200 - code));
        mObjBundle.getObserverWrapper()
                .onError(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherAudioCaptureError.value(), mStatus.getStatus().value(),
                        "onAudioCaptureError code " + code, e);
        mObjBundle.getACapStatProxy().setDeviceOpenErrorCode(code);
    }

    @Override
    public void onCalculatePcmPowerEvent(int power) {
    }

    /**
     * A null or identical target keeps the current status. Ended accepts nothing further, and an
     * error only gives way to ended, so errors persist through stop's reset to init.
     */
    @Override
    public CommonStatus onStatusChange(CommonStatus current, CommonStatus target) {
        if (target != null && current != target) {
            // ended is final; an error status can only move on to ended
            if (current == CommonStatus.STATUS_ENDED)
                return current;
            if (current.isErrorStatus() && target != CommonStatus.STATUS_ENDED)
                return current;
            return target;
        }
        return current;
    }

    /**
     * Reads the capturer once so the type check and the call see the same object. Returns -1
     * unless the current capturer takes external frames. Runs on the calling thread.
     */
    public int pushExternalAudioFrame(VeLiveAudioFrame frame) {
        VeLiveAudioCaptureBase capturer = mAudioCapturer;
        if (capturer instanceof VeLiveExternalAudioCapturer) {
            return ((VeLiveExternalAudioCapturer) capturer).pushExternalAudioFrame(frame);
        }
        return -1;
    }

    /**
     * Ended is set at once on the caller's thread, so later start and switch calls, and starts
     * already queued, are refused. Teardown of the capturer, track, sinks and base object runs on
     * the work handler.
     */
    @Override
    public void release() {
        mStatus.setStatus(CommonStatus.STATUS_ENDED);
        mObjBundle.getWorkHandler().post(() -> {
            doStopAudioSource();
            mCaptureSink.release();
            mProcessedSink.release();
            super.release();
        });
    }

    /**
     * Removes the listener from both sinks, since it may have been added to either.
     */
    public void removeFrameListener(VeLivePusherDef.VeLiveAudioFrameListener listener) {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                removeFrameListener(listener);
            });
            return;
        }
        mCaptureSink.removeListener(listener);
        mProcessedSink.removeListener(listener);
    }

    /**
     * A null filter clears an existing one. A non-null filter is wrapped and routed unless
     * isSameFilter matches the current wrapper, so repeated calls with one filter do not rebuild
     * it.
     */
    public void setAudioFrameFilter(VeLivePusherDef.VeLiveAudioFrameFilter filter) {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                setAudioFrameFilter(filter);
            });
            return;
        }
        if (filter == null && mAudioFilter != null) {
            mAudioFilter = null;
            checkAudioFrameFilter(false);
        } else if (filter != null) {
            VeLiveAudioFrameFilterWrapper audioFilter = mAudioFilter;
            if (audioFilter == null || !audioFilter.isSameFilter(filter)) {
                mAudioFilter = new VeLiveAudioFrameFilterWrapper(mObjBundle, filter);
                checkAudioFrameFilter(true);
            }
        }
    }

    /**
     * Mute is kept on this outer object and applied to the current capturer. doSwitchAudioCapture
     * reads it back through isMute for a new capturer.
     */
    public void setMute(boolean mute) {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                setMute(mute);
            });
            return;
        }
        mute(mute);
        AudioCapturer capturer = mAudioCapturer;
        if (capturer != null) {
            capturer.mute(mute);
        }
    }

    @Override
    public void start() {
        throw new AndroidRuntimeException("use another overloaded version of method start.");
    }

    /**
     * Reports the wrapped status value, not an inner capturer's status.
     */
    @Override
    public int status() {
        return mStatus.getStatus().value();
    }

    /**
     * Asynchronous; the posted stop acts only if a track exists.
     */
    @Override
    public void stop() {
        mObjBundle.getWorkHandler().post(this::doStopAudioSource);
    }

    /**
     * Refused once ended or in error. The device comparison and rebuild happen later on the work
     * handler.
     */
    public void switchAudioCapture(VeLivePusherDef.VeLiveAudioCaptureType type) {
        if (mStatus.getStatus() != CommonStatus.STATUS_ENDED && !mStatus.getStatus().isErrorStatus()) {
            mObjBundle.getWorkHandler().post(() -> {
                doSwitchAudioCapture(type);
            });
        }
    }

    /**
     * Falls back to the configured channel count while no capturer exists.
     */
    @Override
    public int updateChannel() {
        VeLiveAudioCaptureBase capturer = mAudioCapturer;
        if (capturer != null) {
            return capturer.updateChannel();
        }
        return mCaptureConfig.channel.value();
    }

    /**
     * The init check is repeated in doStartAudioSource because the status may change before the
     * posted task runs.
     */
    public void start(VeLivePusherDef.VeLiveAudioCaptureType type) {
        if (mStatus.getStatus() != CommonStatus.STATUS_INIT)
            return;
        mObjBundle.getWorkHandler().post(() -> {
            doStartAudioSource(type);
        });
    }

    /**
     * Base for inner capturers. It holds the shared capture config and bundle, an optional sink
     * for captured frames, and this capturer's previous origin pts for building unified
     * timestamps. Subclasses set mStatus, which createAudioCapturer expects to be 1 after start.
     */
    abstract static class VeLiveAudioCaptureBase extends AudioCapturer {
        /**
         * Largest allowed gap, 3,000,000 us, between a unified pts and wall time before the pts is
         * reset.
         */
        private static final long RESET_PTS_US_THRESHHOLD = 3000000L;
        private AudioSink mAudioSink;
        protected volatile int mStatus;
        /**
         * Origin pts of the previous frame from this capturer. Together with mFirstFramePts it
         * makes every new capturer's first frame take the reset path.
         */
        protected long mLastOriginPtsUs = 0L;
        protected boolean mFirstFramePts = true;
        protected final CaptureBase.AudioCaptureParams mCaptureConfig;
        protected final VeLiveObjectsBundle mObjBundle;

        VeLiveAudioCaptureBase(VeLivePusherConfiguration configuration, VeLiveObjectsBundle objectsBundle) {
            mCaptureConfig = configuration.getExtraParams().captureBase.audioCapture;
            mObjBundle = objectsBundle;
        }

        // maps the capturer's own pts onto a shared clock; resets to wall time on first frame or jumps
        protected long getUnifiedPtsUs(long originPtsUs) {
            // Example: last origin 1,000,000, new origin 1,020,000 and last unified 5,000,000 give
            // 5,020,000. At wall time 9,000,000 the 3,980,000 gap exceeds the threshold, so the
            // value becomes max(9,000,000, 5,001,000) = 9,000,000. A backward step also resets,
            // and the +1000 floor keeps reset values strictly rising.
            long currentTimeUs = TimeUtils.currentTimeUs();
            VeLiveAudioCapture audioCapture = mObjBundle.getAudioCapture();
            long originDiff = originPtsUs - mLastOriginPtsUs;
            long lastUnifiedPtsUs = audioCapture.mLastUnifiedPtsUs;
            long unifiedPtsUs = originDiff + lastUnifiedPtsUs;
            if (mFirstFramePts || unifiedPtsUs < lastUnifiedPtsUs
                    || Math.abs(unifiedPtsUs - currentTimeUs) > RESET_PTS_US_THRESHHOLD) {
                // A first-frame reset is expected and not logged; only later resets are reported
                // with both clocks.
                if (!mFirstFramePts) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("info", mCaptureConfig.device + " audio frame timestamp abnormal.");
                        object.put("currentTimeUs", currentTimeUs);
                        object.put("lastOriginPtsUs", mLastOriginPtsUs);
                        object.put("currentOriginPtsUs", originPtsUs);
                        object.put("originPtsUsDiff", originPtsUs - mLastOriginPtsUs);
                        object.put("lastUnifiedPtsUs", audioCapture.mLastUnifiedPtsUs);
                        object.put("currentUnifiedPtsUs", unifiedPtsUs);
                        object.put("unifiedPtsUsDiff", unifiedPtsUs - audioCapture.mLastUnifiedPtsUs);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AVLog.logKibana(5, VeLiveAudioCapture.TAG, object.toString(), null);
                }
                unifiedPtsUs = Math.max(currentTimeUs, audioCapture.mLastUnifiedPtsUs + 1000L);
            }
            audioCapture.mLastUnifiedPtsUs = unifiedPtsUs;
            mLastOriginPtsUs = originPtsUs;
            mFirstFramePts = false;
            return unifiedPtsUs;
        }

        /**
         * Frames go to the attached sink with ptsUs divided by 1000. They then pass to the outer
         * capturer's nativeOnData with the original pts, through the object the outer constructor
         * registered in the bundle.
         */
        @Override
        protected void nativeOnData(Buffer buffer, int samples, int sampleRate, int channels, long ptsUs) {
            AudioSink audioSink = mAudioSink;
            if (audioSink != null) {
                audioSink.onData(buffer, samples, sampleRate, channels, ptsUs / 1000L);
            }
            VeLiveAudioCapture audioCapture = mObjBundle.getAudioCapture();
            if (audioCapture != null) {
                audioCapture.nativeOnData(buffer, samples, sampleRate, channels, ptsUs);
            }
        }

        @Override
        public synchronized void release() {
            super.release();
        }

        /**
         * Called from checkCapturedAudioFrameSink; set to null when the ADM carries the captured
         * sink instead.
         */
        public void setAudioSink(AudioSink audioSink) {
            mAudioSink = audioSink;
        }

        @Override
        public int status() {
            return mStatus;
        }

        /**
         * Defaults to the configured channel count. createAudioCapturer writes back any different
         * value a subclass returns.
         */
        @Override
        public int updateChannel() {
            return mCaptureConfig.channel.value();
        }
    }

}
