/*
 * Plays a media URL with video through a TTVideoEngineWrapper, and falls back to the
 * VeLiveMusicPlayer behaviour of the superclass whenever audioOnly() holds, that is, when there is
 * no video stream or no usable engine. prepare() builds and configures the engine on mHandler. The
 * engine callbacks post back to mHandler, and onPrepared then builds the video consumer (a GL
 * thread, a SurfaceTextureHelper and a Surface given to the engine) and the native audio sink
 * before it starts playback. Decoded textures reach onTextureFrameAvailable and go to the frame
 * listener and the optional render view, while readAudioFrame pulls PCM from the native sink.
 * Control calls are posted to mHandler, and release() waits for its teardown on that handler.
 */
package com.ss.avframework.live.player;

import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;

import com.ss.avframework.buffer.SurfaceTextureHelper;
import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLiveVideoFrame;
import com.ss.avframework.live.render.VeLiveRenderView;
import com.ss.avframework.live.utils.CommonStatus;
import com.ss.avframework.opengl.RendererCommon;
import com.ss.avframework.player.TTPlayerHelper;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.SafeHandlerThread;
import com.ss.avframework.utils.SafeHandlerThreadPoolExecutor;
import com.ss.avframework.utils.ThreadUtils;

class VeLiveAVPlayer extends VeLiveMusicPlayer implements SurfaceTextureHelper.OnTextureFrameAvailableListener {
    private static final String TAG = "VeLiveAVPlayer";

