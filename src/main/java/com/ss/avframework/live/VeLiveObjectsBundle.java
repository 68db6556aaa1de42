/*
 * Shared registry that lets the parts of one live pusher find each other: each part stores itself
 * through a setter while the pusher is assembled, and any other part later reads it through the
 * matching getter. The four Handlers are fixed at construction and never change. Every other slot
 * starts null, can be replaced or cleared at any time, and is volatile, so a value stored on one
 * thread is seen by readers on the others. Slots are independent of each other, so during assembly
 * or release a reader may see some parts set and others still null. release clears every part slot
 * but keeps the Handlers.
 */
package com.ss.avframework.live;

import android.os.Handler;

/**
 * Holds the parts of one live pusher (capture, encode, mixing, transport, statistics) and its
 * threads, so each part can reach the others. Parts register themselves with the setters while
 * the pusher is built; release drops every reference.
 */
public class VeLiveObjectsBundle {

    /**
     * Final and assigned only in the constructor, so the handler getters return the same object
     * for the bundle's whole life, including after release.
     */
    private final Handler workHandler;
    /**
     * Video and audio capture each have their own slot apart from the work handler, so callers
     * choose the thread by choosing the getter; nothing here checks whether two handlers share a
     * looper.
     */
    private final Handler vCapHandler;
    private final Handler aCapHandler;
    /**
     * The constructor stores whatever it is given without a null check, so a handler getter can
     * return null if null was passed in.
     */
    private final Handler miscHandler;

    /**
     * Volatile on each part slot gives visibility only: a write on one thread is seen by the next
     * read on another, but a get followed by a set is not atomic, and when two setters race the
     * last write wins.
     */
    private volatile com.ss.avframework.live.VeLivePusher mPusher;
    private volatile com.ss.avframework.engine.MediaEngineFactory mMediaEngineFactory;
    private volatile com.ss.avframework.engine.AudioDeviceModule mADM;
    /**
     * The audio parts are stored with their concrete types, so each setter accepts only that class
     * or a subclass and the compiler rejects anything else.
     */
    private volatile com.ss.avframework.live.capture.audio.VeLiveAudioDeviceImp mAudioDevice;
    private volatile com.ss.avframework.live.capture.audio.VeLiveAudioCapture mAudioCapture;
    private volatile com.ss.avframework.live.capture.audio.VeLiveSystemAudioRecorder mSystemAudioRecorder;
    private volatile com.ss.avframework.live.capture.audio.VeLiveAudioCaptureStatisticsProxy mACapStatProxy;
    private volatile com.ss.avframework.live.capture.video.VeLiveVideoCapture mVideoCapture;
    private volatile com.ss.avframework.live.capture.video.VeLiveVideoCaptureStatisticsProxy mVCapStatProxy;
    private volatile com.ss.avframework.live.capture.video.VeLiveScreenRecorder mScreenRecorder;
    private volatile com.ss.avframework.live.VeLiveCameraDevice mCameraDevice;
    private volatile com.ss.avframework.live.filter.video.VeLiveVideoFrameFilterManager mVideoFrameFilterManager;
    private volatile com.ss.avframework.live.filter.video.bmf.VeLiveBmfFilterMgr mBmfFilterMgr;
    private volatile com.ss.avframework.live.mixer.VeLiveMixerManagerImp mMixerManager;
    private volatile com.ss.avframework.live.mediastream.VeLiveMediaStreamWrapper mMediaStreamWrapper;
    private volatile com.ss.avframework.live.mediastream.VeLiveMediaStreamStatisticsProxy mStreamStatProxy;
    /**
     * The Object-typed slots, from here down to the SEI metadata wrapper and again for the player
     * manager, audio encode and SitiPsnr slots, accept any value; the bundle never checks the
     * type, so a wrong object fails only later, as a ClassCastException where a reader casts it.
     */
    private volatile Object mTransportWrapper;
    private volatile Object mUrlWrapper;
    private volatile Object mVideoEncodeWrapper;
    private volatile Object mVsyncWrapper;
    private volatile Object mQuicKcpRtmWrapper;
    private volatile Object mParamsUpdateWrapper;
    private volatile Object mNodeOptimizeWrapper;
    private volatile Object mSEIMetadataWrapper;
    /**
     * Both statistics slots are cleared by release like every other part, so code that reports
     * after release must expect null here.
     */
    private volatile com.ss.avframework.live.statistics.VeLiveObserverWrapper mObserverWrapper;
    private volatile com.ss.avframework.live.statistics.VeLiveLogService mLogService;
    private volatile Object mMediaPlayerManager;
    private volatile Object mAudioEncodeWrapper;
    private volatile Object mSitiPsnrWrapper;
    private volatile com.ss.avframework.live.utils.YuvConverterManager mYuvConverterManager;

