/*
 * Wraps each video source that feeds the mixer as a stream with an id and a layout record, and
 * gives the mixer one way to get the track, push frames and release it. CreateVideoStream picks
 * the variant by id: 1 holds an existing track weakly, 2 builds a track fed by the screen
 * recorder, and any other id builds a track fed by frames the caller pushes. Construction runs
 * through the bundle's work handler, and both release methods that own resources move themselves
 * onto that handler's thread before tearing down. The external variant shares its capturer and
 * track under a lock between the pushing thread and the work thread.
 */
package com.ss.avframework.live.mixer;

import android.util.AndroidRuntimeException;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.capture.video.VideoCapturer;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLiveVideoFrame;
import com.ss.avframework.live.capture.video.VeLiveScreenRecorder;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.utils.ThreadUtils;
import com.ss.avframework.utils.TimeUtils;

import java.lang.ref.WeakReference;

/**
 * Base for one mixer input; subclasses supply the track, decide whether external frames are
 * accepted, and define how teardown happens.
 */
abstract class VeLiveMixVideoStream {
    /**
     * Turns frames pushed from outside into capturer frames; start and stop do nothing because
     * frames arrive only through onFrame(VeLiveVideoFrame), and status always reports 0.
     */
    private static class ExternalVideoCapturer extends VideoCapturer {

        ExternalVideoCapturer(VeLiveObjectsBundle objBundle) {
            mObjBundle = objBundle;
        }

        void onFrame(VeLiveVideoFrame frame) {
            // Frames that fail the legality check are dropped silently, with no error returned to
            // the caller.
            if(!frame.checkFrameLegal()) {
                return;
            }

            // One millisecond reading serves both as the conversion timestamp and, scaled by 1000,
            // as the capturer timestamp; for example 1500 ms is passed on as 1500000.
            long now = TimeUtils.currentTimeMs();
            VideoFrame avfFrame = frame.toAVFVideoFrame(mObjBundle, null, false, now);
            if(avfFrame == null) {
                return;
            }

            onFrame(avfFrame.getBuffer(), avfFrame.getRotatedWidth(),
                    avfFrame.getRotatedHeight(), avfFrame.getRotation(), now * 1000);

            // The converted frame is released right after the synchronous forward, so it is not
            // kept beyond this call.
            avfFrame.release();
        }

        @Override
        public void start(int width, int height, int fps) {

        }

        @Override
        public void stop() {

        }

        @Override
        public int status() {
            return 0;
        }

        private final VeLiveObjectsBundle mObjBundle;
    }

    private static class ExternalVideoStream extends VeLiveMixVideoStream {

        @Override
        VideoTrack getVideoTrack() {
            return mVideoTrack;
        }

        @Override
        void pushExternalVideoFrame(VeLiveVideoFrame frame) {
            // Tracks the input size and a size that fits inside the push size limit, and restarts
            // the capturer whenever either changes.
            boolean size_changed = false, adapt_changed = false;

            if(mWidth != frame.getWidth() || mHeight != frame.getHeight()) {
                size_changed = true;
                mWidth = frame.getWidth();
                mHeight = frame.getHeight();
            }

            int adapt_width = mWidth;
            int adapt_height = mHeight;

            // Scales down keeping aspect ratio only when the input exceeds the push size; smaller
            // input passes through unscaled. With a 1280x720 limit, 2000x1000 gives 2000*720 >
            // 1000*1280, so the width is bound: 1280x640. 1920x1080 ties and takes the else
            // branch: 1920*720/1080 = 1280, giving 1280x720. Integer division truncates.
            if(adapt_width > mPushBase.getWidth() || adapt_height > mPushBase.getHeight()) {
                if(mWidth * mPushBase.getHeight() > mHeight * mPushBase.getWidth()) {
                    adapt_width = mPushBase.getWidth();
                    adapt_height = mPushBase.getWidth() * mHeight / mWidth;
                } else {
                    adapt_width = mWidth * mPushBase.getHeight() / mHeight;
                    adapt_height = mPushBase.getHeight();
                }
            }

            if(adapt_width != mAdaptWidth || adapt_height != mAdaptHeight) {
                adapt_changed = true;
                mAdaptWidth = adapt_width;
                mAdaptHeight = adapt_height;
            }

            // The lock keeps release from nulling the capturer midway; once it has been released,
            // the frame is dropped, although the new sizes are already stored.
            if(size_changed || adapt_changed) {
                synchronized (mLock) {
                    if(mVideoCapturer == null) {
                        return;
                    }
                    // restart the capturer with the new input size and output format
                    mVideoCapturer.stop();
                    // The capturer is restarted with the raw input size, and the adapted size is
                    // applied as the output format; -1 is passed for fps in both calls.
                    mVideoCapturer.start(mWidth, mHeight, -1);
                    mVideoCapturer.adaptOutputFormat(mAdaptWidth, mAdaptHeight, -1);

                    mVideoCapturer.onFrame(frame);
                }
            } else {
                synchronized (mLock) {
                    if(mVideoCapturer != null) {
                        mVideoCapturer.onFrame(frame);
                    }
                }
            }
        }