    /**
     * Native audio sink that the engine is pointed at. It is built only for a non-system engine
     * and is read back in readAudioFrame.
     */
    private TTPlayerHelper.NativeAudioSink mNativeAudioReceiver;
    private TTVideoEngineWrapper mVideoEngine;
    private TTVideoEngineWrapper.EngineCallback mEngineCallback;
    private SurfaceTextureHelper mSurfaceTextureHelper;
    /**
     * GL thread borrowed from SafeHandlerThreadPoolExecutor and handed back through unlockThread
     * in destroyVideoConsumer. The SurfaceTextureHelper is built on it and given its handler.
     */
    private SafeHandlerThread mGLThread;
    private Surface mSurface;
    /**
     * Video size set by onPrepared. If it is zero or negative, no video consumer is built and
     * every texture frame is handed back unused.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private VeLiveRenderView mRenderView;

    VeLiveAVPlayer(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        super(config, objBundle);
    }

    @Override
    protected boolean audioOnly() {
        // The video path is used only when the stream has video and the engine wrapper reports
        // that it is available. Otherwise most overrides defer to the superclass.
        return !mHasVideoStream || !TTVideoEngineWrapper.Available();
    }

    @Override
    protected void createAudioConsumer() {
        // The sink is installed only on the video path with a non-system engine, and only once.
        // super.createAudioConsumer() runs in every case afterwards.
        if (!audioOnly()) {
            if (mVideoEngine != null && !mVideoEngine.isSystemPlayer()) {
                if (mNativeAudioReceiver == null) {
                    mNativeAudioReceiver = TTPlayerHelper.createAudioPlayer(mSampleRate, mChannel);

                    if (mNativeAudioReceiver != null) {
                        // Passes the sink's native object address to the engine as its audio
                        // processor, then selects the dummy voice option. If the sink could not be
                        // created, neither option is set.
                        mVideoEngine.setLongOption(
                                TTVideoEngineWrapper.ConstInts.PLAYER_OPTION_AUDIO_PROCESSOR_ADDR.value(),
                                mNativeAudioReceiver.getNativeObject());
                        mVideoEngine.setIntOption(
                                TTVideoEngineWrapper.ConstInts.PLAYER_OPTION_SET_VOICE.value(),
                                TTVideoEngineWrapper.ConstInts.VOICE_DUMMY.value());
                    }
                }
            }
        }

        super.createAudioConsumer();
    }

    @Override
    protected void destroyAudioConsumer() {
        // Superclass teardown runs first. The sink is then cleared so that a later
        // createAudioConsumer can build a new one.
        super.destroyAudioConsumer();

        if (mNativeAudioReceiver != null) {
            mNativeAudioReceiver.release();
            mNativeAudioReceiver = null;
        }
    }

    private void createVideoConsumer() {
        // Without a positive size from onPrepared nothing is built, and the engine gets no
        // surface.
        if (mVideoWidth <= 0 || mVideoHeight <= 0)
            return;

        mMediaInfo.setInt("video_width", mVideoWidth);
        mMediaInfo.setInt("video_height", mVideoHeight);

        if (mGLThread == null) {
            // The name includes hashCode() so that each player's GL thread can be told apart.
            mGLThread = SafeHandlerThreadPoolExecutor.lockGLThread("VeLiveAVP@" + hashCode());
            mGLThread.start();
        }

        if (mSurfaceTextureHelper == null) {
            // The helper is constructed on the GL thread itself, and this call blocks until it
            // returns. This player is then registered to receive its texture frames.
            mSurfaceTextureHelper = ThreadUtils.invokeAtFrontUninterruptibly(mGLThread.getHandler(), () -> new SurfaceTextureHelper(mGLThread.getHandler()));
            mSurfaceTextureHelper.startListening(this);
        }

        // Wraps the helper's SurfaceTexture and becomes the engine's render target. It needs
        // mVideoEngine to be non-null, which holds when onPrepared calls this after prepare() has
        // built the engine.
        if (mSurface == null) {
            mSurface = new Surface(mSurfaceTextureHelper.getSurfaceTexture());
            mVideoEngine.setSurface(mSurface);
        }
    }

    private void destroyVideoConsumer() {
        // Listening stops first, so no new frames reach onTextureFrameAvailable while the objects
        // below are torn down.
        if (mSurfaceTextureHelper != null)
            mSurfaceTextureHelper.stopListening();

        // Wait until the GL thread has drained its pending work
        if (mGLThread != null && mGLThread.isAlive()) {
            // The call blocks until the empty task runs, so a frame callback already running on
            // the GL thread finishes before the surface and helper are freed.
            ThreadUtils.invokeAtFrontUninterruptibly(mGLThread.getHandler(), () -> {

            });
        }

        // The Surface is released before the helper that owns its SurfaceTexture is disposed. The
        // GL thread is handed back only after the helper is gone.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        if (mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.dispose();
            mSurfaceTextureHelper = null;
        }

        if (mGLThread != null) {
            SafeHandlerThreadPoolExecutor.unlockThread(mGLThread);
            mGLThread = null;
        }

        // The render view is dropped here too, so setRenderView must be called again before frames
        // are drawn after a new prepare.
        if (mRenderView != null) {
            mRenderView.release();
            mRenderView = null;
        }
    }

    @Override
    public void enableAutoEq(float loudness, float peak) {
        // Auto EQ applies only on the audio-only path. With video, the call does nothing.
        if (audioOnly())
            super.enableAutoEq(loudness, peak);
    }

    @Override
    public void enableMixer(boolean enable) {
        super.enableMixer(enable);
    }

    @Override
    protected Bundle fillInfo() {
        Bundle bundle = super.fillInfo();

        // The video size keys are added only on the video path, on top of what the superclass
        // fills in.
        if (audioOnly())
            return bundle;

        bundle.putInt("video_width", mVideoWidth);
        bundle.putInt("video_height", mVideoHeight);

        return bundle;
    }

    @Override
    public long getDuration() {
        if (audioOnly())
            return super.getDuration();

        // On the video path this returns the engine's current playback time, not a total length.
        // It returns 0 before the posted prepare task has built the engine.
        if (mVideoEngine != null)
            return mVideoEngine.getCurrentPlaybackTime();

        return 0;
    }

    @Override
    protected boolean isValid() {
        if (audioOnly())
            return super.isValid();

        // Valid means the player is neither errored nor ended, and an engine exists that reports
        // itself valid. Callbacks and posted commands check this before they act.
        return !(mStatus.isErrorStatus() || mStatus == CommonStatus.STATUS_ENDED)
                && mVideoEngine != null && mVideoEngine.isValid();
    }

    @Override
    protected void onPrepared(int videoWidth, int videoHeight) {
        if (audioOnly()) {
            // The audio-only path passes the superclass a size of 0 by 0, whatever size the engine
            // reported.
            super.onPrepared(0, 0);
            return;
        }

        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        mProgressMs = 0;

        // Consumers are built before start(), so the engine already has its Surface and audio sink
        // when playback begins.
        createVideoConsumer();
        createAudioConsumer();

        mVideoEngine.start();

        mHandler.start();
    }

    @Override
    public void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix, long timestamp) {
        // Every early exit hands the texture back to the helper. A frame is passed on only when
        // the texture id and the size are positive and the player is valid.
        if (oesTextureId < 1 || mVideoWidth < 1 || mVideoHeight < 1) {
            mSurfaceTextureHelper.returnTextureFrame(true);
            return;
        }

        if (!isValid()) {
            mSurfaceTextureHelper.returnTextureFrame(true);
            return;
        }

        final Matrix matrix = RendererCommon.convertMatrixToAndroidGraphicsMatrix(transformMatrix);

        // The timestamp is divided by 1000 before the frame is built with the converted matrix.
        // For example, 33,000,000 becomes 33,000.
        final VeLiveVideoFrame frame = new VeLiveVideoFrame(mVideoWidth, mVideoHeight, timestamp / 1000, oesTextureId,
                true, matrix);

        // The texture goes back to the helper through this callback when the frame is released at
        // the end of this method.
        frame.setReleaseCallback(() -> mSurfaceTextureHelper.returnTextureFrame());

        if (mFrameListener != null)
            mFrameListener.onVideoFrame(frame);

        if (mRenderView != null) {
            // The render view gets a converted frame of its own, which is released right after
            // onFrame. It is separate from the frame given to the listener.
            final VideoFrame tmp = frame.toAVFVideoFrame(mObjBundle, null, false, 0);
            mRenderView.onFrame(tmp);
            tmp.release();
        }

        frame.release();
    }

    /**
     * Each event is logged where it arrives. Any state change is posted to mHandler, so mStatus
     * and the listener are touched on the same handler that runs the player's commands.
     */
    private class EngineCallback extends TTVideoEngineWrapper.EngineCallback {
        private EngineCallback(TTVideoEngineWrapper ttVideoEngine) {
            super(ttVideoEngine);
        }

