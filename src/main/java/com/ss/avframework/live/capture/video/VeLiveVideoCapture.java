/*
 * Runs the live pusher's video source: one video track from the media engine factory, one active
 * capturer (camera, screen, external frames or a static image) feeding it, and an optional render
 * view attached as a sink. Most public calls post work to the bundle's work-thread handler, where
 * the track and capturer are created, switched and torn down. The status wrapper gates which calls
 * proceed, and onStatusChange filters its transitions. Capturers built on the nested base class
 * push texture frames on the capture handler; each frame gets a pts on a timeline kept in the
 * owner, goes to captured-frame listeners and then to the owner's onFrame. Frames coming back out
 * of the track reach processed-frame listeners through a sink. A switch stops the old capturer and
 * leaves creation of the new one to onVideoCaptureStopped.
 */
package com.ss.avframework.live.capture.video;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.View;

import com.ss.avframework.buffer.GlTextureFrameBuffer;
import com.ss.avframework.buffer.TextureBufferImpl;
import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.capture.video.VideoCapturer;
import com.ss.avframework.engine.MediaEncodeStream;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLivePusherDef.VeLiveVideoCaptureType;
import com.ss.avframework.live.VeLiveVideoFrame;
import com.ss.avframework.live.mixer.VeLiveMixerManagerImp;
import com.ss.avframework.live.render.VeLiveRenderView;
import com.ss.avframework.live.sdkparams.CaptureBase;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.live.statistics.VeLiveObserverWrapper;
import com.ss.avframework.live.statistics.VeLivePusherStatisticsExt;
import com.ss.avframework.live.utils.CommonStatus;
import com.ss.avframework.opengl.GlRenderDrawer;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.TEBundle;
import com.ss.avframework.utils.ThreadUtils;
import com.ss.avframework.utils.TimeUtils;
import com.ss.avframework.utils.VideoFrameStatics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the video source given to the track, as the observer of capturer events, and as the
 * observer passed to its own status wrapper, whose transitions onStatusChange decides.
 */
public class VeLiveVideoCapture extends VideoCapturer implements VideoCapturer.VideoCapturerObserver, CommonStatus.StatusChangeObserver {

    private static final String TAG = VeLiveVideoCapture.class.getSimpleName();

    public  static final int VIDEO_CAPTURE_INFO_CAMERA_OPEN_INFO            = 1;

    private final VeLivePusherConfiguration mConfig;
    /**
     * Shared with the configuration; its device field is overwritten here to record the capture
     * type currently in use, and createVideoCapturer switches on it.
     */
    private final CaptureBase.VideoCaptureParams mCaptureConfig;
    private final VeLiveObjectsBundle mObjBundle;
    /**
     * Thread on which the track, capturer and render view are created, switched and destroyed.
     */
    private final Handler mWorkThreadHandler;

    private final CommonStatus.StatusWrapper mStatus;

    /**
     * Last pts handed out, in microseconds, written by the active capturer's getUnifiedPtsUs. It
     * lives on the owner, not the capturer, so the timeline keeps increasing when one capturer
     * replaces another: the new capturer's first frame is reset to at least this value plus 1000.
     */
    private long mLastUnifiedPtsUs;

    /**
     * Read by capturers through isMirrorEnabled; set by setCaptureMirror.
     */
    private boolean mCaptureHorMirror;

    /**
     * Sink added to the track in createVideoTrack; it receives the frames the track delivers,
     * after its video processor, and hands them to the processed-frame listeners.
     */
    private class ProcessedVideoFrameListener extends VideoSink {

        @Override
        protected void OnDiscardedFrame() {

        }

        @Override
        protected void onFrame(VideoFrame videoFrame) {
            // The owner is looked up through the bundle, the same way the capturer classes reach
            // it.
            VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
            // The emptiness check runs without the lock, so no copy or wrapper is made when nobody
            // listens; the copy is taken under the lock so callbacks run outside it while
            // listeners may still be added.
            if (!videoCapture.mProcessedListeners.isEmpty()) {
                List<VeLivePusherDef.VeLiveVideoFrameListener> listeners;
                synchronized (videoCapture.mProcessedListeners) {
                    listeners = new ArrayList<>(videoCapture.mProcessedListeners);
                }
                // A single wrapper is shared by every listener and released once all of them have
                // been called.
                VeLiveVideoFrame liveVideoFrame = VeLiveVideoFrame.fromAVFVideoFrame(videoFrame);
                for (VeLivePusherDef.VeLiveVideoFrameListener listener : listeners) {
                    listener.onCaptureVideoFrame(liveVideoFrame);
                }

                liveVideoFrame.release();
            }
        }
    }


    /**
     * Capture type reported with info 203 when onVideoCaptureStopped runs.
     */
    VeLiveVideoCaptureType mOnStoppingDevice;
    /**
     * Pending step that releases the old capturer and starts the new one. doSwitchVideoCapture
     * sets it; onVideoCaptureStopped takes it, clears it and runs it. It runs at once only when no
     * capturer was active.
     */
    private Runnable mSwitchVideoCapturerRunnable;
    /**
     * Each listener list also serves as its own lock; the add methods skip a listener that is
     * already present.
     */
    private final ArrayList<VeLivePusherDef.VeLiveVideoFrameListener> mCapturedListeners = new ArrayList<>();
    private final ArrayList<VeLivePusherDef.VeLiveVideoFrameListener> mProcessedListeners = new ArrayList<>();
    /**
     * Image already scaled and flipped by updateCustomImage; a new static-image capturer is seeded
     * with it, and release recycles it.
     */
    private Bitmap mCustomImage;
    /**
     * Created lazily and refilled in place by getVideoAdaptParams.
     */
    private TEBundle mVideoAdaptParams;

