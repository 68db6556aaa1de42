/*
 * Captures 16-bit mono PCM with Android's AudioRecord and queues each block of minBufferSize
 * samples in a SampleQueue that takeSamples drains. run() holds this thread's monitor except
 * inside wait(). While paused, it stops the recorder, empties the queue and waits; resumeRecording
 * starts the recorder, retrying until a timeout, and notifies it. pause and requestStop acquire
 * the same monitor to wait until the loop is parked, and requestStop then interrupts the wait to
 * end the loop. A read failure outside a pause is reported to the Handler with message -3, and the
 * recorder is rebuilt.
 */
package com.dorsaza.robert.comm.link;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.dorsaza.robert.comm.control.Logger;
import com.dorsaza.robert.comm.setting.AudioSetting;

import java.util.Date;

public class RecordThread extends Thread {

    protected int sampleRate;                // the sampling rate to use in the audio recording (in samples per sec)
    protected int bufferMultiplier;            // the multiplier applied to the minimum buffer size
    /**
     * From AudioRecord.getMinBufferSize; also used as the block length in samples.
     */
    protected int minBufferSize;
    protected AudioRecord audioRecord;
    protected int bufferSize;
    /**
     * Serialises releaseAudioRecord.
     */
    protected Object lock;
    /**
     * Serialises pause and resumeRecording so that their checks of the paused flag do not
     * interleave.
     */
    protected Object pauseLock;
    protected SampleQueue queue;
    protected boolean stopRequested;
    protected boolean paused;
    /**
     * How long resumeRecording keeps retrying to start the recorder: 3000 ms.
     */
    protected long blockTimeoutMs;
    /**
     * Receives message -2 when resuming fails and -3 when a read fails.
     */
    protected Handler handler;
    protected int audioSource;

    /**
     * Listed sources pass through unchanged; any other, e.g. VOICE_COMMUNICATION, becomes MIC.
     */
    protected int validateSource(int source) {
        switch (source) {
            case MediaRecorder.AudioSource.MIC:
            case MediaRecorder.AudioSource.CAMCORDER:
            case MediaRecorder.AudioSource.DEFAULT:
            case MediaRecorder.AudioSource.VOICE_CALL:
            case MediaRecorder.AudioSource.VOICE_DOWNLINK:
            case MediaRecorder.AudioSource.VOICE_UPLINK:
            case MediaRecorder.AudioSource.VOICE_RECOGNITION:
                break;
            default:
                source = MediaRecorder.AudioSource.MIC;
        }
        return source;
    }

    public RecordThread(AudioSetting config) {
        // These defaults are overwritten from config below; bufferMultiplier scales only the
        // AudioRecord buffer, not the block size.
        sampleRate = 44100;
        bufferMultiplier = 4;
        minBufferSize = 0;
        audioRecord = null;
        bufferSize = 0;
        queue = new SampleQueue();
        stopRequested = false;
        paused = true;
        blockTimeoutMs = 3000L;
        handler = null;
        lock = new Object();
        pauseLock = new Object();
        audioSource = MediaRecorder.AudioSource.MIC;
        sampleRate = config.getRecvSampleRate();
        bufferMultiplier = config.getRecvBufferSize();
        handler = config.getHandler();
        audioSource = validateSource(config.getAudioSource());
    }

    public boolean pause() {
        synchronized (pauseLock) {
            // Sets the flag first, then waits for the monitor, which run() gives up only in
            // wait(). This returns once the loop has stopped the recorder and parked, or at once
            // if run() is not holding the monitor; it always returns true.
            if (!paused) {
                paused = true;
            }
            synchronized (this) {
                return true;
            }
        }
    }

    protected boolean waitForStart(long timeoutMs) {
        // Starts with a plain attempt; if that fails, the recorder is rebuilt over and over with
        // no pause between attempts.
        if (!tryStartRecording()) {
            releaseAudioRecord();
            Date startTime = new Date();
            do {
                releaseAudioRecord();
                initAudioRecord();
                if (tryStartRecording()) {
                    return true;
                }
                Date now = new Date();
                // E.g. with 3000 ms, attempts go on until 3 s have passed since the retries began,
                // or until stopRequested is set.
                if (now.getTime() - startTime.getTime() >= timeoutMs) {
                    Logger.getInstance().log("I-RecordThread.txt", "blockForStartAudioRecord Timeout :" + timeoutMs);
                    return false;
                }
            } while (!stopRequested);
            return false;
        } else {
            return true;
        }
    }

    public boolean resumeRecording() {
        synchronized (pauseLock) {
            if (paused) {
                synchronized (this) {
                    // run() is parked in wait() while paused, so this monitor is free and the
                    // recorder can be rebuilt here.
                    if (waitForStart(blockTimeoutMs)) {
                        paused = false;
                        notify();
                        try {
                            // The sleep keeps the monitor, so the woken loop starts reading only
                            // after these 100 ms.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {

                        }
                        return true;
                    } else {
                        if (handler != null) {
                            // Message -2 reports that recording could not be started; paused stays
                            // true and false is returned.
                            handler.obtainMessage(-2, 0, 0, null).sendToTarget();
                        }
                    }
                }
            } else {
                return true;
            }
            return false;
        }
    }

    public void requestStop() {
        // pause waits until the loop is parked, so the interrupt below lands in wait() and,
        // because stopRequested is set, the catch breaks the loop.
        pause();
        stopRequested = true;
        interrupt();
        synchronized (this) {
        }
    }

