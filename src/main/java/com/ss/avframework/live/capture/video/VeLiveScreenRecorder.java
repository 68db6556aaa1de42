/*
 * Captures the device screen through a MediaProjection into a virtual display backed by a
 * SurfaceTexture, and fans the texture frames out to registered ScreenCaptureObserver instances on
 * the video capture thread. One process-wide recorder is built by create and torn down by destroy.
 * ScreenVideoCapturer plugs it into the capture pipeline by adding itself as an observer on start
 * and removing itself on stop. The first observer starts IntermediateVideoSource, which pushes a
 * black or copied last frame at the configured rate, and launches AssistantActivity to request
 * permission and start ForegroundService. The result returns through onScreenIntentResult, which
 * starts recording and stops the intermediate source; removing the last observer tears everything
 * down.
 */
package com.ss.avframework.live.capture.video;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.Surface;
import android.view.Window;

import androidx.annotation.Nullable;

import com.ss.avframework.buffer.GlTextureFrameBuffer;
import com.ss.avframework.buffer.SurfaceTextureHelper;
import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.capture.video.VideoCapturer;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.capture.VeLiveMediaProjection;
import com.ss.avframework.live.sdkparams.CaptureBase;
import com.ss.avframework.live.statistics.VeLiveObserverWrapper;
import com.ss.avframework.opengl.GLThreadManager;
import com.ss.avframework.opengl.GlRenderDrawer;
import com.ss.avframework.opengl.GlUtil;
import com.ss.avframework.opengl.RendererCommon;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.ThreadUtils;
import com.ss.avframework.utils.TimeUtils;

import java.util.ArrayList;

/**
 * this class is responsible for supporting screen recording, and be called in the video capture thread.
 */
public class VeLiveScreenRecorder implements SurfaceTextureHelper.OnTextureFrameAvailableListener {
    private final static String TAG = "VeLiveScreenRecorder";
    /**
     * Fixed to true, so every branch that tests it takes the MediaProjection path.
     */
    private final static boolean SupportMediaProjection = true;
    /**
     * Shared recorder; create, destroy and AssistantActivity's result delivery all read or write
     * it while holding the class lock.
     */
    private static volatile VeLiveScreenRecorder instance;
    /**
     * Extra key under which addObserver passes the foreground service class to AssistantActivity,
     * which reads it back in onActivityResult.
     */
    private static final String INTENT_KEY_FOREGROUND_SERVICE_CLASS = "foregroundServiceClass";

    private VeLivePusherConfiguration mConfig;
    private VeLiveObjectsBundle mObjBundle;
    private final CaptureBase.VideoCaptureParams mCaptureConfig;
    @Nullable
    private SurfaceTextureHelper mSurfaceTextureHelper;
    @Nullable
    private final MediaProjection.Callback mMediaProjectionCallback;
    @Nullable
    private VirtualDisplay mVirtualDisplay;
    private VeLiveMediaProjection mMediaProjection;

    private static final int VIRTUAL_DISPLAY_DPI = 400;
    /**
     * Public presentation virtual display at a fixed density of 400 dpi; its size follows mWidth
     * and mHeight.
     */
    private static final int DISPLAY_FLAGS = DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC | DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION;

    /**
     * addObserver and removeObserver change this list only on the capture thread.
     */
    private final ArrayList<ScreenCaptureObserver> mObservers = new ArrayList<>();
    /**
     * mWidth and mHeight start at the capture config size and are replaced by changeCaptureFormat;
     * they size the virtual display, the screen texture buffers and the frames reported to
     * observers.
     */
    private int mWidth, mHeight, mFps;
    /**
     * Milliseconds per frame from integer division, e.g. 30 fps gives 33; used for pacing in
     * keepFrame and as the delay of mDupFrameTask.
     */
    private int mFrameInterval;
    /**
     * Recorder state: 0 idle, 1 recording, 2 released, negative on failure (-3 projection stopped,
     * -4 no projection, -7 start threw).
     */
    private int mStatus;

    private IntermediateVideoSource mIntermediateVideoSource;
    private ServiceConnection mServiceConnection;
    private Class<?> mForegroundService;

    /**
     * Earliest timestamp in ms the next kept frame may have; 0 means unset, so keepFrame keeps the
     * next frame and resynchronises.
     */
    private long mNextFrameTimeStamp = 0;

    /**
     * Posted one frame interval after each screen frame and cancelled by the next one, so it fires
     * only when the display produced nothing in that time; it then asks the helper to insert a
     * frame, but only while recording.
     */
    private final Runnable mDupFrameTask = () -> {
        if (mSurfaceTextureHelper != null && mStatus == 1) {
            mSurfaceTextureHelper.insertTextureFrameIfNeed();
        }
    };

