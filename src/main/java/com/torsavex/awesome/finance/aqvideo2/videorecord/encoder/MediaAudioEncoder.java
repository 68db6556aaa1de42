/*
 * AAC encoder whose own thread reads 16 kHz mono 16-bit PCM from the microphone while capture
 * runs. Each chunk read goes first to the optional capture listener and then into the codec
 * through the base class encode(), and the base drain thread is woken each time. prepare()
 * configures and starts the codec and reports to the encoder listener. startRecording() must
 * follow it, because it sets the capture flags that the read loop checks and then starts the read
 * thread once.
 */
package com.torsavex.awesome.finance.aqvideo2.videorecord.encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.util.Log;

import com.torsavex.awesome.finance.stt.AudioCaptureListener;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * AAC encoder reading 16 kHz mono PCM from the microphone on its own thread; every captured chunk
 * is also handed to the capture listener (the answer analyzer) before it is encoded.
 */
public class MediaAudioEncoder extends MediaEncoder {

    private static final String TAG = "MediaAudioEncoder";
    private static final String MIME_TYPE = "audio/mp4a-latm";
    private static final int SAMPLE_RATE = 16000;
    /**
     * 64000 bits per second, set on the AAC Low Complexity format below.
     */
    private static final int BIT_RATE = 64000;
    public static final int SAMPLES_PER_FRAME = 1024;
    /**
     * SAMPLES_PER_FRAME times FRAMES_PER_BUFFER gives the preferred AudioRecord buffer: 1024 × 25
     * = 25600 bytes.
     */
    public static final int FRAMES_PER_BUFFER = 25;

    private final AudioCaptureListener mCaptureListener;
    private AudioThread mAudioThread = null;

    public MediaAudioEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener, final AudioCaptureListener captureListener) {
        super(muxer, listener);
        mCaptureListener = captureListener;
    }

    @Override
    void prepare() throws IOException {
        mTrackIndex = -1;
        mMuxerStarted = mIsEOS = false;
        final MediaFormat audioFormat = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mMediaCodec.start();
        try {
            // Exceptions thrown by the listener are logged rather than passed on, so the codec
            // stays started.
            mListener.onPrepared(this);
        } catch (final Exception e) {
            Log.e(TAG, "prepare:", e);
        }
    }

    @Override
    void startRecording() {
        // The base call sets mIsCapturing first, so the new thread's loop condition already holds
        // when it starts running.
        super.startRecording();
        if (mAudioThread == null) {
            mAudioThread = new AudioThread();
            mAudioThread.start();
        }
    }

    @Override
    protected void release() {
        // Only drops the reference; the thread ends by itself once its loop condition sees that
        // capture has stopped.
        mAudioThread = null;
        super.release();
    }

    /**
     * Reads the microphone while capturing, passes each chunk to the listener and the encoder.
     */
    private class AudioThread extends Thread {
        @Override
        public void run() {
            final int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            int bufferSize = SAMPLES_PER_FRAME * FRAMES_PER_BUFFER;
            if (bufferSize < minBufferSize) {
                // When the platform minimum is larger, the size is rounded up to whole frames and
                // then doubled. For example, a minimum of 30000 gives (29 + 1) × 1024 × 2 = 61440
                // bytes.
                bufferSize = ((minBufferSize / SAMPLES_PER_FRAME) + 1) * SAMPLES_PER_FRAME * 2;
            }
            AudioRecord audioRecord = null;
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    Log.e(TAG, "failed to initialize AudioRecord");
                    return;
                }
                // Each read holds at most 1024 samples × 2 bytes = 2048 bytes, which is 64 ms of
                // audio at 16 kHz.
                final byte[] data = new byte[SAMPLES_PER_FRAME * 2];
                audioRecord.startRecording();
                try {
                    // The loop also ends once encode() has queued end of stream (mIsEOS).
                    while (mIsCapturing && !mRequestStop && !mIsEOS) {
                        final int readBytes = audioRecord.read(data, 0, data.length);
                        if (readBytes > 0) {
                            if (mCaptureListener != null) {
                                // The same array is filled again by the next read, so the listener
                                // sees its contents only during this call, and only the first
                                // readBytes bytes are valid.
                                mCaptureListener.onAudioCaptured(data, readBytes);
                            }
                            encode(ByteBuffer.wrap(data, 0, readBytes), readBytes, getPTSUs());
                            frameAvailableSoon();
                        }
                    }
                    // One last wake-up for the drain thread; it is ignored when capture has
                    // already stopped.
                    frameAvailableSoon();
                } finally {
                    audioRecord.stop();
                }
            } catch (final Exception e) {
                Log.e(TAG, "AudioThread#run", e);
            } finally {
                if (audioRecord != null) {
                    audioRecord.release();
                }
            }
        }
    }
}