    public static final int VIDEO_CAPTURE_ERROR_ERROR_BASE = -1000;
    /**
     * Codes passed to CommonStatus.GetErrorStatus. NOT_LIVE marks a failed track creation or a
     * restart from an unexpected state. PARAM_ILLEGAL and TEXTURE_INVALID tell apart a capturer
     * start that threw with no capturer object from one that threw with a capturer object.
     */
    public static final int VIDEO_CAPTURE_ERROR_OK = 0;
    public static final int VIDEO_CAPTURE_ERROR_NOT_LIVE = -1;
    public static final int VIDEO_CAPTURE_ERROR_PARAM_ILLEGAL = -2;
    public static final int VIDEO_CAPTURE_ERROR_TEXTURE_INVALID = -3;
    public static final int VIDEO_CAPTURE_ERROR_START_EXCEPTION = -4;

    /**
     * Registers this object in the bundle before anything else, so capturers and sinks can reach
     * it through getVideoCapture. Status starts at INIT and becomes an error if the license check
     * fails. start only accepts INIT or STOPPING, so a failed check blocks capture.
     */
    public VeLiveVideoCapture(VeLivePusherConfiguration config, VeLiveObjectsBundle objectsBundle) {
        super();
        mConfig = config;
        mCaptureConfig = config.getExtraParams().captureBase.videoCapture;
        mObjBundle = objectsBundle;
        mObjBundle.setVideoCapture(this);
        mWorkThreadHandler = objectsBundle.getWorkHandler();
        mStatus = new CommonStatus.StatusWrapper(this);
        mStatus.setStatus(CommonStatus.STATUS_INIT);

        if (!VeLiveObserverWrapper.checkLicense()) {
            mStatus.setStatus(CommonStatus.GetErrorStatus(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherInvalidLicense.value()));
        }
    }

    /**
     * Also accepted in STOPPING, but doStartVideoSource checks the status again on the work thread
     * and proceeds only from INIT. A start posted during a stop therefore takes effect only if
     * onVideoCaptureStopped has already set the status back to INIT.
     */
    public void start(VeLiveVideoCaptureType captureType) {
        if (mStatus.getStatus() == CommonStatus.STATUS_INIT || mStatus.getStatus() == CommonStatus.STATUS_STOPPING) {
            mWorkThreadHandler.post(() -> doStartVideoSource(captureType));
        }
    }

    /**
     * Common base for the concrete capturers: texture frame delivery, pts unification,
     * captured-listener dispatch and input frame-rate statistics. Frames flow pushTextureFrame,
     * then onFrame, then the owner.
     */
    abstract static class VeLiveVideoCaptureBase extends VideoCapturer {
        /**
         * 3000 * 1000 µs is 3 seconds, the largest gap allowed between a computed pts and the wall
         * clock before the pts is reset.
         */
        private static final long RESET_PTS_US_THRESHHOLD = 3000 * 1000;
        /**
         * pushTextureFrame accepts frames only while this equals 1. It is read on the capture
         * handler thread, hence volatile.
         */
        protected volatile int mStatus;
        protected VideoFrameStatics mRealRateStatics;

        protected long mLastOriginPtsUs = 0;
        protected boolean mFirstFramePts = true;

        /**
         * Width and height of the last frame passed to onFrame, read by fillStatistics.
         */
        protected final int[] capRes = new int[]{0, 0};

        protected final VeLiveObjectsBundle mObjBundle;
        protected final CaptureBase.VideoCaptureParams mCaptureConfig;
        /**
         * False from the creation of a texture buffer until its release callback returnBuffer
         * runs; while it is false, new frames are dropped with -2.
         */
        protected boolean mBufferAlreadyReturn = true;
        /**
         * Counterpart for the captured-listener wrapper: false from dispatch until that wrapper's
         * release callback runs.
         */
        private boolean mListenersReleaseBuffer = true;

        protected VeLiveVideoCaptureBase(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
            mCaptureConfig = config.getExtraParams().captureBase.videoCapture;
            mObjBundle = objBundle;
            int type = config.getExtraParams().switchParams.getEstRateStatisticsType();
            // Measures the real input frame rate that getInCapFps reports; release clears it.
            mRealRateStatics = new VideoFrameStatics(5000, type);
        }

        /**
         * Release callback given to every TextureBufferImpl created in pushTextureFrame.
         */
        protected void returnBuffer() {
            mBufferAlreadyReturn = true;
        }

        /**
         * Returns false while no owner is registered in the bundle.
         */
        protected boolean isMirrorEnabled() {
            VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
            return videoCapture != null && videoCapture.mCaptureHorMirror;
        }

        /**
         * Used during a switch to draw the current frame into another capturer's drawer and frame
         * buffer, so the last-frame capturer can keep showing it.
         */
        protected abstract void copyCurrentFrame(GlRenderDrawer drawer, GlTextureFrameBuffer output);