    /**
     * Registers itself in the objects bundle so ScreenVideoCapturer can reach it through
     * getScreenRecorder. A non-positive config fps falls back to 30, giving mFrameInterval 33 ms.
     */
    private VeLiveScreenRecorder(VeLivePusherConfiguration configuration, VeLiveObjectsBundle objectsBundle) {
        mConfig = configuration;
        mCaptureConfig = mConfig.getExtraParams().captureBase.videoCapture;
        mObjBundle = objectsBundle;
        objectsBundle.setScreenRecorder(this);
        mWidth = mCaptureConfig.getWidth();
        mHeight = mCaptureConfig.getHeight();
        mFps = mCaptureConfig.fps > 0 ? mCaptureConfig.fps : 30;
        mFrameInterval = 1000 / mFps;

        // Handles a projection stopped from outside; the exception is created here to keep the
        // calling stack, while the error report, status -3 and observer notification are moved
        // onto the capture thread.
        mMediaProjectionCallback = SupportMediaProjection ? new MediaProjection.Callback() {
            @Override
            public void onStop() {
                final Exception exception = new Exception("MediaProjection.Callback.onStop");
                mObjBundle.getVCapHandler().post(() -> {
                    mObjBundle.getObserverWrapper().onError(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherScreenCaptureInterruptedError.value(), 0, null, null);
                    mStatus = -3;
                    onScreenRecordingError(mStatus, exception);
                });
            }
        } : null;

        mIntermediateVideoSource = new IntermediateVideoSource(configuration, objectsBundle);
    }


    /**
     * Lazily creates the singleton under the class lock; when one already exists the arguments are
     * ignored and the recorder bound to its first configuration is returned.
     */
    public static VeLiveScreenRecorder create(VeLivePusherConfiguration configuration, VeLiveObjectsBundle objectsBundle) {
        synchronized (VeLiveScreenRecorder.class) {
            if (instance == null) {
                instance = new VeLiveScreenRecorder(configuration, objectsBundle);
            }
            return instance;
        }
    }

    /**
     * Releases and clears the singleton under the class lock, so a later create builds a new
     * recorder and AssistantActivity results arriving afterwards are dropped.
     */
    public static void destroy() {
        synchronized (VeLiveScreenRecorder.class) {
            if (instance != null) {
                instance.release();
                instance = null;
            }
        }
    }

