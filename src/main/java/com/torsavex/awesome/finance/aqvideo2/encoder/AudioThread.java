/*
 * Captures microphone audio on a background thread and feeds raw PCM chunks to an
 * AudioCaptureListener. start and stop are synchronized and only flip the shared running flag and
 * thread reference; the capture loop polls both, so stop returns at once and the worker ends after
 * its current read, then stops and releases its AudioRecord. The two start/stop method pairs are
 * plain aliases of each other.
 */
package com.torsavex.awesome.finance.aqvideo2.encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.torsavex.awesome.finance.stt.AudioCaptureListener;

/**
 * Reads 16 kHz mono 16-bit PCM from the microphone on its own thread and hands each chunk to the
 * capture listener. Each start counts up the record index, which names the capture.
 */
public class AudioThread {

    private static final String TAG = "AudioThread";
    private static final int SAMPLE_RATE = 16000;

    /**
     * Static, so every instance shares one counter; it is never reset and only grows.
     */
    private static int recordIndex = 0;

    private AudioCaptureListener audioCaptureListener;
    private volatile boolean running;
    /**
     * The worker compares this with itself to know whether it is still the current capture; a
     * restart replaces it, which makes an older worker exit.
     */
    private volatile Thread thread;

    public static int getRecordIndex() {
        return recordIndex;
    }

    public void setAudioCaptureListener(AudioCaptureListener audioCaptureListener) {
        this.audioCaptureListener = audioCaptureListener;
    }

    public void startRecord() {
        start();
    }

    public void stopRecord() {
        stop();
    }

    public void startCapture() {
        start();
    }

    public void stopCapture() {
        stop();
    }

    private synchronized void start() {
        // A second start while running is ignored, so the index is not bumped and no extra thread
        // is created.
        if (running) {
            return;
        }
        running = true;
        recordIndex++;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                capture();
            }
        }, TAG);
        thread.start();
    }

    private synchronized void stop() {
        // Does not wait for the worker: the AudioRecord is stopped and released on the worker
        // thread once its pending read returns.
        running = false;
        thread = null;
    }

    private void capture() {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Uses at least 2048 bytes; getMinBufferSize returns a negative error code for unsupported
        // settings, and Math.max(-2, 2048) gives 2048 in that case too.
        int bufferSize = Math.max(minSize, 2048);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // Returning here still runs the finally block, which releases the object and clears
            // running, so a later start can try again.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "AudioRecord init failed");
                return;
            }
            audioRecord.startRecording();
            byte[] buffer = new byte[bufferSize];
            // Both checks are needed: after stop and a quick start, running is true again but
            // thread is the new worker, so this older loop ends.
            while (running && thread == Thread.currentThread()) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // The same buffer is reused for every read, so the listener must copy the first
                // read bytes if it keeps them past the call.
                if (read > 0 && audioCaptureListener != null) {
                    audioCaptureListener.onAudioCaptured(buffer, read);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "capture error", e);
        } finally {
            if (audioRecord != null) {
                try {
                    // stop can throw if recording never started; the exception is ignored so
                    // release still runs.
                    audioRecord.stop();
                } catch (Exception ignored) {
                }
                audioRecord.release();
            }
            synchronized (this) {
                // Only the current worker clears the state, so an older worker finishing after a
                // restart cannot mark the new one stopped.
                if (thread == Thread.currentThread()) {
                    running = false;
                    thread = null;
                }
            }
        }
    }
}