    /**
     * The pusher's work thread, the video and audio capture threads and a thread for the rest.
     */
    public VeLiveObjectsBundle(Handler workHandler, Handler vCapHandler, Handler aCapHandler, Handler miscHandler) {
        // Assigned once here; nothing in the class posts to these handlers or quits their loopers,
        // so their lifetime belongs to whoever passed them in.
        this.workHandler = workHandler;
        this.vCapHandler = vCapHandler;
        this.aCapHandler = aCapHandler;
        this.miscHandler = miscHandler;
    }

    /**
     * Needs no locking, because the field is final and set in the constructor.
     */
    public Handler getWorkHandler() {
        return workHandler;
    }

    public Handler getVCapHandler() {
        return vCapHandler;
    }

    public Handler getACapHandler() {
        return aCapHandler;
    }

    public Handler getMiscHandler() {
        return miscHandler;
    }

    /**
     * The pusher that owns this bundle.
     */
    public com.ss.avframework.live.VeLivePusher getPusher() {
        // Null before setPusher runs and again after release; because the field is volatile, a
        // reader on another thread sees the latest stored value.
        return mPusher;
    }

    public void setPusher(com.ss.avframework.live.VeLivePusher value) {
        // Replaces any earlier pusher without notice; passing null clears just this one slot, as
        // release does for all of them.
        mPusher = value;
    }

    public com.ss.avframework.engine.MediaEngineFactory getMediaEngineFactory() {
        return mMediaEngineFactory;
    }

    public void setMediaEngineFactory(com.ss.avframework.engine.MediaEngineFactory value) {
        // The bundle enforces no order among setters: a part that reads the factory before this
        // runs simply gets null.
        mMediaEngineFactory = value;
    }

    /**
     * Audio device module.
     */
    public com.ss.avframework.engine.AudioDeviceModule getADM() {
        return mADM;
    }

    public void setADM(com.ss.avframework.engine.AudioDeviceModule value) {
        mADM = value;
    }

    public com.ss.avframework.live.capture.audio.VeLiveAudioDeviceImp getAudioDevice() {
        return mAudioDevice;
    }

    public void setAudioDevice(com.ss.avframework.live.capture.audio.VeLiveAudioDeviceImp value) {
        // Stored and returned as given; the bundle neither starts nor stops the device, it only
        // holds the reference.
        mAudioDevice = value;
    }

    public com.ss.avframework.live.capture.audio.VeLiveAudioCapture getAudioCapture() {
        return mAudioCapture;
    }

    public void setAudioCapture(com.ss.avframework.live.capture.audio.VeLiveAudioCapture value) {
        mAudioCapture = value;
    }

    public com.ss.avframework.live.capture.audio.VeLiveSystemAudioRecorder getSystemAudioRecorder() {
        return mSystemAudioRecorder;
    }

    public void setSystemAudioRecorder(com.ss.avframework.live.capture.audio.VeLiveSystemAudioRecorder value) {
        mSystemAudioRecorder = value;
    }

    public com.ss.avframework.live.capture.audio.VeLiveAudioCaptureStatisticsProxy getACapStatProxy() {
        return mACapStatProxy;
    }

