/*
 * Joins one video and one audio encoder into a single mp4 file in the configured save directory,
 * or in the public Movies directory when none is set. Each encoder registers itself from its
 * constructor, and this class relays prepare, start and stop to both. Start and stop are counted
 * under this object's lock: the MediaMuxer starts when the count of encoders that added a track
 * reaches the number registered, and it stops and is released when that count falls back to zero.
 * The listener given to stopRecording is then called on the main thread.
 */
package com.torsavex.awesome.finance.aqvideo2.videorecord.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the video and audio encoders' output into one mp4 file. The muxer starts once every
 * added encoder has added its track, and stops once every started encoder has stopped; then the
 * record listener is told on the main thread.
 */
public class MediaMuxerWrapper {

    private static final String TAG = "MediaMuxerWrapper";

    private final String mOutputPath;
    private final MediaMuxer mMediaMuxer;
    private int mEncoderCount, mStartedCount;
    private boolean mIsStarted;
    private MediaEncoder mVideoEncoder, mAudioEncoder;
    private VideoRecordListener mRecordListener;

    public MediaMuxerWrapper() throws IOException {
        File dir = getSaveDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file is named from the local time to the second in the given pattern, with an .mp4
        // suffix.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
        mOutputPath = new File(dir, name).getAbsolutePath();
        mMediaMuxer = new MediaMuxer(mOutputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        mEncoderCount = mStartedCount = 0;
        mIsStarted = false;
    }

    private static File getSaveDir() {
        String saveDir = AQVideoRecordManager.getInstance().getSaveDir();
        if (!TextUtils.isEmpty(saveDir)) {
            return new File(saveDir);
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    public String getOutputPath() {
        return mOutputPath;
    }

    public void prepare() throws IOException {
        if (mVideoEncoder != null) {
            mVideoEncoder.prepare();
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.prepare();
        }
    }

    public void startRecording() {
        if (mVideoEncoder != null) {
            mVideoEncoder.startRecording();
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.startRecording();
        }
    }

    public void stopRecording(VideoRecordListener listener) {
        // Stored before the encoders are stopped, because their drain threads may call stop() and
        // read it at any time afterwards.
        mRecordListener = listener;
        if (mVideoEncoder != null) {
            mVideoEncoder.stopRecording();
        }
        // References are cleared after each stop so that repeated stop, prepare or start calls
        // skip that encoder.
        mVideoEncoder = null;
        if (mAudioEncoder != null) {
            mAudioEncoder.stopRecording();
        }
        mAudioEncoder = null;
    }

    /**
     * Synchronized because drain threads poll it while they wait for the other encoder's track.
     */
    public synchronized boolean isStarted() {
        return mIsStarted;
    }

    void addEncoder(final MediaEncoder encoder) {
        if (encoder instanceof MediaVideoEncoder) {
            if (mVideoEncoder != null) {
                throw new IllegalArgumentException("Video encoder already added.");
            }
            mVideoEncoder = encoder;
        } else if (encoder instanceof MediaAudioEncoder) {
            if (mAudioEncoder != null) {
                throw new IllegalArgumentException("Audio encoder already added.");
            }
            mAudioEncoder = encoder;
        } else {
            throw new IllegalArgumentException("unsupported encoder");
        }
        // Counts registered encoder types, so it is 1 or 2 once any encoder is added.
        mEncoderCount = (mVideoEncoder != null ? 1 : 0) + (mAudioEncoder != null ? 1 : 0);
    }

    synchronized boolean start() {
        mStartedCount++;
        // Called once per encoder after it adds its track. With two encoders, the first call
        // returns false and the second starts the muxer and wakes the thread waiting on this
        // object.
        if ((mEncoderCount > 0) && (mStartedCount == mEncoderCount)) {
            mMediaMuxer.start();
            mIsStarted = true;
            notifyAll();
        }
        return mIsStarted;
    }

    synchronized void stop() {
        mStartedCount--;
        // For example, with two started encoders, video's stop drops the count to 1 and audio's
        // stop drops it to 0, which finishes the file.
        if ((mEncoderCount > 0) && (mStartedCount <= 0)) {
            try {
                mMediaMuxer.stop();
            } catch (Exception e) {
                Log.e(TAG, "muxer stop error", e);
            }
            // Released even if stop threw, and the listener is still posted.
            mMediaMuxer.release();
            mIsStarted = false;
            final VideoRecordListener listener = mRecordListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRecordFinished();
                    }
                });
            }
        }
    }

    synchronized int addTrack(final MediaFormat format) {
        if (mIsStarted) {
            // MediaMuxer accepts tracks only before it starts, so a track arriving after start is
            // refused.
            throw new IllegalStateException("muxer already started");
        }
        return mMediaMuxer.addTrack(format);
    }

    synchronized void writeSampleData(final int trackIndex, final ByteBuffer byteBuf, final MediaCodec.BufferInfo bufferInfo) {
        // Samples that arrive after the count has fallen to zero are dropped instead of being
        // written to a released muxer.
        if (mStartedCount > 0) {
            mMediaMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
        }
    }

    /**
     * Told once the mp4 file is completely written.
     */
    public interface VideoRecordListener {
        void onRecordFinished();
    }
}
