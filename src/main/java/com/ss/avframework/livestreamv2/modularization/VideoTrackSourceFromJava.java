/*
 * A video track fed with frames pushed from Java code. The inner crop-and-scale helper first drops
 * frames to hold the target frame rate set by adaptedFormat. It then crops and scales texture
 * buffers to the adapted size and passes the frame to the outer onFrame. That method counts the
 * frame and optionally runs it through a FilterManager processor. It then delivers the result to
 * every registered sink while holding the sink-list lock, the same lock that addVideoSink and
 * removeVideoSink take. Callers reach the helper through getCropAndScalier, call adaptedFormat to
 * set the target, then call onFrame once per frame. The native hooks are empty overrides.
 */
package com.ss.avframework.livestreamv2.modularization;

import com.ss.avframework.buffer.TextureBufferImpl;
import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.engine.AudioSink;
import com.ss.avframework.engine.MediaSource;
import com.ss.avframework.engine.VideoProcessor;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.livestreamv2.filter.FilterManager;
import com.ss.avframework.statics.StaticsReport;
import com.ss.avframework.utils.MiscUtils;
import com.ss.avframework.utils.VideoFrameStatics;

public class VideoTrackSourceFromJava extends VideoTrack {
    private final VideoFrameStatics mStatics;
    private final VideoFrameCropAndScalier mScalier;
    private String mId;

    public VideoTrackSourceFromJava(MediaSource source, String trackId, VideoFrameStatics statics) {
        super(0, source);
        mId = trackId;

        mScalier = new VideoFrameCropAndScalier();
        // Falls back to its own VideoFrameStatics when none is passed in.
        mStatics = statics == null ? new VideoFrameStatics(5000) : statics;
    }

    public class VideoFrameCropAndScalier {
        private int mWidth;
        private int mHeight;
        private int mFps;
        /**
         * -1 means no frame-rate limit; keepFrame lets every frame through while the interval is
         * not positive.
         */
        private long mIntervalUs = -1;
        /**
         * Due time of the next frame to keep; the first frame replaces -1 with a real schedule.
         */
        private long mNextFrameTimestampUs = -1;

        public void adaptedFormat(int width, int height, int fps) {
            mWidth = width;
            mHeight = height;
            mFps = fps;
            // Integer interval per frame: fps 30 gives 1000000 / 30 = 33333, and fps 0 gives -1,
            // which turns pacing off. Size and rate are only stored here and take effect on later
            // frames.
            mIntervalUs = fps == 0 ? -1 : (1000000 / fps);
        }

        /**
         * Keeps a frame that arrives at or after the due time and within two intervals of it, then
         * advances the due time by one interval; a frame that is early by less than two intervals
         * is dropped. Example with interval 33333 and due time 49999: a frame at 40000 is dropped,
         * and one at 50000 is kept, moving the due time to 83332.
         */
        private boolean keepFrame(long timestampUs) {
            if (mIntervalUs <= 0) {
                return true;
            }
            if (mNextFrameTimestampUs != 0) {
                final long delta = mNextFrameTimestampUs - timestampUs;
                final long diff = Math.abs(delta);
                // Outside this window, early or late, the frame is kept and the schedule restarts
                // below.
                if (diff < mIntervalUs * 2) {
                    if (delta > 0) {
                        //too fast:
                        return false;
                    }
                    // Advancing from the due time rather than from the frame time keeps a steady
                    // cadence despite jitter.
                    mNextFrameTimestampUs += mIntervalUs;
                    return true;
                }
            }

            // out of sync with the expected schedule: restart it from this frame
            mNextFrameTimestampUs = timestampUs + mIntervalUs / 2;
            // Setting the due time half an interval ahead means a frame arriving one interval
            // later is already due: with interval 33333 and a frame at 0, the due time is 16666,
            // so a frame at 33333 is kept.
            return true;

        }