    public void setACapStatProxy(com.ss.avframework.live.capture.audio.VeLiveAudioCaptureStatisticsProxy value) {
        mACapStatProxy = value;
    }

    public com.ss.avframework.live.capture.video.VeLiveVideoCapture getVideoCapture() {
        return mVideoCapture;
    }

    public void setVideoCapture(com.ss.avframework.live.capture.video.VeLiveVideoCapture value) {
        mVideoCapture = value;
    }

    public com.ss.avframework.live.capture.video.VeLiveVideoCaptureStatisticsProxy getVCapStatProxy() {
        return mVCapStatProxy;
    }

    public void setVCapStatProxy(com.ss.avframework.live.capture.video.VeLiveVideoCaptureStatisticsProxy value) {
        mVCapStatProxy = value;
    }

    public com.ss.avframework.live.capture.video.VeLiveScreenRecorder getScreenRecorder() {
        return mScreenRecorder;
    }

    public void setScreenRecorder(com.ss.avframework.live.capture.video.VeLiveScreenRecorder value) {
        mScreenRecorder = value;
    }

    /**
     * The camera device has its own slot, separate from video capture; setting or clearing one
     * leaves the other unchanged.
     */
    public com.ss.avframework.live.VeLiveCameraDevice getCameraDevice() {
        return mCameraDevice;
    }

    public void setCameraDevice(com.ss.avframework.live.VeLiveCameraDevice value) {
        mCameraDevice = value;
    }

    public com.ss.avframework.live.filter.video.VeLiveVideoFrameFilterManager getVideoFrameFilterManager() {
        return mVideoFrameFilterManager;
    }

    public void setVideoFrameFilterManager(com.ss.avframework.live.filter.video.VeLiveVideoFrameFilterManager value) {
        mVideoFrameFilterManager = value;
    }

    public com.ss.avframework.live.filter.video.bmf.VeLiveBmfFilterMgr getBmfFilterMgr() {
        return mBmfFilterMgr;
    }

    public void setBmfFilterMgr(com.ss.avframework.live.filter.video.bmf.VeLiveBmfFilterMgr value) {
        mBmfFilterMgr = value;
    }

    public com.ss.avframework.live.mixer.VeLiveMixerManagerImp getMixerManager() {
        return mMixerManager;
    }

    public void setMixerManager(com.ss.avframework.live.mixer.VeLiveMixerManagerImp value) {
        mMixerManager = value;
    }

    public com.ss.avframework.live.mediastream.VeLiveMediaStreamWrapper getMediaStreamWrapper() {
        return mMediaStreamWrapper;
    }

    public void setMediaStreamWrapper(com.ss.avframework.live.mediastream.VeLiveMediaStreamWrapper value) {
        mMediaStreamWrapper = value;
    }

    public com.ss.avframework.live.mediastream.VeLiveMediaStreamStatisticsProxy getStreamStatProxy() {
        return mStreamStatProxy;
    }

    public void setStreamStatProxy(com.ss.avframework.live.mediastream.VeLiveMediaStreamStatisticsProxy value) {
        mStreamStatProxy = value;
    }

    public Object getTransportWrapper() {
        return mTransportWrapper;
    }

    /**
     * Like every setter here, a second call overwrites the first and the earlier object is no
     * longer reachable through the bundle.
     */
    public void setTransportWrapper(Object value) {
        mTransportWrapper = value;
    }

    public Object getUrlWrapper() {
        return mUrlWrapper;
    }

    public void setUrlWrapper(Object value) {
        mUrlWrapper = value;
    }

    public Object getVideoEncodeWrapper() {
        return mVideoEncodeWrapper;
    }

    public void setVideoEncodeWrapper(Object value) {
        mVideoEncodeWrapper = value;
    }

    public Object getVsyncWrapper() {
        return mVsyncWrapper;
    }

    public void setVsyncWrapper(Object value) {
        mVsyncWrapper = value;
    }

    public Object getQuicKcpRtmWrapper() {
        return mQuicKcpRtmWrapper;
    }

