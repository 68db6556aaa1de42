/*
 * Implements the live pusher as a facade: it builds and owns the capture, filter, mixer, stream,
 * player, recorder and logging components, and forwards each public API call to the component that
 * handles it. Construction runs in a fixed order: logging, then the GL thread manager, then four
 * handler threads. The handlers of those threads then go to every component through a shared
 * objects bundle. Most calls log directly, while frequently polled getters and frame pushes log
 * through per-API throttles. release() tears the components down, quits the threads and clears the
 * observers, and setProperty routes string keys to configuration fields or stream parameters.
 */
package com.ss.avframework.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.live.VeLivePusherDef.*;
import com.ss.avframework.live.capture.audio.VeLiveAudioCapture;
import com.ss.avframework.live.capture.audio.VeLiveAudioDeviceImp;
import com.ss.avframework.live.capture.audio.VeLiveSystemAudioRecorder;
import com.ss.avframework.live.capture.video.VeLiveScreenRecorder;
import com.ss.avframework.live.capture.video.VeLiveVideoCapture;
import com.ss.avframework.live.filter.video.VeLiveVideoFrameFilterManager;
import com.ss.avframework.live.filter.video.bmf.VeLiveBmfFilterMgr;
import com.ss.avframework.live.mediastream.VeLiveMediaStreamWrapper;
import com.ss.avframework.live.mixer.VeLiveMixerManagerImp;
import com.ss.avframework.live.player.VeLiveMediaPlayerManager;
import com.ss.avframework.live.recorder.VeLiveFileRecorder;
import com.ss.avframework.live.recorder.VeLiveFileRecorderFactory;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.live.statistics.VeLiveLogService;
import com.ss.avframework.live.statistics.VeLiveObserverWrapper;
import com.ss.avframework.live.utils.CommonStatus;
import com.ss.avframework.live.utils.YuvConverterManager;
import com.ss.avframework.opengl.GLThreadManager;
import com.ss.avframework.strategy.StrategyCenter;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.DebugHelper;
import com.ss.avframework.utils.GlobalControler;
import com.ss.avframework.utils.SafeHandlerThread;
import com.ss.avframework.utils.SafeHandlerThreadPoolExecutor;
import com.ss.avframework.utils.TEBundle;
import com.ss.optimizer.live.sdk.dns.IDns;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class VeLivePusherImp implements VeLivePusher {
    private static final String TAG = "VeLivePusherImp";

    /**
     * Maps each settable property to the key string that setProperty compares the caller's key
     * against. Several strings drop the "Set" seen in the constant name:
     * VeLiveKeySetVideoQualityEx matches "VeLiveKeyVideoQualityEx", while VeLiveKeySetAPPNTP
     * matches its own name.
     */
    private enum VeLiveProperty {
        VeLiveKeySetVideoQualityEx("VeLiveKeyVideoQualityEx"),
        VeLiveKeySetBitrateAdaptStrategy("VeLiveKeyBitrateAdaptStrategy"),
        VeLiveKeySetVideoProfileLevel("VeLiveKeyVideoProfileLevel"),
        VeLiveKeySetVideoBitrateMode("VeLiveKeyVideoBitrateMode"),
        VeLiveKeySetVideoEncodePreset("VeLiveKeyVideoEncodePreset"),
        VeLiveKeySetDnsOptimizeIDns("VeLiveKeyDnsOptimizeIDns"),
        VeLiveKeyUpdateExtraParameters("VeLiveKeyUpdateExtraParameters"),
        VeLiveKeySetSeiCurrentShiftDiffTime("VeLiveKeySeiCurrentShiftDiffTime"),
        VeLiveKeySetUserMetaData("VeLiveKeyUserMetaData"),
        VeLiveKeySetMixDependOnPushStream("VeLiveKeyMixDependOnPushStream"),
        VeLiveKeySetAPPNTP("VeLiveKeySetAPPNTP"),
        VeLiveKeySetSDKNTP("VeLiveKeySetSDKNTP"),
        VeLiveKeySetSDKNTPServerURL("VeLiveKeySetSDKNTPServerURL"),
        VeLiveKeySetEnableAudioVBR("VeLiveKeySetEnableAudioVBR"),
        VeLiveKeySetEnableStrictFrameInterval("VeLiveKeySetEnableStrictFrameInterval"),
        VeLiveKeySetScreenRecordService("VeLiveKeySetScreenRecordService"),
        VeLiveKeySetAppID("VeLiveKeySetAppID");

        private final String mName;

        VeLiveProperty(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * Throttles the logging of one API. Every call is counted, but a line is written only once at
     * least minIntervalMs has passed since the last write. Because lastTimeMs starts at 0, the
     * first call always logs. Example with the one-minute default: a call at 0 s logs plainly and
     * five calls before 60 s log nothing. A call at 61 s then logs "[repeat 6 in 61s] " plus its
     * message, and the count goes back to 0.
     */
    private class ApiCallStat {
        private final int minIntervalMs;                        // min interval between two prints
        private int count = 0;                                  // api called count within the interval
        private long lastTimeMs = 0;                            // last print time (System.currentTimeMillis())

        private ApiCallStat(int minIntervalMs) {
            this.minIntervalMs = minIntervalMs;
        }

        private ApiCallStat() {
            this(60 * 1000);        // by default, print at most once a minute
        }

        private void apiCalled(final String tag, final String msg) {
            ++count;
            final long now = System.currentTimeMillis();
            final long intervalMs = (now - lastTimeMs);
            if (intervalMs >= minIntervalMs) {
                // The repeat prefix appears only when more than one call was counted, and that
                // count includes the current call. The interval is shown in whole seconds,
                // truncated by integer division.
                AVLog.ioi(tag, count > 1 ? String.format("[repeat %d in %ds] ", count, intervalMs / 1000) + msg : msg);
                count = 0;
                lastTimeMs = now;
            }
        }
    }

    /**
     * Components created once in the constructor, each given the shared configuration and objects
     * bundle; release() stops and releases them in a fixed order.
     */
    private final VeLiveAudioCapture mAudioCapturer;
    private final VeLiveVideoCapture mVideoCapturer;
    private final VeLiveAudioDeviceImp mAudioDevice;
    private final VeLivePusherConfiguration mConfig;

    private final VeLiveMediaStreamWrapper mMediaStream;
    private final VeLiveMediaPlayerManager mMediaPlayerManager;
    private final VeLiveVideoFrameFilterManager mVideoFilterManager;
    private final VeLiveBmfFilterMgr mBmfFilterMgr;
    private final VeLiveObserverWrapper mObserverWrapper;
    private final VeLiveMixerManagerImp mMixerManager;
    private final VeLiveScreenRecorder mScreenRecorder;
    private final VeLiveSystemAudioRecorder mSystemAudioRecorder;
    /**
     * Holds the four thread handlers and a back-reference to this pusher; it must exist before any
     * component is constructed, since each one receives it.
     */
    private final VeLiveObjectsBundle mObjBundle;
    private final YuvConverterManager mYuvConverterManager;
    private final VeLiveLogService mLogService;

    /**
     * Non-null only while a file recording is active: startFileRecording creates it, and
     * stopFileRecording releases and clears it.
     */
    private VeLiveFileRecorder mFileRecorder;

    /**
     * Threads leased from SafeHandlerThreadPoolExecutor in initThreads. quitThreads nulls each
     * field before returning its thread, so a later call finds nothing left to quit.
     */
    private SafeHandlerThread mWorkThread;
    private SafeHandlerThread mVideoCaptureThread;
    private SafeHandlerThread mAudioCaptureThread;
    private SafeHandlerThread mMiscThread;

    /**
     * Handlers of those threads, captured into mObjBundle at construction; they are not cleared
     * when the threads are quit.
     */
    private Handler mWorkThreadHandler;
    private Handler mVideoCaptureThreadHandler;
    private Handler mAudioCaptureThreadHandler;
    private Handler mMiscThreadHandler;

    /**
     * One throttle per frequently polled getter or frame push, so each API logs on its own
     * schedule, at most once per minute.
     */
    private final ApiCallStat getVCapType = new ApiCallStat();
    private final ApiCallStat getACapType = new ApiCallStat();
    private final ApiCallStat getVEncConf = new ApiCallStat();
    private final ApiCallStat getAEncConf = new ApiCallStat();
    private final ApiCallStat isPushing = new ApiCallStat();
    private final ApiCallStat isMute = new ApiCallStat();
    private final ApiCallStat getCamDev = new ApiCallStat();
    private final ApiCallStat getADev = new ApiCallStat();
    private final ApiCallStat getVEffMgr = new ApiCallStat();
    private final ApiCallStat getMixerMgr = new ApiCallStat();
    private final ApiCallStat pushExtAudio = new ApiCallStat();
    private final ApiCallStat pushExtVideo = new ApiCallStat();
    private final ApiCallStat isScrRec = new ApiCallStat();

    /**
     * Order matters here. Logging is configured before the first log line, and the GL manager
     * before any thread is leased. The threads come before the bundle, since the bundle is built
     * from their handlers. Every component is then built with that bundle.
     */
    VeLivePusherImp(VeLivePusherConfiguration config) {
        mConfig = config;
        initLogFile(config.getContext());
        AVLog.ioi(TAG, "create VeLivePusher " + this);
        initGLManager();

        initThreads();
        mObjBundle = new VeLiveObjectsBundle(mWorkThreadHandler, mVideoCaptureThreadHandler, mAudioCaptureThreadHandler, mMiscThreadHandler);
        mObjBundle.setPusher(this);

        mAudioDevice = new VeLiveAudioDeviceImp(config, mObjBundle);
        mYuvConverterManager = new YuvConverterManager(mObjBundle);
        mMixerManager = new VeLiveMixerManagerImp(config, mObjBundle);
        mScreenRecorder = VeLiveScreenRecorder.create(config, mObjBundle);
        mSystemAudioRecorder = new VeLiveSystemAudioRecorder(config, mObjBundle);
        mVideoCapturer = new VeLiveVideoCapture(config, mObjBundle);
        mAudioCapturer = new VeLiveAudioCapture(config, mObjBundle);
        mMediaStream = new VeLiveMediaStreamWrapper(config, mObjBundle);
        mMediaPlayerManager = new VeLiveMediaPlayerManager(config, mObjBundle);
        mVideoFilterManager = new VeLiveVideoFrameFilterManager(config, mObjBundle);
        mBmfFilterMgr = new VeLiveBmfFilterMgr(config, mObjBundle);
        mObserverWrapper = VeLiveObserverWrapper.CreateInstance(config, mObjBundle);
        mLogService = new VeLiveLogService(config, mObjBundle);
        // Paired with onVeLivePusherInitOrDestroy(false) at the start of release().
        mLogService.onVeLivePusherInitOrDestroy(true);
    }

    /**
     * Reports whether the remote strategy "live_stream_strategy_push_ntp" already sets key inside
     * its "PushBase" object. A null strategy, or one without "PushBase" (whose JSONException is
     * swallowed), yields false. setProperty uses this so that strategy values take precedence over
     * the NTP properties.
     */
    private boolean checkStrategyHasSetNtp(String key) {
        final String strategyKey = "live_stream_strategy_push_ntp";
        JSONObject strategy = StrategyCenter.fetchStrategy(strategyKey);
        try {
            if (strategy != null) {
                JSONObject pushBase = strategy.getJSONObject("PushBase");
                if (pushBase.has(key)) {
                    return true;
                }
            }
        } catch (JSONException ignore) {
        }
        return false;
    }

    /**
     * Counterpart of initGLManager: init adds a reference only when the shared-context recycler is
     * disabled, so only then is dispose called to drop it.
     */
    private void destroyGLManager() {
        if (!mConfig.getExtraParams().mPushBase.enableGlobalGLSharedContextRecycler) {
            AVLog.iow(TAG, "GLThreadManager dispose. The singleton shall be destroyed if this is the last VeLivePusher instance.");
            GLThreadManager.dispose();
            AVLog.iow(TAG, "GLThreadManager dispose done");
        }
    }

    /**
     * Copies the GL finish/fence and YUV buffer-pool settings from PushBase into process-wide
     * state before initThreads leases any GL thread.
     */
    private void initGLManager() {
        PushBase pb = mConfig.getExtraParams().mPushBase;

        GLThreadManager.enableForceGLFinish(pb.forceGlFinish);
        GLThreadManager.enableForceGLFence(pb.enableGlFenceAfterEffect, pb.fenceUsingClientWait);
        GlobalControler.setYuvConverterBufferPoolCnt(pb.yuvConverterUseBufferCnt);

        final boolean autoRecycle = pb.enableGlobalGLSharedContextRecycler;
        AVLog.iow(TAG, "GLThreadManager using auto recycler "+autoRecycle);
        // A reference is added only with the recycler off; destroyGLManager disposes under the
        // same condition, which keeps the two balanced.
        if (!autoRecycle) {
            GLThreadManager.addRefWithEnableAutoGlRecycler(autoRecycle);
        }
    }

    private void initLogFile(Context context) {
        // This one flag decides two things: whether a log file is opened, and whether file logging
        // is disabled at the end. With a null context no file is opened, though file logging is
        // still left enabled when the flag is false.
        boolean isPrivacyCompliant = mConfig.getExtraParams().switchParams.getDisableLiveCoreBinLog();
        if (null != context && !isPrivacyCompliant) {
            AVLog.initLogFile(context, 10*1024*1024);
        }

        AVLog.ioi(TAG, "SDK version: 15.4.0.83/release, native SDK version: " + MediaEngineFactory.getVersion());
        AVLog.ioi(TAG, "Android OS: " + android.os.Build.VERSION.SDK_INT + "(" + android.os.Build.VERSION.RELEASE + ")");
        AVLog.ioi(TAG,"DevicesName: " + Build.MODEL);


        AVLog.disableLogFile(isPrivacyCompliant);
    }

    /**
     * The thread-pool mode must be set before the first lockThread call, since the leased threads
     * come from that pool. Each thread is started before its getHandler is read. The video capture
     * thread is leased with lockGLThread; audio capture runs at maximum priority and the misc
     * thread at minimum.
     */
    private void initThreads() {
        final PushBase PB = mConfig.getExtraParams().mPushBase;
        SafeHandlerThreadPoolExecutor.setThreadPoolMode(
                PB.TPEnableThreadPoolMode, PB.TPUsingNativeThread,
                PB.TPThreadAliveTimeMs, PB.TPCrashLooperWhiteList, PB.TPCheckLeakWhenRef0);
        mWorkThread = SafeHandlerThreadPoolExecutor.lockThread("VeLiveWorkThread");
        mWorkThread.start();
        mWorkThreadHandler = mWorkThread.getHandler();

        mVideoCaptureThread = SafeHandlerThreadPoolExecutor.lockGLThread("VeLiveVideoCaptureThread");
        mVideoCaptureThread.start();
        mVideoCaptureThreadHandler = mVideoCaptureThread.getHandler();

        mAudioCaptureThread = SafeHandlerThreadPoolExecutor.lockThread("VeLiveAudioCaptureThread");
        mAudioCaptureThread.setPriority(Thread.MAX_PRIORITY);
        mAudioCaptureThread.start();
        mAudioCaptureThreadHandler = mAudioCaptureThread.getHandler();

        mMiscThread = SafeHandlerThreadPoolExecutor.lockThread("VeLiveMiscThread");
        mMiscThread.setPriority(Thread.MIN_PRIORITY);
        mMiscThread.start();
        mMiscThreadHandler = mMiscThread.getHandler();
    }

    // Waits up to 500 ms for the thread to run a posted task; dumps thread stacks if it does not.
    private void quitThread(final SafeHandlerThread thread, final Handler handler) {
        if (thread == null || handler == null)
            return;
        // The lock is taken before posting, so the posted task blocks on it until wait releases
        // the monitor. Without this, the task could notify before wait starts and the wait would
        // always run the full 500 ms. acked starts true and the task sets it false, so true after
        // the wait means the thread did not respond.
        final Object lock = new Object();
        final boolean[] acked = {true};
        synchronized (lock) {
            handler.post(() -> {
                synchronized (lock) {
                    acked[0] = false;
                    lock.notifyAll();
                }
            });
            // Stacks of the other pusher threads are dumped too. quitThreads has already nulled
            // the field of the thread being quit, and null entries and the target thread itself
            // are skipped.
            final Thread[] threads = { mWorkThread, mVideoCaptureThread, mAudioCaptureThread, mMiscThread };
            try {
                lock.wait(500);
                if (acked[0]) {     // ack not come back
                    DebugHelper.dumpJavaThreadStack(thread, TAG, true, true);
                    for (int i=0; i < threads.length; i++) {
                        Thread theThread = threads[i];
                        if (theThread == thread || theThread == null) continue;
                        DebugHelper.dumpJavaThreadStack(theThread, TAG, true, true);
                    }
                }
            } catch (InterruptedException e) {
            }
        }
        // The thread is returned to the pool whether it responded or not, and even if the wait was
        // interrupted.
        SafeHandlerThreadPoolExecutor.unlockThread(thread);
    }

    /**
     * Synchronized, and each field is read and nulled before its thread is quit, so a repeated
     * call skips threads already returned. The work thread is quit last, after the video capture,
     * audio capture and misc threads.
     */
    private synchronized void quitThreads() {
        SafeHandlerThread videoCaptureThread = mVideoCaptureThread;
        mVideoCaptureThread = null;
        if (videoCaptureThread != null) {
            quitThread(videoCaptureThread, mVideoCaptureThreadHandler);
        }

        SafeHandlerThread audioCaptureThread = mAudioCaptureThread;
        mAudioCaptureThread = null;
        if (audioCaptureThread != null) {
            quitThread(audioCaptureThread, mAudioCaptureThreadHandler);
        }

        SafeHandlerThread miscThread = mMiscThread;
        mMiscThread = null;
        if (miscThread != null) {
            quitThread(miscThread, mMiscThreadHandler);
        }

        SafeHandlerThread workThread = mWorkThread;
        mWorkThread = null;
        if (workThread != null) {
            quitThread(workThread, mWorkThreadHandler);
        }
    }

    /**
     * Registers the listener with each component matching its observed sources. Source 1 goes to
     * addCapturedFrameListener and source 4 to addProcessedFrameListener on the audio capturer;
     * source 2 goes to the mixer's pre-encode listeners. Returns -1 for null, -2 when none of
     * these sources is present, and 0 otherwise. For example, a listener observing {1, 2} is added
     * to both the capturer and the mixer.
     */
    @Override
    public int addAudioFrameListener(VeLiveAudioFrameListener listener) {
        AVLog.ioi(TAG, "addAudioFrameListener , listener =  " + listener);
        if (listener == null) {
            return -1;
        }

        boolean valid = false;
        if (listener.getObservedAudioFrameSource().contains(1)) {
            mAudioCapturer.addCapturedFrameListener(listener);
            valid = true;
        }


        if (listener.getObservedAudioFrameSource().contains(4)) {
            mAudioCapturer.addProcessedFrameListener(listener);
            valid = true;
        }

        if (listener.getObservedAudioFrameSource().contains(2)) {
            mMixerManager.addPreEncodeFrameListener(listener);
            valid = true;
        }


        if (!valid) {
            return -2;
        }
        return 0;
    }

    /**
     * Only two format/buffer pairs are accepted: 2D texture with a texture buffer, and I420 with a
     * byte buffer. Any other pair, or a null filter, returns -1; otherwise the filter manager's
     * result is returned.
     */
    @Override
    public int addVideoFrameFilter(VeLivePixelFormat videoFormat, VeLiveVideoBufferType bufferType, VeLiveVideoFrameFilter filter) {
        AVLog.ioi(TAG, "addVideoFrameFilter , filter = " + filter + ", format = " + videoFormat + ", bufferType = " + bufferType);
        if (filter == null) {
            return -1;
        }

        if ((videoFormat == VeLivePixelFormat.VeLivePixelFormat2DTexture && bufferType == VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture)
            || (videoFormat == VeLivePixelFormat.VeLivePixelFormatI420 && bufferType == VeLiveVideoBufferType.VeLiveVideoBufferTypeByteBuffer)) {
            return mVideoFilterManager.addCustomVideoFrameFilter(videoFormat, filter);
        }

        return -1;
    }

    /**
     * Same routing and return codes as addAudioFrameListener, except that sources 1 and 4 go to
     * the video capturer's captured and processed listener lists.
     */
    @Override
    public int addVideoFrameListener(VeLiveVideoFrameListener listener) {
        AVLog.ioi(TAG, "addVideoFrameListener , listener =  " + listener);
        if (listener == null) {
            return -1;
        }
        boolean valid = false;
        if (listener.getObservedVideoFrameSource().contains(1)) {
            mVideoCapturer.addCapturedFrameListener(listener);
            valid = true;
        }


        if (listener.getObservedVideoFrameSource().contains(4)) {
            mVideoCapturer.addProcessedFrameListener(listener);
            valid = true;
        }


        if (listener.getObservedVideoFrameSource().contains(2)) {
            mMixerManager.addPreEncodeFrameListener(listener);
            valid = true;
        }

        if (!valid) {
            return -2;
        }
        return 0;
    }

    @Override
    public VeLiveMediaPlayer createPlayer() {
        AVLog.ioi(TAG, "createPlayer ");
        return mMediaPlayerManager.createPlayer();
    }


    /**
     * This and the getters below log through their own ApiCallStat, so repeated polling adds at
     * most one log line per minute for each.
     */
    @Override
    public VeLiveAudioDevice getAudioDevice() {
        getADev.apiCalled(TAG, "getAudioDevice = " + mAudioDevice);
        return mAudioDevice;
    }

    @Override
    public VeLiveAudioEncoderConfiguration getAudioEncoderConfiguration() {
        getAEncConf.apiCalled(TAG, "getAudioEncoderConfiguration  config = "
                + mMediaStream.getAudioEncoderConfig());
        return mMediaStream.getAudioEncoderConfig();
    }

    /**
     * The camera device is held by the objects bundle, not by this class.
     */
    @Override
    public VeLiveCameraDevice getCameraDevice() {
        getCamDev.apiCalled(TAG, "getCameraDevice = " + mObjBundle.getCameraDevice());
        return mObjBundle.getCameraDevice();
    }

    @Override
    public VeLiveAudioCaptureType getCurrentAudioCaptureType() {
        getACapType.apiCalled(TAG, "getCurrentAudioCaptureType = " + mAudioCapturer.getCurrentCaptureDevice());
        return mAudioCapturer.getCurrentCaptureDevice();
    }

    @Override
    public VeLiveVideoCaptureType getCurrentVideoCaptureType() {
        getVCapType.apiCalled(TAG, "getCurrentVideoCaptureType = " + mVideoCapturer.getCurrentCaptureDevice());
        return mVideoCapturer.getCurrentCaptureDevice();
    }

    @Override
    public VeLiveMixerManager getMixerManager() {
        getMixerMgr.apiCalled(TAG, "getMixerManager , mMixerManager =" + mMixerManager);
        return mMixerManager;
    }

    /**
     * The effect manager is owned by the video filter manager and returned as is.
     */
    @Override
    public VeLiveVideoEffectManager getVideoEffectManager() {
        getVEffMgr.apiCalled(TAG, "getVideoEffectManager = " + mVideoFilterManager.getVideoEffectManager());
        return mVideoFilterManager.getVideoEffectManager();
    }

    @Override
    public VeLiveVideoEncoderConfiguration getVideoEncoderConfiguration() {
        getVEncConf.apiCalled(TAG, "getVideoEncoderConfiguration  config = "
                + mMediaStream.getVideoEncoderConfig());
        return mMediaStream.getVideoEncoderConfig();
    }

    @Override
    public boolean isMute() {
        isMute.apiCalled(TAG, "isMute = " + mAudioCapturer.isMute());
        return mAudioCapturer.isMute();
    }

    /**
     * Reports the media stream's streaming state; setOrientation reads it through this method to
     * decide whether to restart the stream.
     */
    @Override
    public boolean isPushing() {
        isPushing.apiCalled(TAG, "isPushing = " + mMediaStream.isStreaming());
        return mMediaStream.isStreaming();
    }

    @Override
    public boolean isScreenRecording() {
        isScrRec.apiCalled(TAG, "isScreenRecording =  " + mScreenRecorder.isRecording());
        return mScreenRecorder.isRecording();
    }

    /**
     * Frame pushes are throttled like the getters, since they can arrive once per frame; the
     * capturer's result is returned unchanged.
     */
    @Override
    public int pushExternalAudioFrame(VeLiveAudioFrame frame) {
        pushExtAudio.apiCalled(TAG, "pushExternalAudioFrame " + frame);
        return mAudioCapturer.pushExternalAudioFrame(frame);
    }

    @Override
    public int pushExternalVideoFrame(VeLiveVideoFrame frame) {
        pushExtVideo.apiCalled(TAG, "pushExternalVideoFrame " + frame);
        return mVideoCapturer.pushExternalVideoFrame(frame);
    }

    /**
     * Teardown order: the log service is notified and any file recording is stopped. The stream is
     * stopped before the mixer and capture sources are released, and released only after the
     * capturers and the audio device. Threads are quit once every component is released; observers
     * are then cleared, and the GL manager reference is dropped last.
     */
    @Override
    public void release() {
        AVLog.ioi(TAG, "release start ");
        mLogService.onVeLivePusherInitOrDestroy(false);
        stopFileRecording();
        if (null != mMediaStream) {
            mMediaStream.stop();
        }
        if (null != mMixerManager) {
            mMixerManager.release();
        }

        // Screen recorder teardown is a static call on the class, not a call on mScreenRecorder.
        VeLiveScreenRecorder.destroy();

        if (null != mSystemAudioRecorder) {
            mSystemAudioRecorder.release();
        }

        if (null != mVideoCapturer) {
            // Each capturer is stopped before it is released.
            mVideoCapturer.stop();
            mVideoCapturer.release();
        }

        if (null != mVideoFilterManager) {
            mVideoFilterManager.release();
        }

        if (null != mBmfFilterMgr) {
            mBmfFilterMgr.release();
        }

        if(null != mYuvConverterManager) {
            mYuvConverterManager.release();
        }

        if (null != mMediaPlayerManager) {
            mMediaPlayerManager.release();
        }

        if (null != mAudioCapturer) {
            mAudioCapturer.stop();
            mAudioCapturer.release();
        }

        if (null != mAudioDevice) {
            mAudioDevice.release();
        }

        if (null != mMediaStream) {
            mMediaStream.release();
        }

        // Threads are quit only after all components are released, since every component was given
        // these threads' handlers.
        quitThreads();

        // reset all callbacks into null
        setObserver(null);
        setStatisticsObserver(null,0);

        destroyGLManager();

        AVLog.ioi(TAG, "release end ");
    }

    /**
     * Removes the listener from both the audio capturer and the mixer, whatever sources it was
     * added for, and always returns 0.
     */
    @Override
    public int removeAudioFrameListener(VeLiveAudioFrameListener listener) {
        AVLog.ioi(TAG, "removeAudioFrameListener , listener =  " + listener);
        mAudioCapturer.removeFrameListener(listener);
        mMixerManager.removeFrameListener(listener);
        return 0;
    }

    /**
     * A null filter returns -1; otherwise the filter manager's result is returned.
     */
    @Override
    public int removeVideoFrameFilter(VeLiveVideoFrameFilter filter) {
        AVLog.ioi(TAG, "removeVideoFrameFilter , filter = " + filter);
        if (filter == null) {
            return -1;
        }

        return mVideoFilterManager.removeCustomVideoFrameFilter(filter);
    }

    /**
     * Like removeAudioFrameListener, removes from both the video capturer and the mixer and always
     * returns 0.
     */
    @Override
    public int removeVideoFrameListener(VeLiveVideoFrameListener listener) {
        AVLog.ioi(TAG, "removeVideoFrameListener , listener =  " + listener);
        mVideoCapturer.removeFrameListener(listener);

        mMixerManager.removeFrameListener(listener);
        return 0;
    }

    /**
     * Arguments pass unchanged to the media stream, and its result is returned.
     */
    @Override
    public int sendSeiMessage(String key, Object value, int repeat, boolean isKeyFrame, boolean allowsCovered) {
        AVLog.ioi(TAG, "sendSei: key=" + key + ", value=" + value + ", repeat=" + repeat + ", isKeyFrame="
                + isKeyFrame + ", allowsCovered=" + allowsCovered);
        return mMediaStream.sendSeiMessage(key, value, repeat, isKeyFrame, allowsCovered);
    }

    /**
     * config must be non-null, since its toString is called for the log line.
     */
    @Override
    public void setAudioEncoderConfiguration(VeLiveAudioEncoderConfiguration config) {
        AVLog.ioi(TAG, "setAudioEncoderConfiguration  config = " + config.toString());
        mMediaStream.setAudioEncoderConfig(config);
    }

    @Override
    public void setAudioFrameFilter(VeLiveAudioFrameFilter filter) {
        AVLog.ioi(TAG, "setAudioFrameFilter , filter = " + filter);
        mAudioCapturer.setAudioFrameFilter(filter);
    }

    @Override
    public void setMute(boolean isMute) {
        AVLog.ioi(TAG, "setMute , mute =  " + isMute);
        mAudioCapturer.setMute(isMute);
    }

    @Override
    public void setObserver(VeLivePusherObserver observer) {
        AVLog.ioi(TAG, "setObserver " + observer);
        mObserverWrapper.setObserver(observer);
    }

    /**
     * Returns early when the orientation already matches. Otherwise any file recording is stopped
     * and not restarted, and the stream and video capture are stopped after their state is noted.
     * The new orientation is applied on the work thread, and only what was running on entry is
     * restarted.
     */
    @Override
    public void setOrientation(VeLiveOrientation orientation) {
        AVLog.ioi(TAG, "setOrientation , orientation =  " + orientation);
        if (mConfig.getExtraParams().mOrientation == orientation)
            return;

        stopFileRecording();

        // Captured before the stream is stopped, so the restart decision reflects the state on
        // entry.
        final boolean restartStream = isPushing();

        if (null != mMediaStream) {
            mMediaStream.stop();
        }
        // Stays STATUS_UNINIT when there is no capturer, which skips the capture restart below.
        CommonStatus prevStatus = CommonStatus.STATUS_UNINIT;
        if (null != mVideoCapturer) {
            prevStatus = mVideoCapturer.getStatus();
            mVideoCapturer.stop();
        }

        // Runs asynchronously on the work thread. The orientation is stored first, so the mixer
        // parameters and the screen recorder's capture width and height are refreshed from the new
        // value in the same task.
        mWorkThreadHandler.post(() -> {
            mConfig.getExtraParams().setOrientation(orientation);
            mMixerManager.getMixerWrapper().updateMixerParameter(true);
            mScreenRecorder.resetInterMediateVideoSource();
            mScreenRecorder.changeCaptureFormat(mConfig.getExtraParams().captureBase.videoCapture.getWidth(),
                    mConfig.getExtraParams().captureBase.videoCapture.getHeight(), 0);
        });

        // Capture restarts only if it was started or starting on entry; a capturer that was
        // stopped stays stopped.
        if ((prevStatus == CommonStatus.STATUS_STARTED) || (prevStatus == CommonStatus.STATUS_STARTING)) {
            mVideoCapturer.restart();
        }

        if (restartStream && null != mMediaStream) {
            mMediaStream.restart();
        }
    }

    /**
     * Dispatches on key. Unknown keys return -2, and a known key with a value of an unaccepted
     * type usually falls through to the final -1. Success returns 0 unless the handler returns its
     * own code.
     */
    @Override
    public int setProperty(String key, Object value) {
        AVLog.ioi(TAG, "setProperty , key =  " + key +" ,value =" +value);
        if (key.equals(VeLiveProperty.VeLiveKeySetVideoQualityEx.getName())) {
            if (value instanceof JSONObject) {
                try {
                    // The value is copied through its string form, so the conversions below do not
                    // change the caller's object.
                    JSONObject config = new JSONObject(value.toString());
                    // Bitrates are multiplied by 1000, and bitrate is also stored as
                    // defaultBitrate while the original bitrate entry is kept. For example,
                    // {"bitrate":2000,"minBitrate":500} gains defaultBitrate 2000000, and
                    // minBitrate becomes 500000.
                    if (!config.isNull("bitrate")) {
                        int bitrate = config.getInt("bitrate");
                        config.put("defaultBitrate",bitrate * 1000);
                    }

                    if (!config.isNull("minBitrate")) {
                        int minBitrate = config.getInt("minBitrate");
                        config.put("minBitrate",minBitrate * 1000);
                    }

                    if (!config.isNull("maxBitrate")) {
                        int maxBitrate = config.getInt("maxBitrate");
                        config.put("maxBitrate",maxBitrate * 1000);
                    }

                    // The config is wrapped under "PushBase" for updateSdkParams, then the mixer
                    // refreshes its parameters on the work thread. Any exception on the way
                    // returns -2.
                    JSONObject combinedConfig = new JSONObject();
                    combinedConfig.put("PushBase", config);
                    mMediaStream.updateSdkParams(combinedConfig);
                    mWorkThreadHandler.post(() -> mMixerManager.getMixerWrapper().updateMixerParameter(true));
                } catch (Exception e) {
                    e.printStackTrace();
                    return -2;
                }

                return 0;
            }
        } else if (key.equals(VeLiveProperty.VeLiveKeySetBitrateAdaptStrategy.getName())) {
            if (value instanceof String) {
                return mConfig.getExtraParams().mPushBase.setBitrateAdaptStrategy((String) value);
            }
        } else if (key.equals(VeLiveProperty.VeLiveKeySetVideoProfileLevel.getName())) {
            if (value instanceof String) {
                return mConfig.getExtraParams().mPushBase.setVideoProfileLevel((String) value);
            }
        } else if (key.equals(VeLiveProperty.VeLiveKeySetVideoBitrateMode.getName())) {
            if (value instanceof String) {
                return mConfig.getExtraParams().mPushBase.setVideoBitrateMode((String) value);
            }
        } else if (key.equals(VeLiveProperty.VeLiveKeySetVideoEncodePreset.getName())) {
            if (value instanceof String) {
                return mConfig.getExtraParams().mPushBase.setVideoEncodePreset((String) value);
            }
        } else if (key.equals(VeLiveProperty.VeLiveKeySetDnsOptimizeIDns.getName())) {
            if (value instanceof IDns) {
                mMediaStream.setDns((IDns) value);
                return 0;
            }
        } else if (key.equals(VeLiveProperty.VeLiveKeyUpdateExtraParameters.getName())) {
            // String and JSONObject go through the same updateSdkParams call and TEBundle has its
            // own overload; any other type returns -1.
            if (value instanceof String || value instanceof JSONObject) {
                mMediaStream.updateSdkParams(value);
            } else if (value instanceof TEBundle) {
                mMediaStream.updateSdkParams((TEBundle)value);
            } else {
                return -1;
            }
            return 0;
        } else if (key.equals(VeLiveProperty.VeLiveKeySetAPPNTP.getName())) {
            if (checkStrategyHasSetNtp("enableSeiCurrentShiftDiffTime")) {
                return -1;
            }
            if (value instanceof Boolean) {
                mConfig.getExtraParams().mPushBase.enableSeiCurrentShiftDiffTime = (boolean) value;
                return 0;
            }
            return -2;
        } else if (key.equals(VeLiveProperty.VeLiveKeySetSeiCurrentShiftDiffTime.getName())) {
            // Both Long and Integer are accepted; any other type returns -1.
            if (value instanceof Long) {
                mMediaStream.setSeiCurrentShiftDiffTime((Long) value);
            } else if (value instanceof Integer) {
                mMediaStream.setSeiCurrentShiftDiffTime((Integer) value);
            } else {
                return -1;
            }
            return 0;
        } else if (key.equals(VeLiveProperty.VeLiveKeySetUserMetaData.getName())) {
            if (value instanceof JSONObject) {
                return mMediaStream.addUserMetadata((JSONObject) value);
            } else {
                return -1;
            }
        } else if (key.equals(VeLiveProperty.VeLiveKeySetMixDependOnPushStream.getName())) {
            if (value instanceof Boolean) {
                mMixerManager.setMixDependOnPushStream((Boolean) value);
                return 0;
            }
            return -1;
        } else if (key.equals(VeLiveProperty.VeLiveKeySetSDKNTP.getName())) {
            if (checkStrategyHasSetNtp("enableNTP")) {
                return -1;
            }
            if (value instanceof Boolean) {
                mConfig.getExtraParams().mPushBase.enableNTP = (boolean) value;
                return 0;
            }
            return -2;
        } else if (key.equals(VeLiveProperty.VeLiveKeySetSDKNTPServerURL.getName())) {
            if (checkStrategyHasSetNtp("ntpServers")) {
                return -1;
            }
            // Only an ArrayList instance is accepted. Its elements are copied into a new list, so
            // later changes to the caller's list do not reach the configuration.
            if (value instanceof ArrayList) {
                ArrayList<String> list = new ArrayList<String>();
                list.addAll((ArrayList<String>)value);
                mConfig.getExtraParams().mPushBase.ntpServers = list;
                return 0;
            }
            return -2;
        } else if (key.equals(VeLiveProperty.VeLiveKeySetEnableAudioVBR.getName())) {
            // mode is stored as given, and any positive mode turns the switch on. For example, 0
            // leaves VBR off, while 2 turns it on with mode 2. A missing or non-integer mode
            // returns -1.
            if (value instanceof JSONObject) {
                JSONObject vbrConfig = (JSONObject) value;
                try {
                    int mode = vbrConfig.getInt("mode");
                    mConfig.getExtraParams().mPushBase.audioVariableBitrateMode = mode;
                    mConfig.getExtraParams().mPushBase.audioVariableBitrateSwitch = mode > 0 ? true : false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return -1;
                }
                return 0;
            }
        } else if (key.equals(VeLiveProperty.VeLiveKeySetEnableStrictFrameInterval.getName())) {
            // The flag is set both in the configuration and, through updateSdkParams under
            // "PushBase", in the media stream.
            if (value instanceof Boolean) {
                mConfig.getExtraParams().mPushBase.videoAdapterEnableStrictFrameInterval = (boolean) value;
                try {
                    JSONObject pushbase = new JSONObject();
                    pushbase.put("video_adapter_enable_strict_frame_interval", value);
                    JSONObject sdkParams = new JSONObject();
                    sdkParams.put("PushBase", pushbase);
                    mMediaStream.updateSdkParams(sdkParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return -2;
                }
                return 0;
            }
        } else if (key.equals(VeLiveProperty.VeLiveKeySetScreenRecordService.getName())) {
            // Accepts a Class, which the screen recorder uses as its foreground service class.
            if (value instanceof Class) {
                mScreenRecorder.setForegroundServiceClass((Class<?>)value);
                return 0;
            }
        } else if (key.equals(VeLiveProperty.VeLiveKeySetAppID.getName())) {
            if (value instanceof String) {
                mConfig.getExtraParams().mPushBase.appID = (String)value;
                return 0;
            }
        } else {
            return -2;
        }
        // Reached when a known key received a value of an unaccepted type.
        return -1;
    }

    @Override
    public void setRenderFillMode(VeLivePusherRenderMode mode) {
        AVLog.ioi(TAG, "setRenderFillMode mode = " + mode);
        mVideoCapturer.setRenderFillMode(mode);
    }

    @Override
    public void setRenderView(View view) {
        AVLog.ioi(TAG, "setRenderView view = " + view);
        mVideoCapturer.setRenderView(view);
    }

    /**
     * release() calls this with a null observer and period 0 to clear the callback.
     */
    @Override
    public void setStatisticsObserver(VeLivePusherStatisticsObserver observer, int period) {
        AVLog.ioi(TAG, "setStatisticsObserver " + observer+",interval = "+period);
        mLogService.setStatisticsObserver(observer,period);
    }

    /**
     * After the encoder config is stored, the mixer updates its parameters on the work thread, as
     * setProperty does for VideoQualityEx.
     */
    @Override
    public void setVideoEncoderConfiguration(VeLiveVideoEncoderConfiguration config) {
        AVLog.ioi(TAG,"setVideoEncoderConfiguration  config = " + config);
        mMediaStream.setVideoEncoderConfig(config);
        mWorkThreadHandler.post(() -> mMixerManager.getMixerWrapper().updateMixerParameter(true));
    }

    /**
     * Capture and preview mirroring go to the video capturer and push-stream mirroring goes to the
     * mixer; any other type is ignored.
     */
    @Override
    public void setVideoMirror(VeLiveVideoMirrorType mirrorType, boolean isMirror) {
        AVLog.ioi(TAG, "setVideoMirror , type = " + mirrorType + ", mirror = " + isMirror);
        if (mirrorType == VeLiveVideoMirrorType.VeLiveVideoMirrorCapture) {
            mVideoCapturer.setCaptureMirror(isMirror);
        } else if (mirrorType == VeLiveVideoMirrorType.VeLiveVideoMirrorPreview) {
            mVideoCapturer.setPreviewMirror(isMirror);
        } else if (mirrorType == VeLiveVideoMirrorType.VeLiveVideoMirrorPushStream) {
            mMixerManager.setVideoMirror(isMirror);
        }
    }

    /**
     * Always returns 0; width is logged under the label scale.
     */
    @Override
    public int setWatermark(Bitmap image, float x, float y, float width) {
        AVLog.ioi(TAG, "setWatermark , image = " + image + " , x = " + x+" , y = " + y+" ,scale = " + width);
        mVideoFilterManager.setWatermark(image, x, y, width);
        return 0;
    }

    @Override
    public void snapshot(VeLiveSnapshotListener listener) {
        AVLog.ioi(TAG, "snapshot , listener =  " + listener);
        mVideoFilterManager.snapshot(listener);
    }

    @Override
    public void startAudioCapture(VeLiveAudioCaptureType captureType) {
        AVLog.ioi(TAG,"startAudioCapture type = " + captureType);
        mAudioCapturer.start(captureType);
    }

    /**
     * Only one recording at a time: if a recorder already exists, the call is ignored without an
     * error. config must be non-null, since its toString is logged.
     */
    @Override
    public void startFileRecording(String file, VeLiveFileRecorderConfiguration config,
                                   VeLiveFileRecordingListener listener) {
        AVLog.ioi(TAG, "startFileRecording , path = " + file +" , config = " + config.toString()+ " , listener = " + listener);
        if (null == mFileRecorder) {
            mFileRecorder = VeLiveFileRecorderFactory.create(mConfig, mObjBundle, file, config, listener);
        }
    }

    @Override
    public void startMixSystemAudio() {
        AVLog.ioi(TAG, "startMixSystemAudio");
        mMixerManager.startOriginSystemAudioStream();
    }

    @Override
    public void startPush(String pushUrl) {
        AVLog.ioi(TAG, "startPush  url = " + pushUrl);
        mMediaStream.start(pushUrl);
    }

    /**
     * The URL array is logged with Arrays.toString and passed whole to the media stream.
     */
    @Override
    public void startPushWithUrls(String[] pushUrls) {
        AVLog.ioi(TAG, "startPushWithUrls  urls = " + Arrays.toString(pushUrls));
        mMediaStream.start(pushUrls);
    }

    /**
     * The BMF video filters are initialized after each capture start.
     */
    @Override
    public void startVideoCapture(VeLiveVideoCaptureType captureType) {
        AVLog.ioi(TAG,"startVideoCapture type = " + captureType);
        mVideoCapturer.start(captureType);
        if(mBmfFilterMgr != null) {
            mBmfFilterMgr.initBmfVideoFilters();
        }

    }

    @Override
    public void stopAudioCapture() {
        AVLog.ioi(TAG, "stopAudioCapture ");
        mAudioCapturer.stop();
    }

    /**
     * Does nothing when no recording is active. Otherwise the recorder is stopped before it is
     * released, and the field is cleared so a new recording can start. release() and
     * setOrientation also call this.
     */
    @Override
    public void stopFileRecording() {
        AVLog.ioi(TAG, "stopFileRecording ");
        if (null != mFileRecorder) {
            mFileRecorder.stop();
            mFileRecorder.release();
        }
        mFileRecorder = null;
    }

    @Override
    public void stopMixSystemAudio() {
        AVLog.ioi(TAG, "stopMixSystemAudio");
        mMixerManager.stopOriginSystemAudioStream();
    }

    @Override
    public void stopPush() {
        AVLog.ioi(TAG, "stopPush");
        mMediaStream.stop();
    }

    @Override
    public void stopVideoCapture() {
        AVLog.ioi(TAG,"stopVideoCapture");
        mVideoCapturer.stop();
    }

    @Override
    public void switchAudioCapture(VeLiveAudioCaptureType captureType) {
        AVLog.ioi(TAG, "switchAudioCapture type = " + captureType);
        mAudioCapturer.switchAudioCapture(captureType);
    }

    @Override
    public void switchVideoCapture(VeLiveVideoCaptureType captureType) {
        AVLog.ioi(TAG, "switchVideoCapture type = " + captureType);
        mVideoCapturer.switchVideoCapture(captureType);
    }

    @Override
    public void updateCustomImage(Bitmap image) {
        AVLog.ioi(TAG,"updateCustomImage  image = " + image);
        mVideoCapturer.updateCustomImage(image);
    }
}