        @Override
        public void onError(int error, String s) {
            AVLog.iod(TAG, "VeLiveAVPlayer(" + this + ") error: " + error + ", msg: " + s);

            mHandler.post(() -> {
                // The error code is made negative before it is mapped to an error status. For
                // example, 5 and -5 both become -5.
                mStatus = CommonStatus.GetErrorStatus(-Math.abs(error));

                if (mStatusListener != null)
                    mStatusListener.onError(error, s);
            });
        }

        @Override
        public void onPrepared(int videoWidth, int videoHeight) {
            AVLog.iod(TAG, "VeLiveAVPlayer(" + this + ") prepared at " + mUrl);

            mHandler.post(() -> {
                // A prepared event that arrives after release or after an error is dropped.
                if (!isValid())
                    return;

                mStatus = CommonStatus.STATUS_INIT;

                VeLiveAVPlayer.this.onPrepared(videoWidth, videoHeight);
            });
        }

        @Override
        public void onComplete() {
            AVLog.iod(TAG, "VeLiveAVPlayer(" + this + ") completed");

            mHandler.post(() -> {
                // Completion is reported to the listener as onStop, and only while the player is
                // valid. mStatus is not changed here.
                if (!isValid())
                    return;

                if (mStatusListener != null)
                    mStatusListener.onStop();
            });
        }

        @Override
        public void onPause() {
            AVLog.iod(TAG, "VeLiveAVPlayer(" + this + ") paused");
        }

        @Override
        public void onStarted() {
            AVLog.iod(TAG, "VeLiveAVPlayer(" + this + ") started");

            mHandler.post(() -> {
                if (!isValid())
                    return;

                // onPause leaves mStatus at STATUS_STARTED, so a started event after resume does
                // not notify the listener a second time.
                if (mStatus != CommonStatus.STATUS_STARTED) {
                    mStatus = CommonStatus.STATUS_STARTED;

                    if (mStatusListener != null)
                        mStatusListener.onStart(fillInfo());
                }
            });
        }

        @Override
        public void onStop() {
            AVLog.iod(TAG, "VeLiveAVPlayer(" + this + ") stopped");

            mHandler.post(() -> {
                // An error or ended status is kept; any other status becomes STATUS_STOPPED. The
                // listener is told in both cases, without the isValid check that the other events
                // use.
                if (!(mStatus.isErrorStatus() || mStatus == CommonStatus.STATUS_ENDED))
                    mStatus = CommonStatus.STATUS_STOPPED;

                if (mStatusListener != null)
                    mStatusListener.onStop();
            });
        }
    }

    @Override
    protected boolean readAudioFrame(double nowUs) {
        if (audioOnly())
            return super.readAudioFrame(nowUs);

        // On the video path this returns true whenever a sink exists, even when no frame was
        // consumed. It returns false only when there is no sink.
        if (mNativeAudioReceiver != null) {
            mReadBuffer.clear();

            int count = mNativeAudioReceiver.readAudioBuffer(mReadBuffer, mSampleRate, mChannel, mSamplesPerChannel);

            // A short read is skipped, so only full frames of mSamplesPerChannel samples reach
            // consumeAudioFrame.
            if (count == mSamplesPerChannel) {
                consumeAudioFrame(mReadBuffer, mSamplesPerChannel, mSampleRate, mChannel, (long) nowUs);
            }

            return true;
        }

        return false;
    }

    @Override
    public void pause() {
        if (audioOnly()) {
            super.pause();
            return;
        }

        // Runs after commands already queued on mHandler, and is dropped once the player is
        // invalid.
        mHandler.post(() -> {
            if (!isValid())
                return;

            mVideoEngine.pause();
        });
    }