    public void setQuicKcpRtmWrapper(Object value) {
        mQuicKcpRtmWrapper = value;
    }

    public Object getParamsUpdateWrapper() {
        return mParamsUpdateWrapper;
    }

    public void setParamsUpdateWrapper(Object value) {
        mParamsUpdateWrapper = value;
    }

    public Object getNodeOptimizeWrapper() {
        return mNodeOptimizeWrapper;
    }

    public void setNodeOptimizeWrapper(Object value) {
        mNodeOptimizeWrapper = value;
    }

    public Object getSEIMetadataWrapper() {
        return mSEIMetadataWrapper;
    }

    public void setSEIMetadataWrapper(Object value) {
        mSEIMetadataWrapper = value;
    }

    public com.ss.avframework.live.statistics.VeLiveObserverWrapper getObserverWrapper() {
        return mObserverWrapper;
    }

    public void setObserverWrapper(com.ss.avframework.live.statistics.VeLiveObserverWrapper value) {
        mObserverWrapper = value;
    }

    public com.ss.avframework.live.statistics.VeLiveLogService getLogService() {
        return mLogService;
    }

    public void setLogService(com.ss.avframework.live.statistics.VeLiveLogService value) {
        mLogService = value;
    }

    /**
     * A VeLiveMediaPlayerManager; callers cast it.
     */
    public Object getMediaPlayerManager() {
        return mMediaPlayerManager;
    }

    public void setMediaPlayerManager(Object value) {
        mMediaPlayerManager = value;
    }

    /**
     * A VeLiveAudioEncodeWrapper; callers cast it.
     */
    public Object getAudioEncodeWrapper() {
        return mAudioEncodeWrapper;
    }

    public void setAudioEncodeWrapper(Object value) {
        mAudioEncodeWrapper = value;
    }

    /**
     * A VeLiveSitiPsnrWrapper; callers cast it.
     */
    public Object getSitiPsnrWrapper() {
        return mSitiPsnrWrapper;
    }

    public void setSitiPsnrWrapper(Object value) {
        mSitiPsnrWrapper = value;
    }

    /**
     * Set by the video pipeline when it converts frames.
     */
    public com.ss.avframework.live.utils.YuvConverterManager getYuvConverterManager() {
        return mYuvConverterManager;
    }

    public void setYuvConverterManager(com.ss.avframework.live.utils.YuvConverterManager value) {
        mYuvConverterManager = value;
    }

    /**
     * Drops every part reference so the bundle stops keeping those objects alive; it calls no stop
     * or release method on any part, so the owners must shut the parts down themselves. Each slot
     * is cleared by its own volatile write, so a reader running at the same time may find some
     * slots already null and others not yet cleared.
     */
    public void release() {
        // The pusher is cleared first, so a reader that still finds a later part set cannot assume
        // the pusher is still present.
        mPusher = null;
        mMediaEngineFactory = null;
        mADM = null;
        mAudioDevice = null;
        mAudioCapture = null;
        mSystemAudioRecorder = null;
        mACapStatProxy = null;
        mVideoCapture = null;
        mVCapStatProxy = null;
        mScreenRecorder = null;
        mCameraDevice = null;
        mVideoFrameFilterManager = null;
        mBmfFilterMgr = null;
        mMixerManager = null;
        mMediaStreamWrapper = null;
        mStreamStatProxy = null;
        mTransportWrapper = null;
        mUrlWrapper = null;
        mVideoEncodeWrapper = null;
        mVsyncWrapper = null;
        mQuicKcpRtmWrapper = null;
        mParamsUpdateWrapper = null;
        mNodeOptimizeWrapper = null;
        mSEIMetadataWrapper = null;
        mObserverWrapper = null;
        mLogService = null;
        mMediaPlayerManager = null;
        mAudioEncodeWrapper = null;
        mSitiPsnrWrapper = null;
        // Calling release again only rewrites nulls, and the setters keep working afterwards, so a
        // part stored after release stays until the next release.
        mYuvConverterManager = null;
    }
}