        @Override
        synchronized void release() {
            if(mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
                mObjBundle.getWorkHandler().post(this::release);
                return;
            }

            synchronized (mLock) {
                if (mVideoCapturer != null) {
                    mVideoCapturer.stop();
                    mVideoCapturer.release();
                    mVideoCapturer = null;
                }

                if (mVideoTrack != null) {
                    mVideoTrack.release();
                    mVideoTrack = null;
                }
            }
        }

        /**
         * Reads the push size limit from the configuration's extra params, then creates the
         * capturer before the track, because the track is built around it.
         */
        private ExternalVideoStream(VeLivePusherConfiguration configuration, VeLiveObjectsBundle objBundle, MediaEngineFactory mediaEngineFactory, int id) {
            super(objBundle, id);

            mPushBase = configuration.getExtraParams().mPushBase;

            mVideoCapturer = new ExternalVideoCapturer(objBundle);
            mVideoTrack = mediaEngineFactory.createVideoTrack(mVideoCapturer);
        }

        /**
         * Guards mVideoCapturer and mVideoTrack between the thread pushing frames and the work
         * thread running release.
         */
        private final Object mLock = new Object();
        /**
         * Last input size; it starts at 0, so the first pushed frame always counts as a size
         * change and starts the capturer.
         */
        private int mWidth;
        private int mHeight;
        /**
         * Last output size after fitting inside the push limit.
         */
        private int mAdaptWidth;
        private int mAdaptHeight;
        private PushBase mPushBase;
        private ExternalVideoCapturer mVideoCapturer;
        private VideoTrack mVideoTrack;
    }

    /**
     * Represents a track owned elsewhere; it is held weakly so this stream does not keep it alive,
     * and release does nothing.
     */
    static class OriginVideoStream extends VeLiveMixVideoStream {
        OriginVideoStream(VeLiveObjectsBundle objBundle, int id) {
            super(objBundle, id);
        }

        @Override
        VideoTrack getVideoTrack() {
            // May return null if no track was set, if it was cleared, or if it has been garbage
            // collected.
            return mVideoTrack.get();
        }

        @Override
        void pushExternalVideoFrame(VeLiveVideoFrame frame) {
            throw new AndroidRuntimeException("origin video stream does not accept external video frames.");
        }

        @Override
        void release() {

        }

        /**
         * Passing set as false clears the reference whatever track is given.
         */
        void setVideoTrack(VideoTrack videoTrack, boolean set) {
            VideoTrack origin = mVideoTrack.get();

            if(!set)
                videoTrack = null;
            mVideoTrack = new WeakReference<>(videoTrack);
        }

        private WeakReference<VideoTrack> mVideoTrack = new WeakReference<>(null);
    }

    /**
     * Bridges screen recorder callbacks to a capturer. Status is 0 before any callback, 1 while
     * capturing, 2 after a stop, and negative after an error.
     */
    private static class ScreenVideoCapturer extends VideoCapturer implements VeLiveScreenRecorder.ScreenCaptureObserver {

        ScreenVideoCapturer(VeLiveObjectsBundle objBundle) {
            mObjBundle = objBundle;
        }

        @Override
        public int onFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampNs) {
            // only forward frames while capturing
            if (mStatus != 1)
                return -1;
            return super.onFrame(buffer, width, height, rotation, timestampNs);
        }

        @Override
        public void onVideoCaptureError(int i, Exception e) {
            // Stores the error code as a non-positive number, so 5 and -5 both become -5; a code
            // of 0 leaves the status at 0.
            mStatus = Math.abs(i) * -1;
        }

        @Override
        public void onVideoCaptureInfo(int i, int i1, int i2, String s) {
        }