        /**
         * Runs the body at the front of the capture handler's queue and blocks the caller until it
         * finishes. Returns onFrame's result, -1 when the capturer is not running or has no owner,
         * and -2 when the previous frame or listener wrapper has not been released yet.
         */
        protected
        int pushTextureFrame(final int texId, final boolean oesTexture, final int frameWidth,
                             final int frameHeight, final int rotation,
                             final boolean isMirror, final boolean isFlip,
                             final Matrix matrix, long originPtsUs, final long captureTime) {
            // Array holder so the lambda can hand its result back to the calling thread.
            final int[] retCode = new int[]{0};
            ThreadUtils.invokeAtFrontUninterruptibly(mObjBundle.getVCapHandler(), () -> {
                VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
                if (mStatus != 1 || videoCapture == null) {
                    retCode[0] = -1;
                    String desc = "mStatus " + mStatus + ", owner " + videoCapture;
                    AVLog.logToIODevice2(5, TAG, "ExternalVideoCapturer drop frame: " + desc, null, 7, 10000);
                    return;
                }
                // Only one frame is in flight at a time: both the previous texture buffer and the
                // listeners' wrapper must have been released.
                if (!mBufferAlreadyReturn || !mListenersReleaseBuffer) {
                    AVLog.logToIODevice2(5, TAG, "ExternalVideoCapturer drop frame: " + "Buffer not returned yet.", null, 0, 10000);
                    retCode[0] = -2; // drop frame, last frame not released
                    return;
                }

                int unifiedWidth, unifiedHeight;
                // A quarter-turn swaps the reported size. Example: 1280x720 at rotation 90 or 270
                // becomes 720x1280; at 0 or 180 it stays 1280x720.
                if ((rotation % 180) != 0) {
                    unifiedWidth = frameHeight;
                    unifiedHeight = frameWidth;
                } else {
                    unifiedWidth = frameWidth;
                    unifiedHeight = frameHeight;
                }

                // Works on a copy so the caller's matrix is left untouched.
                Matrix unifiedMatrix = new Matrix(matrix);
                if (rotation % 360 != 0 || isMirror || isFlip) { // 一起变换
                    // The pre-operations take effect on texture coordinates in reverse order:
                    // shift the center to the origin, mirror or flip, rotate, shift back, then
                    // apply the caller's matrix. Example, mirror only: u 0.2 becomes -0.3, then
                    // 0.3, then 0.8. Rotation 0 or 360 with no mirror and no flip leaves the
                    // matrix as given.
                    unifiedMatrix.preTranslate(0.5f, 0.5f);
                    unifiedMatrix.preRotate(rotation);
                    unifiedMatrix.preScale(isMirror ? -1.0f : 1.0f, isFlip ? -1.0f : 1.0f);
                    unifiedMatrix.preTranslate(-0.5f, -0.5f);
                }

                // OES textures, such as those from a camera SurfaceTexture, need the OES sampler;
                // all other textures are treated as RGB.
                VideoFrame.TextureBuffer.Type type = oesTexture
                        ? VideoFrame.TextureBuffer.Type.OES
                        : VideoFrame.TextureBuffer.Type.RGB;
                TextureBufferImpl textureBufferImpl = new TextureBufferImpl(
                        unifiedWidth,
                        unifiedHeight,
                        type,
                        texId,
                        unifiedMatrix,
                        mObjBundle.getYuvConverterManager(),
                        this::returnBuffer
                );
                textureBufferImpl.updateCaptureMs(captureTime);
                // Cleared just before delivery, so until returnBuffer runs, later frames are
                // dropped with -2.
                mBufferAlreadyReturn = false;
                // Rotation is passed as 0 because it is already folded into the matrix and the
                // swapped size. The timestamp argument carries microseconds from getUnifiedPtsUs.
                retCode[0] = onFrame(textureBufferImpl, unifiedWidth, unifiedHeight, 0, getUnifiedPtsUs(originPtsUs));

                // Releases the reference this method took when it created the buffer, after
                // onFrame has returned.
                textureBufferImpl.release();
            });

            return retCode[0];
        }

        @Override
        public int status() {
            return mStatus;
        }

        @Override
        public float getInCapFps() {
            if (mRealRateStatics != null) {
                return mRealRateStatics.getRealRatePerSecond();
            }
            return 0.f;
        }

        /**
         * Adds the capturer's pts step to the owner's last unified pts. Example: last origin
         * 1,000,000, new origin 1,033,333 and last unified 5,000,000 give 5,033,333, which is kept
         * if within 3 s of now. If the origin falls back to 900,000, the result 4,900,000 is below
         * the last value, so it is reset to max(now, 5,001,000). Assumes the owner is registered.
         */
        protected long getUnifiedPtsUs(long originPtsUs) {
            long nowTimeUs = TimeUtils.currentTimeUs();
            long currentPtsUs;

            VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
            currentPtsUs = originPtsUs - mLastOriginPtsUs + videoCapture.mLastUnifiedPtsUs;
            if (mFirstFramePts
                    || currentPtsUs < videoCapture.mLastUnifiedPtsUs
                    || Math.abs(currentPtsUs - nowTimeUs) > RESET_PTS_US_THRESHHOLD
            ) {
                // The first frame is expected to reset, so only later resets are logged with the
                // details needed to diagnose them.
                if (!mFirstFramePts) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("info", mCaptureConfig.device + " video frame timestamp abnormal.");
                        jsonObject.put("currentTimeUs", nowTimeUs);
                        jsonObject.put("lastOriginPtsUs", mLastOriginPtsUs);
                        jsonObject.put("currentOriginPtsUs", originPtsUs);
                        jsonObject.put("originPtsUsDiff", originPtsUs - mLastOriginPtsUs);
                        jsonObject.put("lastUnifiedPtsUs", videoCapture.mLastUnifiedPtsUs);
                        jsonObject.put("currentUnifiedPtsUs", currentPtsUs);
                        jsonObject.put("unifiedPtsUsDiff", currentPtsUs - videoCapture.mLastUnifiedPtsUs);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AVLog.logKibana(5, TAG, jsonObject.toString(), null);
                }

                // Stays at least 1000 µs past the previous pts, so the timeline keeps increasing
                // even when the wall clock lags behind it.
                currentPtsUs = Math.max(nowTimeUs, videoCapture.mLastUnifiedPtsUs + 1000);
            }

            // Stored on the owner, so whichever capturer runs next continues from this value.
            videoCapture.mLastUnifiedPtsUs = currentPtsUs;
            mLastOriginPtsUs = originPtsUs;
            mFirstFramePts = false;

            return currentPtsUs;
        }

        /**
         * Records the delivered size for statistics, lets captured-frame listeners see the frame,
         * then forwards it to the owner; returns -1 when no owner is registered.
         */
        @Override
        protected int onFrame(final VideoFrame.Buffer frameBuffer, final int width, final int height, final int rotation, long timestampMs) {
            capRes[0] = width;
            capRes[1] = height;
            processCapturedListeners(frameBuffer, rotation, timestampMs);

            VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
            return videoCapture == null ? -1 : videoCapture.onFrame(frameBuffer, width, height, rotation, timestampMs);
        }