    public short[] takeSamples() {
        // Blocks until a block is queued; returns null if the calling thread is interrupted while
        // the queue is empty.
        return (short[]) queue.take();
    }

    public void clearQueue() {
        if (queue != null) {
            queue.clear();
        }
    }

    protected void initAudioRecord() {
        try {
            int channel = AudioFormat.CHANNEL_IN_MONO;
            int encoding = AudioFormat.ENCODING_PCM_16BIT;
            minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, encoding);
            // The block length in samples equals the minimum size the platform reports.
            bufferSize = minBufferSize;
            // A failure here is only logged and leaves audioRecord unset; tryStartRecording then
            // reports false.
            audioRecord = new AudioRecord(audioSource, sampleRate, channel, encoding, minBufferSize * bufferMultiplier);
        } catch (Exception e) {
            Logger.getInstance().log("I-RecordThread.txt", "RecordThread : initForAudioRecord exception :" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    protected boolean tryStartRecording() {
        try {
            if (audioRecord != null) {
                // A recorder that is already recording counts as started.
                if (AudioRecord.RECORDSTATE_RECORDING != audioRecord.getRecordingState()) {
                    try {
                        // Only an initialized recorder is started, and success is read back from
                        // its recording state.
                        if (AudioRecord.STATE_INITIALIZED == audioRecord.getState()) {
                            audioRecord.startRecording();
                            return AudioRecord.RECORDSTATE_RECORDING == audioRecord.getRecordingState();
                        }
                    } catch (IllegalStateException e) {
                        Logger.getInstance().log("I-RecordThread.txt", "startForAudioRecord start Exception:" + e.toString());
                        e.printStackTrace();
                    }
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.getInstance().log("I-RecordThread.txt", "RecordThread : startForAudioRecord exception :" + e.toString());
            e.printStackTrace();
        }
        return false;
    }


    protected boolean restartRecording() {
        // A failed start leads to one rebuild and a single further attempt.
        if (!tryStartRecording()) {
            releaseAudioRecord();
            initAudioRecord();
            return tryStartRecording();
        } else {
            return true;
        }
    }

    protected void stopAudioRecord() {
        try {
            if (audioRecord != null) {
                // Only a record whose state is initialized is stopped; an uninitialized one cannot
                // be stopped.
                if (AudioRecord.STATE_INITIALIZED == audioRecord.getState()) {
                    try {
                        audioRecord.stop();
                    } catch (IllegalStateException e) {
                        Logger.getInstance().log("I-RecordThread.txt", "audioRecord stop fail,state is wrong :" + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            Logger.getInstance().log("I-RecordThread.txt", "RecordThread : stopAudioRecord exception :" + e.toString());
            e.printStackTrace();
        }
    }

    protected void releaseAudioRecord() {
        // Under the lock, a second release finds the field null and does nothing.
        synchronized (lock) {
            try {
                if (audioRecord != null) {
                    stopAudioRecord();
                    audioRecord.release();
                    audioRecord = null;
                }
            } catch (Exception e) {
                Logger.getInstance().log("I-RecordThread.txt", "RecordThread : releaseAudioRecord exception:" + e.toString());
                e.printStackTrace();
            }
        }
    }

    protected void prepareThread() {
        // -16 is Android's audio thread priority; the recorder is built here but not started until
        // resumeRecording.
        android.os.Process.setThreadPriority(-16);
        initAudioRecord();
    }

    protected void cleanupThread() {
        releaseAudioRecord();
        if (queue != null) {
            queue.clear();
        }
    }

    public void run() {
        synchronized (this) {
            super.run();
            try {
                prepareThread();
                do {
                    // Queued blocks are dropped on pause, so audio from before the pause is not
                    // handed out after a resume.
                    if (paused) {
                        stopAudioRecord();
                        if (queue != null) {
                            queue.clear();
                        }
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            // Interrupted while stopRequested is set: leave the loop.
                            if (stopRequested) {
                                break;
                            }
                        }
                    }
                    if (stopRequested) {
                        break;
                    }
                    // A fresh array for each block, since the queue keeps a reference to it.
                    short[] samples = new short[bufferSize];

                    int samplesLeft = samples.length;
                    int offset = 0;
                    int bytesRead;
                    do {
                        // read returns a count of shorts, and the loop fills the block across
                        // several reads when needed.
                        bytesRead = audioRecord.read(samples, offset, samplesLeft);
                        // -3 and -2 are AudioRecord's ERROR_INVALID_OPERATION and ERROR_BAD_VALUE.
                        if (bytesRead == -3 || bytesRead == -2) {
                            break;
                        }
                        if (bytesRead == 0) {
                            break;
                        }
                        samplesLeft -= bytesRead;
                        offset += bytesRead;
                    } while (samplesLeft > 0);

                    // Positive when the loop ended by filling the block.
                    if (bytesRead > 0) {
                        queue.offer(samples);
                    } else if (!paused && !stopRequested) {
                        if (handler != null) {
                            handler.obtainMessage(-3, 0, 0, null).sendToTarget();
                        }
                        releaseAudioRecord();
                        // restartRecording starts from the null recorder, so it builds and starts
                        // a new one.
                        restartRecording();
                    }
                } while (true);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs however the loop ended: releases the recorder and drops queued blocks.
                cleanupThread();
            }
        }
    }

    @Override
    public synchronized void start() {
        stopRequested = false;
        // The loop parks after prepareThread until resumeRecording wakes it.
        paused = true;
        super.start();
    }
}