        @Override
        public void onVideoCaptureStarted() {
            mStatus = 1;
        }

        @Override
        public void onVideoCaptureStopped() {
            mStatus = 2;
        }

        @Override
        public void start(int width, int height, int fps) {
            // The size-based start is refused; the private start() registers this capturer as a
            // recorder observer instead.
            throw new AndroidRuntimeException("use another overloaded version of method start.");
        }

        @Override
        public int status() {
            return mStatus;
        }

        @Override
        public void stop() {
            // Stopping only unregisters the observer; it does not change the status.
            mObjBundle.getScreenRecorder().removeObserver(this);
        }

        private void start() {
            mObjBundle.getScreenRecorder().addObserver(this);
        }

        private int mStatus = 0;
        private final VeLiveObjectsBundle mObjBundle;
    }

    private static class ScreenVideoStream extends VeLiveMixVideoStream {

        @Override
        VideoTrack getVideoTrack() {
            return mVideoTrack;
        }

        @Override
        void pushExternalVideoFrame(VeLiveVideoFrame frame) {
            throw new AndroidRuntimeException("screen video stream does not accept external video frames.");
        }

        @Override
        void release() {
            // Moves itself onto the work thread like the external stream. Here the capturer is
            // only stopped and dropped before the track is released.
            if(mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
                mObjBundle.getWorkHandler().post(this::release);
                return;
            }

            if (mVideoCapturer != null) {
                mVideoCapturer.stop();
                mVideoCapturer = null;
            }
            if (mVideoTrack != null) {
                mVideoTrack.release();
                mVideoTrack = null;
            }
        }

        private ScreenVideoStream(VeLiveObjectsBundle objBundle, MediaEngineFactory mediaEngineFactory, int id) {
            super(objBundle, id);
            mVideoCapturer = new ScreenVideoCapturer(objBundle);
            // The capturer registers with the screen recorder before the track is created around
            // it.
            mVideoCapturer.start();
            mVideoTrack = mediaEngineFactory.createVideoTrack(mVideoCapturer);
        }

        private VideoTrack mVideoTrack;
        private ScreenVideoCapturer mVideoCapturer;
    }

    abstract VideoTrack getVideoTrack();

    abstract void pushExternalVideoFrame(VeLiveVideoFrame frame);

    abstract void release();

    /**
     * The stream id is stored as the layout's streamId, so the layout always names the stream it
     * belongs to.
     */
    VeLiveMixVideoStream(VeLiveObjectsBundle objBundle, int id) {
        mObjBundle = objBundle;
        mLayout.streamId = id;
    }

    /**
     * Builds the stream on the work handler and returns it. The result is null for id 2 or an
     * external id when the bundle has no media engine factory; id 1 does not need one.
     */
    static VeLiveMixVideoStream CreateVideoStream(VeLivePusherConfiguration configuration, VeLiveObjectsBundle objBundle, int id) {
        // A one-element array lets the handler lambda hand back the stream, since a lambda cannot
        // assign a local variable.
        final VeLiveMixVideoStream[] ss = new VeLiveMixVideoStream[]{null};

        MediaEngineFactory mediaEngineFactory = objBundle.getMediaEngineFactory();

        // 1: origin stream, 2: screen stream, others: external streams
        if(id == 1) {
            ThreadUtils.invokeAtFrontUninterruptibly(objBundle.getWorkHandler(), () -> {
                ss[0] = new OriginVideoStream(objBundle, id);
            });
        } else if(id == 2) {
            if(mediaEngineFactory != null) {
                ThreadUtils.invokeAtFrontUninterruptibly(objBundle.getWorkHandler(), () -> {
                    ss[0] = new ScreenVideoStream(objBundle, mediaEngineFactory, id);
                });
            }
        }
        else {
            if(mediaEngineFactory != null) {
                ThreadUtils.invokeAtFrontUninterruptibly(objBundle.getWorkHandler(), () -> {
                    ss[0] = new ExternalVideoStream(configuration,objBundle, mediaEngineFactory, id);
                });
            }
        }
        return ss[0];
    }

    final VeLiveObjectsBundle mObjBundle;
    /**
     * Layout for this stream in the mix; it is created with each stream and its streamId is set by
     * the constructor.
     */
    final VeLivePusherDef.VeLiveMixVideoLayout mLayout = new VeLivePusherDef.VeLiveMixVideoLayout();
}