        /**
         * Wraps the buffer in a VideoFrame whose timestamp is the microsecond pts times 1000, i.e.
         * nanoseconds. The wrapper's release callback sets mListenersReleaseBuffer back to true.
         */
        private void processCapturedListeners(VideoFrame.Buffer frameBuffer, int degree, long timeStamp) {
            VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
            if (!videoCapture.mCapturedListeners.isEmpty()) {
                List<VeLivePusherDef.VeLiveVideoFrameListener> listeners;
                synchronized (videoCapture.mCapturedListeners) {
                    listeners = new ArrayList<>(videoCapture.mCapturedListeners);
                }
                VideoFrame videoFrame = new VideoFrame(frameBuffer, degree, timeStamp * 1000);
                VeLiveVideoFrame liveVideoFrame = VeLiveVideoFrame.fromAVFVideoFrame(videoFrame,
                        () -> mListenersReleaseBuffer = true);
                // Cleared before the callbacks, so a listener that keeps the frame holds off later
                // frames, which pushTextureFrame drops with -2, until that listener releases it.
                mListenersReleaseBuffer = false;
                for (VeLivePusherDef.VeLiveVideoFrameListener listener : listeners) {
                    listener.onCaptureVideoFrame(liveVideoFrame);
                }

                liveVideoFrame.release();
            }
        }

