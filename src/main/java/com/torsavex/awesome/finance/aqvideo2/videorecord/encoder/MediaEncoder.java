/*
 * Base class that ties a MediaCodec to the muxer through a dedicated drain thread. Callers run
 * prepare, startRecording, frameAvailableSoon (once per new input) and stopRecording, and all of
 * them coordinate with the thread through mSync. The thread drains once for each pending request
 * and sleeps otherwise. On a stop request it drains, queues end of stream and drains again, then
 * releases the codec, reports onStopped and stops its muxer share. Output timestamps come from
 * getPTSUs and are kept from going backwards.
 */
package com.torsavex.awesome.finance.aqvideo2.videorecord.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Base of the video and audio encoders: a thread drains the MediaCodec output into the muxer
 * while recording, woken by frameAvailableSoon(); stopRecording() sends end of stream and the
 * thread releases the codec and tells the listener.
 */
public abstract class MediaEncoder implements Runnable {

    private static final String TAG = "MediaEncoder";
    /**
     * 10 ms wait for every dequeue call on the codec.
     */
    protected static final int TIMEOUT_USEC = 10000;

    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }

    protected final Object mSync = new Object();
    protected volatile boolean mIsCapturing;
    /**
     * Counts wake-ups not yet served; each loop pass in run() consumes one and drains once.
     */
    private int mRequestDrain;
    protected volatile boolean mRequestStop;
    protected boolean mIsEOS;
    protected boolean mMuxerStarted;
    protected int mTrackIndex;
    protected MediaCodec mMediaCodec;
    protected final MediaMuxerWrapper mMuxer;
    protected final MediaEncoderListener mListener;
    private MediaCodec.BufferInfo mBufferInfo;
    private long prevOutputPTSUs = 0;

    public MediaEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener) {
        if (listener == null) {
            throw new NullPointerException("MediaEncoderListener is null");
        }
        if (muxer == null) {
            throw new NullPointerException("MediaMuxerWrapper is null");
        }
        mMuxer = muxer;
        mListener = listener;
        // Registers with the muxer before the thread starts; the muxer throws if an encoder of the
        // same type is already registered.
        muxer.addEncoder(this);
        synchronized (mSync) {
            mBufferInfo = new MediaCodec.BufferInfo();
            new Thread(this, getClass().getSimpleName()).start();
            try {
                // The lock is held from thread start until this wait releases it, so run() cannot
                // reach its notify before the wait begins and the signal cannot be lost. The
                // constructor returns only after the thread is running.
                mSync.wait();
            } catch (final InterruptedException e) {
            }
        }
    }

    public String getOutputPath() {
        return mMuxer.getOutputPath();
    }

    /**
     * Tells the drain thread that encoded data may be ready.
     *
     * @return false once capture has stopped
     */
    public boolean frameAvailableSoon() {
        synchronized (mSync) {
            // Returns false, and adds no request, once capture is off or a stop is pending.
            if (!mIsCapturing || mRequestStop) {
                return false;
            }
            mRequestDrain++;
            mSync.notifyAll();
        }
        return true;
    }

    @Override
    public void run() {
        synchronized (mSync) {
            mRequestStop = false;
            mRequestDrain = 0;
            mSync.notify();
        }
        final boolean isRunning = true;
        boolean localRequestStop;
        boolean localRequestDrain;
        while (isRunning) {
            synchronized (mSync) {
                localRequestStop = mRequestStop;
                localRequestDrain = (mRequestDrain > 0);
                if (localRequestDrain) {
                    mRequestDrain--;
                }
            }
            // Stop is checked before drain so that the final sequence runs at most once: flush
            // what is pending, queue end of stream, drain until the codec emits it, then release.
            if (localRequestStop) {
                drain();
                signalEndOfInputStream();
                drain();
                release();
                break;
            }
            if (localRequestDrain) {
                drain();
            } else {
                synchronized (mSync) {
                    try {
                        // Woken by frameAvailableSoon, startRecording or stopRecording; an
                        // interrupt ends the thread without releasing the codec.
                        mSync.wait();
                    } catch (final InterruptedException e) {
                        break;
                    }
                }
            }
        }
        synchronized (mSync) {
            // Leaves the flags in the stopped state so later frameAvailableSoon and stopRecording
            // calls do nothing.
            mRequestStop = true;
            mIsCapturing = false;
        }
    }

    abstract void prepare() throws IOException;

    void startRecording() {
        synchronized (mSync) {
            mIsCapturing = true;
            mRequestStop = false;
            mSync.notifyAll();
        }
    }

    void stopRecording() {
        synchronized (mSync) {
            // Ignored when not capturing or when a stop is already pending, so the final sequence
            // in run() is requested only once.
            if (!mIsCapturing || mRequestStop) {
                return;
            }
            mRequestStop = true;
            mSync.notifyAll();
        }
    }

    protected void release() {
        try {
            // The listener is told first, before the codec and muxer are torn down.
            mListener.onStopped(this);
        } catch (final Exception e) {
            Log.e(TAG, "failed onStopped", e);
        }
        mIsCapturing = false;
        if (mMediaCodec != null) {
            try {
                mMediaCodec.stop();
                mMediaCodec.release();
                mMediaCodec = null;
            } catch (final Exception e) {
                Log.e(TAG, "failed releasing MediaCodec", e);
            }
        }
        // Only an encoder that added a track counted itself in the muxer's start, so only such an
        // encoder takes itself off the muxer's count.
        if (mMuxerStarted) {
            try {
                mMuxer.stop();
            } catch (final Exception e) {
                Log.e(TAG, "failed stopping muxer", e);
            }
        }
        mBufferInfo = null;
    }

    protected void signalEndOfInputStream() {
        encode(null, 0, getPTSUs());
    }

    /**
     * Queues raw data (audio) into the codec; a null buffer marks the end of the stream.
     */
    protected void encode(final ByteBuffer buffer, final int length, final long presentationTimeUs) {
        // Returns without queuing anything if capture has ended or the codec has already been
        // released.
        if (!mIsCapturing || mMediaCodec == null) {
            return;
        }
        // Keeps trying in 10 ms steps until an input buffer frees up, and gives up without queuing
        // if capture stops meanwhile.
        while (mIsCapturing) {
            final int inputBufferIndex = mMediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
            if (inputBufferIndex >= 0) {
                final ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(inputBufferIndex);
                inputBuffer.clear();
                if (buffer != null) {
                    inputBuffer.put(buffer);
                }
                // A length of zero or less queues an empty end-of-stream buffer; setting mIsEOS
                // also ends the audio read loop and keeps drain polling until the codec emits end
                // of stream.
                if (length <= 0) {
                    mIsEOS = true;
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, 0,
                            presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, length,
                            presentationTimeUs, 0);
                }
                break;
            }
        }
    }

    /**
     * Moves encoded output to the muxer; the muxer track is added on the format change.
     */
    protected void drain() {
        if (mMediaCodec == null) {
            return;
        }
        int count = 0;
        while (mIsCapturing) {
            final int encoderStatus = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!mIsEOS) {
                    // Before end of stream, the sixth try-again result in a row (about 60 ms with
                    // no output) ends this drain; afterwards, polling continues until the
                    // end-of-stream buffer arrives.
                    if (++count > 5) {
                        break;
                    }
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (mMuxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                final MediaFormat format = mMediaCodec.getOutputFormat();
                mTrackIndex = mMuxer.addTrack(format);
                mMuxerStarted = true;
                // start() returns true only once every registered encoder has added its track.
                // Until then this thread waits on the muxer in 100 ms steps, and the muxer's
                // notifyAll cuts the wait short.
                if (!mMuxer.start()) {
                    synchronized (mMuxer) {
                        while (!mMuxer.isStarted()) {
                            try {
                                mMuxer.wait(100);
                            } catch (final InterruptedException e) {
                                break;
                            }
                        }
                    }
                }
            } else if (encoderStatus >= 0) {
                final ByteBuffer encodedData = mMediaCodec.getOutputBuffer(encoderStatus);
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");
                }
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config data goes to the muxer in the output format from the
                    // format-changed step, so the buffer is not written as a sample.
                    mBufferInfo.size = 0;
                }
                if (mBufferInfo.size != 0) {
                    count = 0;
                    if (!mMuxerStarted) {
                        throw new RuntimeException("drain:muxer hasn't started");
                    }
                    // The codec's own timestamp is replaced with the wall-clock value from
                    // getPTSUs, and prevOutputPTSUs records it for the next call.
                    mBufferInfo.presentationTimeUs = getPTSUs();
                    mMuxer.writeSampleData(mTrackIndex, encodedData, mBufferInfo);
                    prevOutputPTSUs = mBufferInfo.presentationTimeUs;
                }
                mMediaCodec.releaseOutputBuffer(encoderStatus, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    // After the end-of-stream buffer nothing more is drained, and the outer loops
                    // in drain and encode stop.
                    mIsCapturing = false;
                    break;
                }
            }
        }
    }

    /**
     * Presentation time in microseconds, never going backwards.
     */
    protected long getPTSUs() {
        long result = System.nanoTime() / 1000L;
        if (result < prevOutputPTSUs) {
            // This evaluates to prevOutputPTSUs, so a clock reading behind the last output is
            // raised to it. For example, now = 1000 and prev = 1500 gives 1500.
            result = (prevOutputPTSUs - result) + result;
        }
        return result;
    }
}