        /**
         * Crops only texture buffers, and only when MiscUtils.cropAndScaleResolution returns true;
         * the three arrays receive its source position, destination size and destination crop as
         * pairs. Otherwise the original buffer is wrapped unchanged.
         */
        private VideoFrame cropAndScale(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampMs) {
            int[] srcPos = new int[2];
            int[] dstSize = new int[2];
            int[] dstCrop = new int[2];
            if (MiscUtils.cropAndScaleResolution(width, height, mWidth, mHeight, srcPos, dstSize, dstCrop) && buffer instanceof TextureBufferImpl) {
                final VideoFrame.Buffer newBuffer = ((TextureBufferImpl) buffer).cropAndScale(srcPos[0], srcPos[1], dstSize[0], dstSize[1], dstCrop[0], dstCrop[1]);
                // The timestamp is multiplied by 1000 on both paths.
                final VideoFrame newFrame = new VideoFrame(newBuffer, rotation, timestampMs * 1000);

                // The incoming buffer is released once the cropped buffer exists, so after this
                // branch the caller's buffer must not be used again.
                buffer.release();
                return newFrame;
            }

            return new VideoFrame(buffer, rotation, timestampMs * 1000);
        }

        /**
         * Returns 0 for both a dropped and a delivered frame, and -1 when effect processing yields
         * no frame. The caller keeps ownership of its buffer only when no crop happened.
         */
        public int onFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampMs, boolean applyEffect) {

            if (!keepFrame(timestampMs)) {
                // dropped before being wrapped into a VideoFrame
                return 0;
            }

            final VideoFrame frame = cropAndScale(buffer, width, height, rotation, timestampMs);
            final int ret = VideoTrackSourceFromJava.this.onFrame(frame, applyEffect);
            // A frame built around a newly cropped buffer is owned here and released after use.
            if (frame.getBuffer() != buffer) {
                frame.release();
            }
            return ret;
        }
    }

    /**
     * Counts each kept frame in the statistics before effects run, whether or not delivery
     * succeeds.
     */
    private int onFrame(final VideoFrame frame, boolean applyEffect) {
        mStatics.add();

        VideoFrame toRender = onProcessEffect(frame, applyEffect);

        if (toRender == null) {
            return -1;
        }

        // The emptiness test outside the lock only skips locking when no sink exists; iteration
        // holds the lock that addVideoSink and removeVideoSink take, so the list can't change
        // mid-loop.
        if (!mVideoSinks.isEmpty()) {
            synchronized (mVideoSinks) {
                for (VideoSink sink : mVideoSinks) {
                    sink.onFrameOnJava(toRender);
                }
            }
        }

        // Only a frame the processor created is released here; the input frame stays with the
        // inner onFrame or its caller.
        if (toRender != frame) {
            toRender.release();
        }

        return 0;
    }

    private VideoFrame onProcessEffect(VideoFrame frame, boolean applyEffect) {
        VideoFrame toRender = frame;
        // Effects run only when applyEffect is set and the processor is a FilterManager; any other
        // processor is ignored.
        if (this.mVideoProcessor != null && applyEffect) {
            if (mVideoProcessor instanceof FilterManager) {
                toRender = mVideoProcessor.processOnJava(toRender);
            }
        }
        return toRender;
    }

    public VideoFrameCropAndScalier getCropAndScalier() {
        return mScalier;
    }

    @Override
    public String id() {
        return mId;
    }

    @Override
    public String kind() {
        return  "video";
    }

    /**
     * These native hooks do nothing; in this class sinks are reached through the loop in onFrame.
     */
    @Override
    protected void nativeAddVideoSink(long nativeObj,  VideoSink sink) {

    }

    @Override
    protected void nativeRemoveVideoSink(long nativeObj, VideoSink sink) {

    }

    @Override
    protected void nativeAddAudioSink(long nativeObj, AudioSink sink) {

    }

    @Override
    protected void nativeRemoveAudioSink(long nativeObj, AudioSink sink) {

    }

    @Override
    protected boolean nativeGetStaticsReport(long nativeObj, StaticsReport report) {
        return false;
    }

    @Override
    protected void nativeSetVideoProcessor(VideoProcessor processor){

    }

    @Override
    public void addVideoSink(VideoSink sink) {
        // Adding under the sink-list lock keeps it from racing the delivery loop in onFrame.
        synchronized (mVideoSinks) {
            super.addVideoSink(sink);
        }
    }

    @Override
    public  void removeVideoSink(VideoSink sink) {
        synchronized (mVideoSinks) {
            super.removeVideoSink(sink);
        }
    }


    @Override
    public boolean enable() {
        return super.enable();
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);

    }

    @Override
    public synchronized void release() {
        super.release();
    }

    @Override
    public void setVideoProcessor(VideoProcessor processor) {
        super.setVideoProcessor(processor);
    }
}