        /**
         * Synchronized so the statistics object is released and cleared only once before the base
         * class releases.
         */
        @Override
        public synchronized void release() {
            if (mRealRateStatics != null) {
                mRealRateStatics.release();
                mRealRateStatics = null;
            }

            super.release();
        }
    }


    /**
     * Work-thread step of start. It runs only from INIT when no track exists. It creates the
     * track, applies the push configuration's adapted size, fps and adapter options, records the
     * device, then creates the capturer. A failed track creation becomes the NOT_LIVE error and is
     * reported through onError.
     */
    private void doStartVideoSource(VeLiveVideoCaptureType captureType) {
        if (mStatus.getStatus() != CommonStatus.STATUS_INIT || mVideoTrack != null) {
            return;
        }
        if (!createVideoTrack()) {
            mStatus.setStatus(CommonStatus.GetErrorStatus(VIDEO_CAPTURE_ERROR_NOT_LIVE));
            mObjBundle.getObserverWrapper().onError(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherVideoCaptureError.value(),
                    mStatus.getStatus().value(),
                    "create VideoTrack failed", null);
            return;
        }

        PushBase pushBase = mConfig.getExtraParams().mPushBase;
        // Already on the work thread, so adaptOutputFormat runs directly here instead of posting
        // again.
        adaptOutputFormat(pushBase.getCapAdaptedWidth(),
                pushBase.getCapAdaptedHeight(),
                pushBase.fps,
                getVideoAdaptParams());

        // Must be set before createVideoCapturer, which picks the capturer class from it.
        mCaptureConfig.device = captureType;

        createVideoCapturer();

    }

    /**
     * The capturer is stopped and released before the track it feeds is torn down; with no track,
     * nothing was started and nothing is done.
     */
    private void doStopVideoSource() {

        if (mVideoTrack == null) {
            return;
        }

        destroyVideoCapturer();
        destroyVideoTrack();
    }

    public void addCapturedFrameListener(VeLivePusherDef.VeLiveVideoFrameListener listener) {
        // Guarded by the list's own lock, which is also taken when the processed and captured
        // paths copy the list.
        synchronized (mCapturedListeners) {
            if (!mCapturedListeners.contains(listener))
                mCapturedListeners.add(listener);
        }
    }

    public void addProcessedFrameListener(VeLivePusherDef.VeLiveVideoFrameListener listener) {
        synchronized (mProcessedListeners) {
            if (!mProcessedListeners.contains(listener))
                mProcessedListeners.add(listener);
        }
    }


    /**
     * 切换视频采集
     *
     * @param type 采集设备类型
     */
    public void switchVideoCapture(VeLiveVideoCaptureType type) {
        // Only a running or starting source can be switched; the work-thread step checks this
        // again because the status may change before the posted step runs.
        if (mStatus.getStatus() != CommonStatus.STATUS_STARTING && mStatus.getStatus() != CommonStatus.STATUS_STARTED) {
            return;
        }
        mWorkThreadHandler.post(() -> doSwitchVideoCapture(type));
    }

    /**
     * Active capturer. It is set by createVideoCapturer or the switch runnable and nulled when
     * released.
     */
    private VeLiveVideoCaptureBase mVideoCapturer;
    private VideoTrack mVideoTrack;
    private VeLiveRenderView mRenderView;
    /**
     * Created once and reused across track re-creation until destroyVideoTrack releases it.
     */
    private ProcessedVideoFrameListener mProcessedListener;


    public boolean getAdaptedVideoResolution(int[] res) {
        return false;
    }

    public void updateCaptureVideoResolution(int width, int height) {

    }

    /**
     * Sets STARTING and reports info 201. Then it builds the capturer for the recorded device:
     * both cameras share one class, and custom image and dummy frame share the static-image
     * capturer, seeded with the stored image. LastFrame is refused here because only the switch
     * path can build it. STARTED comes later from onVideoCaptureStarted.
     */
    private void createVideoCapturer() {
        mStatus.setStatus(CommonStatus.STATUS_STARTING);
        mObjBundle.getObserverWrapper().onInfo(201, 0, null);

        switch (mCaptureConfig.device) {
            case VeLiveVideoCaptureFrontCamera:
            case VeLiveVideoCaptureBackCamera:
                mVideoCapturer = new VeLiveCameraVideoCapturer(mConfig, mObjBundle, mCaptureConfig.device);
                break;
            case VeLiveVideoCaptureScreen:
                mVideoCapturer = new VeLiveScreenRecorder.ScreenVideoCapturer(mConfig, mObjBundle);
                break;
            case VeLiveVideoCaptureExternal:
                mVideoCapturer = new VeLiveExternalVideoCapturer(mConfig, mObjBundle);
                break;
            case VeLiveVideoCaptureCustomImage:
            case VeLiveVideoCaptureDummyFrame:
                VeLiveStaticImageCapturer veLiveStaticImageCapturer = new VeLiveStaticImageCapturer(mConfig, mObjBundle);
                mVideoCapturer = veLiveStaticImageCapturer;
                veLiveStaticImageCapturer.updateCustomImage(mCustomImage);
                break;
            case VeLiveVideoCaptureLastFrame:
                // Escapes this method, since the try block below does not cover the switch.
                throw new AndroidRuntimeException("You can only switch video capture type to VeLiveVideoCaptureLastFrame");
            default:
                break;
        }

        try {
            mVideoCapturer.start(mCaptureConfig.getWidth(), mCaptureConfig.getHeight(), mCaptureConfig.fps);
        } catch (Exception e) {
            // An unhandled device leaves mVideoCapturer null, so start throws NullPointerException
            // and the code is PARAM_ILLEGAL; an exception from a real capturer gives
            // TEXTURE_INVALID.
            int errCode = mVideoCapturer == null ? VIDEO_CAPTURE_ERROR_PARAM_ILLEGAL : VIDEO_CAPTURE_ERROR_TEXTURE_INVALID;
            mStatus.setStatus(CommonStatus.GetErrorStatus(errCode));
            mObjBundle.getObserverWrapper().onError(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherVideoCaptureError.value(), mStatus.getStatus().value(),
                    "create VideoCapturer failed", null);
        }
    }

    /**
     * Creates the track with this object as its source and the filter manager as its video
     * processor. It attaches the render view, if one is set, and the processed-frame sink, then
     * tells the mixer the origin track is available. Returns false only when the factory returns
     * no track.
     */
    private boolean createVideoTrack() {
        MediaEngineFactory mediaEngineFactory = mObjBundle.getMediaEngineFactory();
        if (mediaEngineFactory != null) {
            mVideoTrack = mediaEngineFactory.createVideoTrack(this);
            if (mVideoTrack == null) {
                return false;
            }
            mVideoTrack.setVideoProcessor(mObjBundle.getVideoFrameFilterManager());
            if (mRenderView != null) {
                mVideoTrack.addVideoSink(mRenderView);
            }
            if (mProcessedListener == null) {
                mProcessedListener = new ProcessedVideoFrameListener();
            }
            mVideoTrack.addVideoSink(mProcessedListener);
            VeLiveMixerManagerImp mixerManager = mObjBundle.getMixerManager();
            if (mixerManager != null) {
                mixerManager.onOriginTrackStatusChange(mVideoTrack, true, true);
            }
        }
        return true;
    }

    private void destroyVideoCapturer() {
        if (mVideoCapturer != null) {
            // STOPPING lets start accept a new request while the stop completes.
            mStatus.setStatus(CommonStatus.STATUS_STOPPING);
            mVideoCapturer.stop();
            mVideoCapturer.release();
            mVideoCapturer = null;
        }
    }

    /**
     * Detaches both sinks before releasing them or the track, and tells the mixer the origin track
     * is gone before the track is released. The processed sink is released even when no track
     * exists.
     */
    private void destroyVideoTrack() {
        if (mVideoTrack != null) {
            if (mRenderView != null) {
                mVideoTrack.removeVideoSink(mRenderView);
            }
            if (mProcessedListener != null) {
                mVideoTrack.removeVideoSink(mProcessedListener);
            }
        }
        if (mProcessedListener != null) {
            mProcessedListener.release();
            mProcessedListener = null;
        }
        if (mVideoTrack != null) {
            VeLiveMixerManagerImp mixerManager = mObjBundle.getMixerManager();
            if (mixerManager != null) {
                mixerManager.onOriginTrackStatusChange(mVideoTrack, true, false);
            }
            mVideoTrack.setVideoProcessor(null);
            mVideoTrack.release();
            mVideoTrack = null;
        }
    }

    /**
     * Three cases. Camera to camera reuses the camera capturer and calls switchCamera. Static
     * image to static image calls switchStaticImage. Anything else replaces the capturer: the old
     * one is stopped, and onVideoCaptureStopped later runs the stored runnable to create the new
     * one. Requests for the current device are ignored.
     */
    private void doSwitchVideoCapture(VeLiveVideoCaptureType destCaptureType) {
        if (mStatus.getStatus() != CommonStatus.STATUS_STARTING && mStatus.getStatus() != CommonStatus.STATUS_STARTED) {
            return;
        }
        if (mCaptureConfig.device == destCaptureType) {
            return;
        }
        AVLog.iod(TAG, "switch video source from " + mCaptureConfig.device + " to " + destCaptureType);
        // VeLiveVideoCaptureXXCamera -> VeLiveVideoCaptureXXCamera, change camera.
        if (mCaptureConfig.device.isCameraCapture() && destCaptureType.isCameraCapture() && mVideoCapturer instanceof VeLiveCameraVideoCapturer) {
            mCaptureConfig.device = destCaptureType;
            ((VeLiveCameraVideoCapturer) mVideoCapturer).switchCamera();
            return;
        }

        if (mCaptureConfig.device.isStaticImageCapture() && destCaptureType.isStaticImageCapture() && mVideoCapturer instanceof VeLiveStaticImageCapturer) {
            mCaptureConfig.device = destCaptureType;
            ((VeLiveStaticImageCapturer) mVideoCapturer).switchStaticImage();
            return;
        }

        boolean preSet = false;
        // Switching to LastFrame from a live source builds the static capturer up front, so the
        // current frame can be copied into it before the old capturer stops.
        final VeLiveStaticImageCapturer lastFrameCapturer = (!mCaptureConfig.device.isStaticImageCapture() && destCaptureType == VeLiveVideoCaptureType.VeLiveVideoCaptureLastFrame) ?
                new VeLiveStaticImageCapturer(mConfig, mObjBundle) : null;
        // Releases the stopped capturer, then either starts the prepared last-frame capturer or
        // creates one for the device stored at the end of this method.
        mSwitchVideoCapturerRunnable = () -> {
            if (mVideoCapturer != null) {
                mVideoCapturer.release();
                mVideoCapturer = null;
            }

            if (lastFrameCapturer != null) {
                mVideoCapturer = lastFrameCapturer;
                lastFrameCapturer.start(mCaptureConfig.getWidth(), mCaptureConfig.getHeight(), mCaptureConfig.fps);
            } else {
                createVideoCapturer();
            }
        };
        if (mVideoCapturer != null) {
            if (lastFrameCapturer != null) {
                mVideoCapturer.copyCurrentFrame(lastFrameCapturer.mDrawer, lastFrameCapturer.mFrameBuffer);
            } else if (destCaptureType == VeLiveVideoCaptureType.VeLiveVideoCaptureScreen &&
                    !mCaptureConfig.device.isStaticImageCapture() && mCaptureConfig.device != VeLiveVideoCaptureType.VeLiveVideoCaptureExternal) {
                mObjBundle.getScreenRecorder().copyLastFrame(mVideoCapturer);
            }

            mVideoCapturer.stop();
            // With a capturer stopped, the runnable is left for onVideoCaptureStopped instead of
            // running here.
            preSet = mSwitchVideoCapturerRunnable != null;
        }
        // Updated before the runnable can run, because createVideoCapturer reads it.
        mCaptureConfig.device = destCaptureType;
        // Without a previous capturer there is no stop callback to wait for, so the replacement
        // starts immediately.
        if (!preSet && mSwitchVideoCapturerRunnable != null) {
            mSwitchVideoCapturerRunnable.run();
            mSwitchVideoCapturerRunnable = null;
        }
    }

    /**
     * Scales the image to the capture size, flips it vertically and keeps the new bitmap. Example:
     * a 640x360 image with a 1280x720 capture scales by 2 on both axes, giving a flipped 1280x720
     * bitmap. A static-image capturer that is already running gets the image at once; otherwise it
     * is used at the next creation.
     */
    public void updateCustomImage(Bitmap image) {
        if (image == null) {
            return;
        }
        Matrix mVideoAreaInvertMatrix = new Matrix();
        mVideoAreaInvertMatrix.reset();
        // Axes are scaled separately, so an image of a different aspect ratio is stretched to fill
        // the capture size.
        if (image.getWidth() != mCaptureConfig.getWidth() || image.getHeight() != mCaptureConfig.getHeight()) {
            mVideoAreaInvertMatrix.postScale(mCaptureConfig.getWidth() * 1.0f / image.getWidth(), mCaptureConfig.getHeight() * 1.0f / image.getHeight());
        }
        mVideoAreaInvertMatrix.postScale(1.f, -1.0f);
        Bitmap finalImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(),
                mVideoAreaInvertMatrix, true);

        mCustomImage = finalImage;
        if (finalImage != null && mVideoCapturer instanceof VeLiveStaticImageCapturer) {
            ((VeLiveStaticImageCapturer) mVideoCapturer).updateCustomImage(finalImage);
        }
    }

    private View mView;
    private VeLivePusherDef.VeLivePusherRenderMode mViewRenderMode;

    /**
     * Blocks the caller until the work thread has swapped the view.
     */
    public void setRenderView(View view) {
        ThreadUtils.invokeAtFrontUninterruptibly(mWorkThreadHandler, () -> doSetRenderView(view));
    }

    /**
     * Replaces any previous render view; a null view only removes it. Without a track, the new
     * view is attached later by createVideoTrack. The stored fill mode is applied to the new view.
     */
    private void doSetRenderView(View view) {
        destroyRenderView();

        mView = view;
        if (mView == null) {
            return;
        }
        // The callback reports the first rendered frame through the observer.
        mRenderView = new VeLiveRenderView(mView, true, firstFrameTime -> {
            mObjBundle.getObserverWrapper().onFirstFrame(true, VeLivePusherDef.VeLiveFirstFrameType.VeLiveFirstRenderFrame, firstFrameTime);
        });
        if (mVideoTrack != null) {
            mVideoTrack.addVideoSink(mRenderView);
        }
        doSetRenderFillMode();
    }

    private void destroyRenderView() {
        if (mRenderView != null) {
            if (mVideoTrack != null) {
                mVideoTrack.removeVideoSink(mRenderView);
            }
            mRenderView.release();
            mRenderView = null;
            // Clearing mView here means restart re-attaches only a view still set when it reads
            // mView.
            mView = null;
        }
    }

    public void setRenderFillMode(VeLivePusherDef.VeLivePusherRenderMode renderMode) {
        if (renderMode == null) {
            return;
        }
        // Stored at once, so a render view set later also receives it through doSetRenderFillMode.
        mViewRenderMode = renderMode;
        mWorkThreadHandler.post(() -> doSetRenderFillMode());
    }

    private void doSetRenderFillMode() {
        if (mRenderView != null && mViewRenderMode != null) {
            mRenderView.setRenderMode(mViewRenderMode);
        }
    }

    public void setCaptureMirror(boolean enableMirror) {
        // Affects the captured frames through each capturer's isMirrorEnabled; the preview is
        // mirrored separately by setPreviewMirror.
        mCaptureHorMirror = enableMirror;
    }

    public void setPreviewMirror(boolean enableMirror) {
        // Re-posts itself when called off the work thread, so the render view is only touched
        // there.
        if (mWorkThreadHandler.getLooper().getThread() != Thread.currentThread()) {
            mWorkThreadHandler.post(() -> setPreviewMirror(enableMirror));
            return;
        }

        if (mRenderView != null) {
            mRenderView.setMirror(enableMirror, true);
        }
    }

    public int pushExternalVideoFrame(VeLiveVideoFrame frame) {
        // Frames are accepted only while the external capturer is active; otherwise -1.
        if (mVideoCapturer == null || !(mVideoCapturer instanceof VeLiveExternalVideoCapturer)) {
            return -1;
        }

        return ((VeLiveExternalVideoCapturer) mVideoCapturer).pushExternalVideoFrame(frame);
    }

    public CommonStatus getStatus() {
        return mStatus.getStatus();
    }

    void fillStatistics(VeLivePusherStatisticsExt.StaticsReportExt staticsReportExt, VeLivePusherStatisticsExt pusherStatisticsExt) {
        // Blocks the caller until the work thread has filled the report; preview and output
        // capture fps both take the source deliver fps.
        ThreadUtils.invokeAtFrontUninterruptibly(mWorkThreadHandler, () -> {
            if (mVideoTrack != null) {
                mVideoTrack.getStaticsReport(staticsReportExt);
                pusherStatisticsExt.previewFps = pusherStatisticsExt.outCapFps = staticsReportExt.getVideoSourceDeliverFps();
                pusherStatisticsExt.sourceDropFps = staticsReportExt.getVideoSourceDropFps();
                pusherStatisticsExt.videoFilterCostTime = staticsReportExt.getCostTimeProessPerFrame();
            }
            if (mVideoCapturer != null) {
                pusherStatisticsExt.captureWidth = mVideoCapturer.capRes[0];
                pusherStatisticsExt.captureHeight = mVideoCapturer.capRes[1];
                pusherStatisticsExt.captureFps = mVideoCapturer.getInCapFps();
            }
        });
    }

    @Override
    public int status() {
        return getStatus().value();
    }

    @Override
    public void start(int w, int h, int fps) {
        // The size-based start of the base class is refused; callers choose a capture type with
        // start(VeLiveVideoCaptureType).
        throw new AndroidRuntimeException("use another overloaded version of method start.");
    }

    /**
     * Refills one reused bundle from the current push configuration on every call. The extra fps
     * is used only when configured above 0 and the push fps is at least the capture fps. Example:
     * ext 60, push 30, capture 30 gives 60; push 15 with capture 30 gives 0. The drop-adapter
     * limits are written only when that adapter is enabled.
     */
    public TEBundle getVideoAdaptParams() {
        if (mVideoAdaptParams == null) {
            mVideoAdaptParams = new TEBundle();
        }

        PushBase pushBase = mConfig.getExtraParams().mPushBase;

        mVideoAdaptParams.setBool("video_adapter_enable_smooth", pushBase.videoAdapterEnableSmooth);

        mVideoAdaptParams.setBool("video_adapter_enable_drop_adapt", pushBase.videoAdapterEnableDropAdapter);

        mVideoAdaptParams.setBool("video_adapter_disable_drop_frame", pushBase.videoAdapterDisableDropFrame);

        int extFps = pushBase.videoAdapterExtFps > 0 && pushBase.fps >= mCaptureConfig.fps ? pushBase.videoAdapterExtFps : 0;
        mVideoAdaptParams.setInt("video_adapter_ext_fps", extFps);

        mVideoAdaptParams.setBool("video_adapter_enable_strict_frame_interval", pushBase.videoAdapterEnableStrictFrameInterval);

        if (pushBase.videoAdapterEnableDropAdapter) {
            long max_flu_fps = pushBase.videoAdapterMaxFluFps;
            long interval = pushBase.videoAdapterDropCheckIntervalNs;
            mVideoAdaptParams.setLong("video_adapter_drop_adapt_max_flu_fps", max_flu_fps);
            mVideoAdaptParams.setLong("video_adapter_drop_adapt_check_interval", interval);
        }

        return mVideoAdaptParams;
    }

    @Override
    public void stop() {
        // Asynchronous. The status goes to STOPPING in destroyVideoCapturer and back to INIT in
        // onVideoCaptureStopped.
        mWorkThreadHandler.post(() -> doStopVideoSource());
    }

    public VeLiveVideoCaptureType getCurrentCaptureDevice() {
        return mCaptureConfig.device;
    }

    @Override
    public void release() {
        // ENDED is set first; onStatusChange never leaves ENDED, so later callbacks cannot revive
        // the source.
        mStatus.setStatus(CommonStatus.STATUS_ENDED);
        if (mCustomImage != null && !mCustomImage.isRecycled()) {
            mCustomImage.recycle();
            mCustomImage = null;
        }
        // Teardown runs on the work thread after any work already queued; the base release comes
        // last, once the capturer, track and view are gone.
        mWorkThreadHandler.post(() -> {
            doStopVideoSource();
            destroyRenderView();
            super.release();
        });
    }

    public void restart() {
        restart(null);
    }

    /**
     * Waits for a stop to finish, then starts again with the recorded device and re-attaches the
     * view. While the source is busy, the check is re-posted every 100 ms. The counter passes 5,
     * 4, 3, 2 and 1, so there are at most five waits, about 500 ms. After an error or ENDED it
     * returns without running the callback. Any status other than INIT at that point becomes the
     * NOT_LIVE error.
     */
    public void restart(Runnable callback) {
        final int[] tryCount = new int[]{5};

        // Array holder so the runnable can post itself again.
        final Runnable[] runnables = new Runnable[]{null};
        runnables[0] = () -> {
            if (tryCount[0]-- > 0 && (
                    mStatus.getStatus() == CommonStatus.STATUS_STARTED
                            || mStatus.getStatus() == CommonStatus.STATUS_STARTING
                            || mStatus.getStatus() == CommonStatus.STATUS_STOPPING
            )) {
                mWorkThreadHandler.postDelayed(runnables[0], 100);
                return;
            }
            if (mStatus.getStatus().isErrorStatus()
                    || mStatus.getStatus() == CommonStatus.STATUS_ENDED) {
                return;
            }
            if (mStatus.getStatus() != CommonStatus.STATUS_INIT) {
                mStatus.setStatus(CommonStatus.GetErrorStatus(VIDEO_CAPTURE_ERROR_NOT_LIVE));
                return;
            }

            doStartVideoSource(mCaptureConfig.device);

            View view = mView;
            if (view != null) {
                // Called on the work thread, so the view set before the restart is attached to the
                // new track.
                setRenderView(view);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    // toggle visibility so the view refreshes
                    if (mView != null) {
                        int lastVisibility = mView.getVisibility();
                        mView.setVisibility(View.INVISIBLE);
                        mView.setVisibility(lastVisibility);
                    }
                });
            }

            if (callback != null) {
                callback.run();
            }
        };
        mWorkThreadHandler.post(runnables[0]);
    }

    @Override
    public CommonStatus onStatusChange(CommonStatus oldStatus, CommonStatus curStatus) {
        if (curStatus == null || oldStatus == curStatus) {
            return oldStatus;
        }
        if (oldStatus == CommonStatus.STATUS_ENDED) {
            return oldStatus;
        }
        if (!(oldStatus.isErrorStatus() && curStatus != CommonStatus.STATUS_ENDED)) {
            oldStatus = curStatus;
        }
        return oldStatus;
    }

    @Override
    public void onVideoCaptureError(int errorCode, Exception e) {
        mWorkThreadHandler.post(() -> {
            // Turns capturer codes into negative status codes away from this class's own -1 to -4.
            // Example: -5 becomes -105, and 3 becomes -203.
            int statusErrCode = errorCode < 0 ? errorCode - 100 : -200 - errorCode;
            mStatus.setStatus(CommonStatus.GetErrorStatus(statusErrCode));
            mObjBundle.getObserverWrapper().onError(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherVideoCaptureError.value(),
                    mStatus.getStatus().value(), "onVideoCaptureError code " + errorCode, e);
            // The raw capturer code is also kept as the device open error for capture statistics.
            VeLiveVideoCaptureStatisticsProxy captureStatisticsProxy = mObjBundle.getVCapStatProxy();
            if (captureStatisticsProxy != null) {
                captureStatisticsProxy.setDeviceOpenErrorCode(errorCode);
            }
        });
    }

    @Override
    public void onVideoCaptureInfo(int infoCode, int arg1, int arg2, String desc) {

    }

    @Override
    public void onVideoCaptureStarted() {
        mWorkThreadHandler.post(() -> {
            // An error or a release that happened while the capturer was opening wins over the
            // late start notice.
            if (mStatus.getStatus().isErrorStatus() || mStatus.getStatus() == CommonStatus.STATUS_ENDED) {
                return;
            } else {
                // Only here does the status become STARTED; info 202 carries the device now
                // running.
                mStatus.setStatus(CommonStatus.STATUS_STARTED);
                mObjBundle.getObserverWrapper().onInfo(202, 0, null, mCaptureConfig.device);
                AVLog.iow(VeLiveVideoCapture.TAG, "onVideoCaptureStarted " + mCaptureConfig.device);
            }
        });
    }

    @Override
    public void onVideoCaptureStopped() {
        Runnable runnable = () -> {
            // In error, the stop is neither reported nor followed by a pending switch.
            if (mStatus.getStatus().isErrorStatus()) {
                return;
            } else {
                mObjBundle.getObserverWrapper().onInfo(203, 0, null, mOnStoppingDevice);
                AVLog.iow(VeLiveVideoCapture.TAG, "onVideoCaptureStopped " + mOnStoppingDevice);
            }
            // Taken and cleared before running, so a switch step runs at most once even if another
            // stop arrives.
            Runnable copy = mSwitchVideoCapturerRunnable;
            mSwitchVideoCapturerRunnable = null;
            if (copy != null) {
                copy.run();
            } else {
                // With no switch pending, going back to INIT lets start and restart proceed.
                mStatus.setStatus(CommonStatus.STATUS_INIT);
            }
        };
        if (!mWorkThreadHandler.post(runnable)) {
            // may release, execute directly.
            runnable.run();
        }
    }

    @Override
    public void adaptOutputFormat(int width, int height, int fps, TEBundle params) {
        // Re-posts itself when called off the work thread, so the base class always applies and
        // logs the format on the work thread.
        if (mWorkThreadHandler.getLooper().getThread() != Thread.currentThread()) {
            mWorkThreadHandler.post(() -> adaptOutputFormat(width, height, fps, params));
            return;
        }
        super.adaptOutputFormat(width, height, fps, params);
        AVLog.logKibana(5, TAG, "Adapted output format " + width + "x" + height
                + "@" + fps + "fps" + ", params " + params, null);
    }

    /**
     * Acts only when the encode stream contains this track. It sends a nested bundle holding the
     * track id, the target fps and the smooth flag. The "strategy" option adds the frame-rate mode
     * and VFR ratio at the outer level.
     */
    public void adaptVideoFpsForEncode(int fps, MediaEncodeStream encodeStream, String option) {
        if (encodeStream != null
                && mVideoTrack != null
                && encodeStream.containTrack(mVideoTrack)) {

            TEBundle params = new TEBundle();
            TEBundle videoFpsParams = new TEBundle();

            boolean videoAdapterEnableSmooth = mConfig.getExtraParams().mPushBase.videoAdapterEnableSmooth;

            videoFpsParams.setString("trackId", mVideoTrack.id());
            videoFpsParams.setInt("video_fps", fps);

            videoFpsParams.setBool("video_adapter_enable_smooth", videoAdapterEnableSmooth);

            if (option != null && !TextUtils.isEmpty(option) && "strategy".equals(option)) {
                params.setInt("frame_rate_mode", mConfig.getExtraParams().mPushBase.frameRateMode);
                params.setDouble("vfr_supported_ratio", mConfig.getExtraParams().mPushBase.vfrSupportedRatio);
            }

            params.setBundle("video_fps_param_for_encode", videoFpsParams);
            encodeStream.setParameter(params);
        }
    }
}