    /**
     * Queued on the capture thread; draws the current screen OES texture into the given frame
     * buffer at mWidth by mHeight, and does nothing when the drawer, frame buffer or texture
     * helper is missing when it runs.
     */
    private void copyCurrentFrame(GlRenderDrawer drawer, GlTextureFrameBuffer frameBuffer) {
        mObjBundle.getVCapHandler().post(() -> {
            final SurfaceTextureHelper surfaceTextureHelper = mSurfaceTextureHelper;
            if (drawer != null && frameBuffer != null && surfaceTextureHelper != null) {
                // vertical flip
                final float[] matrix = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f};
                // The matrix above is column-major and maps texture y to 1 - y, e.g. 0.25 becomes
                // 0.75. The default framebuffer is bound again afterwards so later drawing on this
                // thread is not redirected.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFrameBufferId());
                drawer.drawOes(surfaceTextureHelper.getTextureId(), null, matrix, 0, 0, mWidth, mHeight);
                // glFinish waits until drawing completes when GLThreadManager asks for it;
                // otherwise glFlush only submits the commands.
                if (GLThreadManager.isNeedFinish()) {
                    GLES20.glFinish();
                } else {
                    GLES20.glFlush();
                }
                GlUtil.checkNoGLES2Error("copy screen frame failed with background.");
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            }
        });
    }

    /**
     * Does nothing for a null projection or when a display already exists, so a resize must
     * release the display first, as changeCaptureFormat does. The texture's default buffer size is
     * set before creation so the producer renders at mWidth by mHeight.
     */
    private void createVirtualDisplay(MediaProjection mediaProjection) {
        if (mediaProjection == null) {
            return;
        }

        if (mVirtualDisplay == null && SupportMediaProjection) {
            mSurfaceTextureHelper.getSurfaceTexture().setDefaultBufferSize(mWidth, mHeight);
            mVirtualDisplay = mediaProjection.createVirtualDisplay("VeLiveScreenRecorder",
                    mWidth, mHeight, VIRTUAL_DISPLAY_DPI, DISPLAY_FLAGS,
                    new Surface(mSurfaceTextureHelper.getSurfaceTexture()),
                    null, null);
        }
    }

    /**
     * Uses the class given to setForegroundServiceClass, else the built-in ForegroundService;
     * starting and stopping resolve the class the same way.
     */
    private Class<?> getForegroundServiceClass() {
        return mForegroundService != null ? mForegroundService : ForegroundService.class;
    }

    /**
     * A frame is kept when it is at or past the expected time, which then advances one interval;
     * when unset or off by two intervals or more, the expectation resets to half an interval after
     * the frame. With 33 ms: 1000 kept, sets 1016; 1033 kept, sets 1049; 1040 dropped; 1066 kept,
     * sets 1082; a jump to 2000 resets to 2016.
     */
    private boolean keepFrame(long tsMs) {
        /* fps control */
        if (mNextFrameTimeStamp > 0) {
            if (Math.abs(mNextFrameTimeStamp - tsMs) < mFrameInterval  * 2) {
                final boolean result = mNextFrameTimeStamp - tsMs <= 0;
                if (result) {
                    mNextFrameTimeStamp += mFrameInterval;
                }
                return result;
            }
        }
        mNextFrameTimeStamp = tsMs + mFrameInterval/2;
        return true;
    }

    /**
     * Takes a reference on the shared projection with addRef, which stopScreenRecording gives back
     * with decRef. On success the status becomes 1 and the intermediate source stops, so observers
     * then get screen frames only; failures leave -4 or -7 and go through onScreenRecordingError.
     */
    private void startScreenRecording() {
        mMediaProjection = VeLiveMediaProjection.getInstance();
        final MediaProjection mediaProjection = mMediaProjection != null ? mMediaProjection.addRef() : null;
        Exception exception = null;
        if (mediaProjection == null) {
            exception = new AndroidRuntimeException("MediaProjection is null");
            mStatus = -4;
        } else {
            mMediaProjection.registerCallback(mMediaProjectionCallback);

            if (mSurfaceTextureHelper == null) {
                // The helper is kept across restarts until stopScreenRecording disposes it.
                mSurfaceTextureHelper = new SurfaceTextureHelper(mObjBundle.getVCapHandler());
            }

            try {
                createVirtualDisplay(mediaProjection);
                if (mIntermediateVideoSource != null) {
                    mIntermediateVideoSource.stop();
                }

                mSurfaceTextureHelper.startListening(this);
                mStatus = 1;
            } catch (Exception e) {
                exception = e;
                mStatus =  -7;
            }
        }

        if (mStatus == 1) {
            onScreenRecordingStarted();
        } else {
            onScreenRecordingError(mStatus, exception);
        }
    }

    /**
     * Unbinds the connection stored by onScreenIntentResult, if any, then stops the service; a
     * service that is both started and bound stays alive until both are undone.
     */
    private void stopForegroundService() {
        if (mServiceConnection != null) {
            mConfig.getContext().unbindService(mServiceConnection);
            mServiceConnection = null;
        }

        Intent intent = new Intent(mConfig.getContext(), getForegroundServiceClass());
        mConfig.getContext().stopService(intent);
    }

    /**
     * Teardown order: the duplicate-frame task and listening stop first, then the display, the
     * projection reference and the helper. The stopped notice and service shutdown happen only
     * when a helper existed, so repeated calls report once; the status ends at 0 in every case.
     */
    private void stopScreenRecording() {
        if (mSurfaceTextureHelper != null) {
            mObjBundle.getVCapHandler().removeCallbacks(mDupFrameTask);
            mSurfaceTextureHelper.stopListening();
        }

        if (SupportMediaProjection && mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }

        if (mMediaProjection != null) {
            mMediaProjection.unregisterCallback(mMediaProjectionCallback);
            mMediaProjection.decRef();
            mMediaProjection = null;
        }

        final boolean isDisposed = mSurfaceTextureHelper == null;

        if (mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.dispose();
            mSurfaceTextureHelper = null;
        }

        if (!isDisposed) {
            onScreenRecordingStopped();
        }

        mStatus = 0;
    }

    /**
     * Runs on the capture handler. A successful result stores the service connection for later
     * unbinding, hands the intent to VeLiveMediaProjection, clears any earlier failure status and
     * starts recording, then tells each observer the outcome, with a null exception on failure. A
     * non-OK code or null intent, as AssistantActivity sends when the service cannot start or
     * bind, becomes a start error carrying resultCode.
     */
    private void onScreenIntentResult(int resultCode, Intent intent, ServiceConnection serviceConnection) {
        ThreadUtils.invokeAtFrontUninterruptibly(mObjBundle.getVCapHandler(), () -> {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                mServiceConnection = serviceConnection;
                VeLiveMediaProjection.setContextIntent(mConfig.getContext(), intent);
                if (mStatus != 0) {
                    AVLog.iow(TAG, "onScreenIntentResult, mStatus: " + mStatus);
                    mStatus = 0;
                }

                startScreenRecording();

                for (ScreenCaptureObserver observer : mObservers) {
                    if (mStatus == 1) {
                        observer.onVideoCaptureStarted();
                    } else {
                        observer.onVideoCaptureError(mStatus, null);
                    }
                }
            } else {
                mObjBundle.getObserverWrapper().onError(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherScreenCaptureStartError.value(), resultCode, null, null);
            }
        });
    }

    /**
     * Used for start failures and an externally stopped projection; the exception must not be null
     * since its message is read. The foreground service is stopped and each observer gets the code
     * and exception.
     */
    private void onScreenRecordingError(int errorCode, Exception exception) {
        AVLog.ioe(TAG, "onScreenRecordingError: errorCode " + errorCode + ", exception: " + exception.getMessage() + ", stack: " + Log.getStackTraceString(exception));
        stopForegroundService();
        for (ScreenCaptureObserver observer : mObservers) {
            observer.onVideoCaptureError(errorCode, exception);
        }
    }

    /**
     * Reports info code 202 with the screen capture type name; onScreenRecordingStopped reports
     * 203 the same way.
     */
    private void onScreenRecordingStarted() {
        AVLog.iow(TAG, "onScreenRecordingStarted");
        final VeLiveObserverWrapper observerWrapper = mObjBundle.getObserverWrapper();
        if (observerWrapper != null) {
            observerWrapper.onInfo(202, 0,
                    VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureScreen.name());
        }
    }

    private void onScreenRecordingStopped() {
        AVLog.iow(TAG, "onScreenRecordingStopped");
        stopForegroundService();
        final VeLiveObserverWrapper observerWrapper = mObjBundle.getObserverWrapper();
        if (observerWrapper != null) {
            observerWrapper.onInfo(203, 0,
                    VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureScreen.name());
        }
    }

    /**
     * Called only from destroy; marks the recorder released, stops recording and frees the
     * intermediate source.
     */
    private synchronized void release() {
        mStatus = 2;
        stop();
        mIntermediateVideoSource.release();
    }

    /**
     * Calls from other threads are reposted to the capture thread. A duplicate is ignored, and
     * while recording a new observer simply joins the fan-out. Otherwise, unless the intermediate
     * source already runs from an earlier request, it starts that source, whose frames go to every
     * observer at mWidth by mHeight, and launches AssistantActivity to request permission.
     */
    public void addObserver(ScreenCaptureObserver observer) {
        if (!SupportMediaProjection) {
            mObjBundle.getObserverWrapper().onError(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherScreenCaptureNotSupportError.value(), 0, null, null);
            return;
        }

        if (observer == null) {
            throw new AndroidRuntimeException("addObserver while observer is null");
        }

        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(() -> addObserver(observer));
        } else {
            if (mObservers.contains(observer)) {
                return;
            }

            mObservers.add(observer);

            if (mStatus == 1) {
                return;
            }

            if (mIntermediateVideoSource.status() != 1) {
                mIntermediateVideoSource.setFrameListener((buffer, width1, height1, rotation, timestampNs) -> {
                    for (ScreenCaptureObserver observer1 : mObservers) {
                        observer1.onFrame(buffer, mWidth, mHeight, rotation, timestampNs);
                    }
                });

                mIntermediateVideoSource.start(mCaptureConfig.getWidth(), mCaptureConfig.getHeight(), mCaptureConfig.fps);



                final Intent intent = new Intent(mConfig.getContext(), AssistantActivity.class);
                intent.putExtra(INTENT_KEY_FOREGROUND_SERVICE_CLASS, getForegroundServiceClass());
                // FLAG_ACTIVITY_NEW_TASK is required because the configuration context may not be
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mConfig.getContext().startActivity(intent);
            }
        }
    }

    /**
     * Stores the size at once; when a display exists it is released and rebuilt at the new size on
     * the capture thread. The extra addRef and decRef pair keeps the projection referenced while
     * the display is created. fps is unused and the intermediate frame buffer keeps the configured
     * size.
     */
    public synchronized void changeCaptureFormat(int width, int height, int fps) {
        mWidth = width;
        mHeight = height;
        if (mVirtualDisplay == null) {
            return;
        }

        ThreadUtils.invokeAtFrontUninterruptibly(mObjBundle.getVCapHandler(), () -> {
            if (SupportMediaProjection) {
                if (mVirtualDisplay != null) {
                    mVirtualDisplay.release();
                    mVirtualDisplay = null;
                }

                if (mSurfaceTextureHelper != null && mMediaProjection != null) {
                    MediaProjection mediaProjection = mMediaProjection.addRef();
                    if (mediaProjection != null) {
                        createVirtualDisplay(mediaProjection);
                    }
                    mMediaProjection.decRef();
                }
            }
        });
    }

    /**
     * For a ScreenVideoCapturer callback this routes to copyCurrentFrame, which draws the current
     * screen texture into the intermediate buffer, so the intermediate source pushes the last
     * screen image instead of black.
     */
    public void copyLastFrame(VeLiveVideoCapture.VeLiveVideoCaptureBase callback) {
        callback.copyCurrentFrame(mIntermediateVideoSource.mDrawer, mIntermediateVideoSource.mFrameBuffer);
    }

    /**
     * Fallback source that repeatedly pushes the texture of its own RGBA frame buffer, cleared to
     * opaque black at the configured size, at the configured fps. As a static nested class, the
     * mStatus, mObjBundle and mCaptureConfig it uses belong to VeLiveVideoCaptureBase, not to the
     * recorder.
     */
    private static class IntermediateVideoSource extends VeLiveVideoCapture.VeLiveVideoCaptureBase {
        /**
         * Package visible so copyLastFrame can hand them out; created and released only on the
         * capture thread.
         */
        GlRenderDrawer mDrawer;
        GlTextureFrameBuffer mFrameBuffer;

        /**
         * Field initializers run after the super constructor, so the inherited objects bundle must
         * already be set there.
         */
        private Handler mVideoCaptureThreadHandler = mObjBundle.getVCapHandler();
        private final EventHandler mEventHandler;
        private OnFrameAvailableListener mOnFrameAvailableListener;

        /**
         * Self-rescheduling timer on the capture looper that pushes one frame per interval while
         * the source status is 1, with timestamps on a fixed grid starting at mFirstMsgTime.
         */
        private class EventHandler extends Handler {
            private final static int MSG_PUSH_STATIC_IMAGE = 871;
            private long mFirstMsgTime = 0, mMsgCount = 0;
            private final double mIntervalMs;
            private EventHandler(Looper looper, double intervalMs) {
                super(looper);
                this.mIntervalMs = intervalMs;
            }

            @Override
            public void handleMessage(Message msg) {
                if (MSG_PUSH_STATIC_IMAGE == msg.what) {
                    // Dropping pending copies keeps a single timer chain even if start queued an
                    // extra message.
                    mEventHandler.removeMessages(MSG_PUSH_STATIC_IMAGE);
                    if (mStatus == 1) {
                        long taskTimeMs = TimeUtils.currentTimeMs();
                        // Grid time for this message: with 33.33 ms intervals from start T,
                        // message 3 gets T + 100. A zero result on the first run, or drift over 3
                        // s from the wall clock, restarts the grid at now.
                        long ptsMs = (long) (mFirstMsgTime + mMsgCount * mIntervalMs);
                        if (ptsMs == 0 || Math.abs(ptsMs-taskTimeMs) > 3000) {
                            mFirstMsgTime = taskTimeMs;
                            mMsgCount = 0;
                            ptsMs = mFirstMsgTime;
                        }

                        pushFrame(ptsMs * 1000);

                        Message msgx = mEventHandler.obtainMessage(MSG_PUSH_STATIC_IMAGE);
                        ++mMsgCount;
                        // Delay to the next grid point from when this task began: started at T +
                        // 34 for message 1, message 2 is due at T + 66.67, giving 32. Under 5 ms,
                        // including negative when behind, the message is sent at once to catch up.
                        long nextDelay = (long) (mFirstMsgTime + mMsgCount * mIntervalMs - taskTimeMs);
                        if (nextDelay < 5) {
                            mEventHandler.sendMessage(msgx);
                        } else {
                            mEventHandler.sendMessageDelayed(msgx, nextDelay);
                        }
                    }
                }
            }
        }

        /**
         * Creates the GL objects through the capture handler and fixes the push interval from the
         * configured fps, 30 when unset, e.g. 25 fps gives 40 ms.
         */
        public IntermediateVideoSource(VeLivePusherConfiguration configuration, VeLiveObjectsBundle objectsBundle) {
            super(configuration, objectsBundle);

            ThreadUtils.invokeAtFrontUninterruptibly(mVideoCaptureThreadHandler, () -> initFrameBuffer());

            int fps = mCaptureConfig.fps > 0 ? mCaptureConfig.fps : 30;
            mEventHandler = new EventHandler(mVideoCaptureThreadHandler.getLooper(), (1000d / fps));
        }

        /**
         * Fills the texture with opaque black through its frame buffer and waits with glFinish so
         * the colour is in place before any push; bindings are reset to 0 afterwards.
         */
        private void clearFrameBufferTexture() {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer.getFrameBufferId());
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameBuffer.getTextureId());
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GLES20.glFinish();
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GlUtil.checkNoGLES2Error("clearFrameBufferTexture");
        }

        /**
         * Reposts itself when called off the capture thread; objects already present are kept, so
         * a second call changes nothing.
         */
        private void initFrameBuffer() {
            if (mVideoCaptureThreadHandler.getLooper().getThread() != Thread.currentThread()) {
                mVideoCaptureThreadHandler.post(()->initFrameBuffer());
            } else {
                if (mFrameBuffer == null) {
                    mFrameBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
                    mFrameBuffer.setSize(mCaptureConfig.getWidth(), mCaptureConfig.getHeight());
                    clearFrameBufferTexture();
                }

                if (mDrawer == null) {
                    mDrawer = new GlRenderDrawer();
                }
            }
        }

        /**
         * Reposts itself off the capture thread like initFrameBuffer, so a release followed by an
         * init runs in that order.
         */
        private void releaseFrameBuffer() {
            if (mVideoCaptureThreadHandler.getLooper().getThread() != Thread.currentThread()) {
                mVideoCaptureThreadHandler.post(() -> releaseFrameBuffer());
            } else {
                if (mFrameBuffer != null) {
                    mFrameBuffer.release();
                    mFrameBuffer = null;
                }

                if (mDrawer != null) {
                    mDrawer.release();
                    mDrawer = null;
                }
            }
        }

        @Override
        protected void copyCurrentFrame(GlRenderDrawer drawer, GlTextureFrameBuffer frameBuffer) {

        }

        /**
         * Forwards each frame to the listener set through setFrameListener, if any, and always
         * returns 0.
         */
        @Override
        protected int onFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampNs) {
            if (mOnFrameAvailableListener != null) {
                mOnFrameAvailableListener.onFrameAvailable(buffer, width, height,rotation, timestampNs);
            }
            return 0;
        }

        /**
         * Reads the frame buffer once into a local so the null check and the use see the same
         * object; the texture goes out with rotation 0, mirroring from isMirrorEnabled and the
         * grid time in microseconds.
         */
        private void pushFrame(long timestampUs) {
            final GlTextureFrameBuffer frameBuffer = mFrameBuffer;
            if (frameBuffer == null) {
                return;
            }
            pushTextureFrame(frameBuffer.getTextureId(), false,
                    frameBuffer.getWidth(), frameBuffer.getHeight(),
                    0, isMirrorEnabled(), false, null,
                    timestampUs, TimeUtils.currentTimeMs());
        }


        /**
         * Width, height and fps are ignored because the interval was fixed in the constructor. A
         * repeat start while running does nothing; otherwise one immediate message starts the
         * timer chain.
         */
        @Override
        public void start(int width, int height, int fps) {
            if (mStatus == 1) {
                return;
            }

            mStatus = 1;

            mEventHandler.removeMessages(EventHandler.MSG_PUSH_STATIC_IMAGE);
            mEventHandler.sendEmptyMessage(EventHandler.MSG_PUSH_STATIC_IMAGE);
        }

        /**
         * Status 2 stops handleMessage from pushing or rescheduling, and the pending timer
         * messages are removed.
         */
        @Override
        public void stop() {
            if (mStatus == 0 || mStatus == 2) {
                return;
            }

            mStatus = 2;
            mEventHandler.removeMessages(EventHandler.MSG_PUSH_STATIC_IMAGE);
        }

        @Override
        public void release() {
            // The timer stops before the GL objects are freed.
            stop();
            releaseFrameBuffer();
            super.release();
        }

        public interface OnFrameAvailableListener {
            void onFrameAvailable(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampUs);
        }

        public void setFrameListener(OnFrameAvailableListener listener) {
            mOnFrameAvailableListener = listener;
        }
    }

    /**
     * True only between a successful start and the next stop or failure.
     */
    public boolean isRecording() {
        return mStatus == 1;
    }

    /**
     * Each screen frame reschedules mDupFrameTask. Frames refused by keepFrame go back to the
     * helper at once; kept ones are wrapped as a mWidth by mHeight texture buffer, given to every
     * observer with rotation 0, and released after the last observer returns.
     */
    @Override
    public void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix, long timestampNs) {
        mObjBundle.getVCapHandler().removeCallbacks(mDupFrameTask);
        mObjBundle.getVCapHandler().postDelayed(mDupFrameTask, mFrameInterval);
        // e.g. 1_500_000_000 ns becomes 1500 ms for pacing and 1_500_000 us for the observers.
        if (!keepFrame(timestampNs / 1_000_000)) {
            mSurfaceTextureHelper.returnTextureFrame(true);
            return;
        }
        VideoFrame.Buffer buffer = mSurfaceTextureHelper.createTextureBuffer(mWidth, mHeight, RendererCommon.convertMatrixToAndroidGraphicsMatrix(transformMatrix));
        for (ScreenCaptureObserver observer : mObservers) {
            observer.onFrame(buffer, mWidth, mHeight, 0, timestampNs / 1000);
        }
        buffer.release();
    }

    /**
     * Runs on the capture thread and ignores unknown observers. When the last observer leaves,
     * recording and the intermediate source stop before it is removed; the removed observer then
     * gets onVideoCaptureStopped.
     */
    public void removeObserver(ScreenCaptureObserver observer) {
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(() -> removeObserver(observer));
        } else {
            if (!mObservers.contains(observer)) {
                return;
            }

            if (mObservers.size() == 1 && mObservers.get(0) == observer) {
                stopScreenRecording();

                if (mIntermediateVideoSource != null && mIntermediateVideoSource.status() == 1) {
                    mIntermediateVideoSource.stop();
                }

            }
            mObservers.remove(observer);
            observer.onVideoCaptureStopped();
        }
    }


    /**
     * On the capture thread both run directly; elsewhere each posts itself and posts run in order,
     * so the old buffer is freed before a new black one is made at the configured size.
     */
    public void resetInterMediateVideoSource(){
        mIntermediateVideoSource.releaseFrameBuffer();
        mIntermediateVideoSource.initFrameBuffer();
    }

    /**
     * Takes effect for the next AssistantActivity launch, since the class travels in its intent,
     * and stopForegroundService resolves it again.
     */
    public void setForegroundServiceClass(Class<?> clazz) {
        mForegroundService = clazz;
    }

    /**
     * Also called by release; the unlocked null check is a shortcut, and the check repeats on the
     * capture thread where stopScreenRecording runs.
     */
    public void stop() {
        if (mSurfaceTextureHelper == null) {
            return;
        }
        ThreadUtils.invokeAtFrontUninterruptibly(mObjBundle.getVCapHandler(), () -> {
            if (mSurfaceTextureHelper != null) {
                stopScreenRecording();
            }
        });
    }

    /**
     * Asks the system for screen capture permission and, on Android O and later, starts and binds
     * the foreground service before passing the result to the recorder singleton.
     */
    public static class AssistantActivity extends Activity {
        private final static String TAG = "AssistantActivity";

        public final static int REQUEST_CODE_FROM_PROJECTION_SERVICE = 110;
        private ServiceConnection mServiceConnection;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (!SupportMediaProjection) {
                finish();
                return;
            }

            MediaProjectionManager projectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (projectionManager != null) {
                Intent screenIntent = projectionManager.createScreenCaptureIntent();
                try {
                    startActivityForResult(screenIntent, REQUEST_CODE_FROM_PROJECTION_SERVICE);
                } catch (Throwable e) {
                    AVLog.ioe(TAG, "request screen intent failed.");
                    finish();
                }
            }
        }

        /**
         * Reads the singleton under the same lock as create and destroy, so a result arriving
         * after destroy is dropped; the activity finishes either way.
         */
        private void notifyScreenIntentResult(int resultCode, Intent intent, ServiceConnection serviceConnection) {
            synchronized (VeLiveScreenRecorder.class) {
                if (VeLiveScreenRecorder.instance != null) {
                    VeLiveScreenRecorder.instance.onScreenIntentResult(resultCode, intent, serviceConnection);
                }
            }
            finish();
        }

        /**
         * On O and later the service class passed by addObserver is started and bound, and the
         * result goes out only once it connects; if starting throws or binding fails, the
         * VeLivePusherError code is sent with a null intent. Denied or empty results are forwarded
         * as they are.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, final Intent data) {
            if (data != null && resultCode == RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final Class<?> foregroundServiceClazz = (Class<?>) getIntent().getSerializableExtra(INTENT_KEY_FOREGROUND_SERVICE_CLASS);
                    Intent serviceIntent = new Intent(this, foregroundServiceClazz);
                    try {
                        startForegroundService(serviceIntent);
                    } catch (Exception e) {
                        AVLog.ioe(TAG, "startForegroundService failed, e:" + e);
                        notifyScreenIntentResult(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherError.value(), null, null);
                        return;
                    }

                    // The connection is kept in a field so the callback can hand the same object
                    // to the recorder, which later unbinds it in stopForegroundService.
                    if (!getApplicationContext().bindService(serviceIntent, mServiceConnection = new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            AVLog.iow(TAG, "onServiceConnected.");
                            notifyScreenIntentResult(resultCode, data, mServiceConnection);
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            AVLog.iow(TAG, "onServiceDisconnected.");
                        }
                    }, BIND_AUTO_CREATE)) {
                        AVLog.ioe(TAG, "bindService failed.");
                        stopService(serviceIntent);
                        notifyScreenIntentResult(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherError.value(), null, null);
                    }
                } else {
                    notifyScreenIntentResult(resultCode, data, null);
                }
            } else {
                AVLog.ioe(TAG, "onActivityResult resultCode:" + resultCode);
                notifyScreenIntentResult(resultCode, data, null);
            }
        }
    }

    /**
     * Keeps a foreground notification up while screen capture runs; binding returns a Binder that
     * exposes the service.
     */
    public static class ForegroundService extends Service {
        private final static String TAG = "ForegroundService";
        private final static String NOTIFICATION_ID = "ScreenRecord_NotificationId";
        private final static String NOTIFICATION_NAME = "ScreenRecord_NotificationName";
        private final Binder mBinder = new Binder();

        public class Binder extends android.os.Binder {
            public ForegroundService getService() {
                return ForegroundService.this;
            }
        }

        /**
         * On O and later a notification channel is required, so a low-importance one is created
         * and the notification is marked ongoing.
         */
        private Notification getNotification() {
            Notification.Builder builder = new Notification.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_ID, NOTIFICATION_NAME, NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(NOTIFICATION_ID).setOngoing(true);
            }
            return builder.build();
        }


        @Override
        public IBinder onBind(Intent intent) {
            return mBinder;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            AVLog.ioi(TAG, "onCreate.");
            // From Android Q the media projection foreground service type is declared with
            // startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(61680, getNotification(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else {
                startForeground(61680, getNotification());
            }
        }

        @Override
        public void onDestroy() {
            AVLog.ioi(TAG, "onDestroy.");
            // Removes the notification together with the foreground state.
            stopForeground(true);
            super.onDestroy();
        }
    }

    /**
     * Adds a frame callback with the timestamp in microseconds.
     */
    public interface ScreenCaptureObserver extends VideoCapturer.VideoCapturerObserver {
        int onFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampUs);
    }

    /**
     * Makes screen capture a VeLiveVideoCaptureBase: start and stop join and leave the recorder as
     * an observer, lifecycle callbacks go to the bundle's VeLiveVideoCapture, and frames enter the
     * base pipeline.
     */
    static class ScreenVideoCapturer extends VeLiveVideoCapture.VeLiveVideoCaptureBase implements ScreenCaptureObserver {

        private boolean mFirstFrame = true;
        ScreenVideoCapturer(VeLivePusherConfiguration configuration, VeLiveObjectsBundle objectsBundle) {
            super(configuration, objectsBundle);
            // Starts at 0 so the first start is not skipped.
            mStatus = 0;
        }

        @Override
        public void onVideoCaptureStarted() {
            VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
            if (videoCapture != null) {
                videoCapture.onVideoCaptureStarted();
            }
        }

        @Override
        public void onVideoCaptureInfo(int what, int extra, int extra2, String extra3) {

        }

        @Override
        public void onVideoCaptureError(int errorCode, Exception exception) {
            VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
            if (videoCapture != null) {
                videoCapture.onVideoCaptureError(errorCode, exception);
            }
        }

        @Override
        public void onVideoCaptureStopped() {
            VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
            if (videoCapture != null) {
                // Marks screen capture as the stopping device before notifying.
                videoCapture.mOnStoppingDevice = VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureScreen;
                videoCapture.onVideoCaptureStopped();
            }
        }


        /**
         * Posted to the capture thread, where addObserver then runs directly; a repeat start while
         * status is 1 is ignored.
         */
        @Override
        public void start(int width, int height, int fps) {
            mObjBundle.getVCapHandler().post(() -> {
                if (mStatus == 1) {
                    return;
                }

                mStatus = 1;

                VeLiveScreenRecorder screenRecorder = mObjBundle.getScreenRecorder();
                screenRecorder.addObserver(this);

            });
        }

        /**
         * Ignored when idle or already stopped; leaving the recorder's observers leads to
         * onVideoCaptureStopped on this object.
         */
        @Override
        public void stop() {
            mObjBundle.getVCapHandler().post(() -> {
                if (mStatus == 0 || mStatus == 2) {
                    return;
                }

                mStatus = 2;


                VeLiveScreenRecorder screenRecorder = mObjBundle.getScreenRecorder();
                screenRecorder.removeObserver(this);

            });
        }

        @Override
        public void release() {
            stop();
            super.release();
        }

        /**
         * Delegates to the recorder, which draws the current screen texture into the given frame
         * buffer.
         */
        @Override
        protected void copyCurrentFrame(GlRenderDrawer drawer, GlTextureFrameBuffer frameBuffer) {
            VeLiveScreenRecorder screenRecorder = mObjBundle.getScreenRecorder();
            if (screenRecorder != null) {
                screenRecorder.copyCurrentFrame(drawer, frameBuffer);
            }
        }

        /**
         * Frames arriving while not started return -1. The first frame is reported once with wall
         * clock time, each one is counted when rate statistics exist, and the timestamp goes
         * through getUnifiedPtsUs before the base pipeline.
         */
        @Override
        public int onFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampUs) {
            if (mStatus != 1) {
                return -1;
            }

            if (mFirstFrame) {
                mObjBundle.getObserverWrapper().onFirstFrame(true, VeLivePusherDef.VeLiveFirstFrameType.VeLiveFirstCaptureFrame, System.currentTimeMillis());
                mFirstFrame = false;
            }

            if (mRealRateStatics != null) {
                mRealRateStatics.add();
            }

            return super.onFrame(buffer, width, height, rotation, getUnifiedPtsUs(timestampUs));
        }
    }
}