    @Override
    public int prepare(String url) {
        // The superclass prepare runs on both paths. On the video path its result is ignored and 0
        // is returned, because the engine is built later on mHandler.
        int result = super.prepare(url);

        if (audioOnly())
            return result;

        giveUp();

        mHandler.post(() -> {
            // A new engine and callback are created on every prepare. Failures show up later
            // through EngineCallback.onError, not as a return value.
            mVideoEngine = new TTVideoEngineWrapper(mConfig.getContext(),
                    TTVideoEngineWrapper.ConstInts.PLAYER_TYPE_OWN.value());
            mEngineCallback = new EngineCallback(mVideoEngine);

            mVideoEngine.setVideoEngineCallback(mEngineCallback);
            mVideoEngine.setDirectURL(url);
            mVideoEngine.setIntOption(
                    TTVideoEngineWrapper.ConstInts.PLAYER_OPTION_ALWAYS_DO_AV_SYNC.value(), 1);
            mVideoEngine.setIntOption(
                    TTVideoEngineWrapper.ConstInts.PLAYER_OPTION_GET_MASTER_CLOCK_BY_PTS.value(), 1);
            mVideoEngine.setIntOption(
                    TTVideoEngineWrapper.ConstInts.PLAYER_OPTION_ENABEL_HARDWARE_DECODE.value(), 1);
            mVideoEngine.setIntOption(
                    TTVideoEngineWrapper.ConstInts.PLAYER_OPTION_SET_MEDIA_CODEC_AUDIO.value(), 1);
            mVideoEngine.setIntOption(
                    TTVideoEngineWrapper.ConstInts.PLAYER_OPTION_DUMMY_AUDIO_SLEEP.value(), 0);
            // All options are set before prepare(), so the engine opens the URL with them.
            mVideoEngine.prepare();
        });

        return 0;
    }

    @Override
    public void release() {
        // The guard makes release run only once. Setting STATUS_ENDED also makes isValid false on
        // the video path, so queued commands and callbacks turn into no-ops.
        if (mStatus == CommonStatus.STATUS_ENDED)
            return;
        mStatus = CommonStatus.STATUS_ENDED;

        stop();

        // The engine and both consumers are torn down on mHandler, and this call waits for that to
        // finish before super.release().
        ThreadUtils.invokeAtFrontUninterruptibly(mHandler, () -> {
            if (mVideoEngine != null) {
                mVideoEngine.release();
                mVideoEngine = null;
            }

            destroyVideoConsumer();
            destroyAudioConsumer();
        });

        super.release();
    }

    @Override
    public void resume() {
        if (audioOnly()) {
            super.resume();
            return;
        }

        mHandler.post(() -> {
            if (!isValid())
                return;

            mVideoEngine.play();
        });
    }

    @Override
    public int seek(final long progressMs) {
        if (audioOnly())
            return super.seek(progressMs);

        mHandler.post(() -> {
            if (!isValid())
                return;

            // The position is cast to int for the engine. mProgressMs changes only when the seek
            // completes with finished true; for example, seek(90000) keeps the old progress until
            // then.
            mVideoEngine.seekTo((int) progressMs, new TTVideoEngineWrapper.SeekCompleteCallback() {
                @Override
                public void onCompletion(boolean finished) {
                    AVLog.iod(TAG, "seekTo onCompletion: " + finished);
                    if (finished)
                        mProgressMs = progressMs;
                }
            });
        });

        return 0;
    }

    @Override
    public void setListener(VeLivePusherDef.VeLiveMediaPlayerListener listener) {
        super.setListener(listener);
    }

    @Override
    public void setRenderView(View view) {
        if (audioOnly())
            return;

        mHandler.post(() -> {
            if (!isValid())
                return;

            // Any previous view is released before the new one replaces it. The call does nothing
            // on the audio-only path.
            if (mRenderView != null)
                mRenderView.release();
            mRenderView = new VeLiveRenderView(view, true, null);
        });
    }

    @Override
    public int start() {
        if (audioOnly())
            return super.start();

        mHandler.post(() -> {
            if (!isValid())
                return;

            // start() and resume() both call play(). start() returns 0 without waiting for the
            // engine.
            mVideoEngine.play();
        });

        return 0;
    }

    @Override
    public int stop() {
        if (audioOnly())
            return super.stop();

        // mHandler.stop() is called before the teardown is posted. The posted task closes the sink
        // first and then stops the engine.
        mHandler.stop();

        mHandler.post(() -> {
            if (mNativeAudioReceiver != null)
                mNativeAudioReceiver.closeAudio(true);

            if (mVideoEngine != null)
                mVideoEngine.stop();
        });

        return 0;
    }
}
