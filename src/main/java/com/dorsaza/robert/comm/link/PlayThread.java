/*
 * Streams 16-bit mono PCM to an Android AudioTrack from a queue of PlayItems, and writes silence
 * whenever the queue is empty. Producers call enqueue or enqueueRange; toPcm turns byte data into
 * samples behind a lead of silence. run() waits while paused, takes items, writes them in chunks
 * and reports range items to the Handler. resumePlayback restarts the track and wakes the loop,
 * and pausePlayback parks it; both use the lock object and this thread's monitor, which run()
 * holds except while waiting. prepare() needs minBufferSize from initAudioTrack, so the track must
 * be created before run() gets that far.
 */
package com.dorsaza.robert.comm.link;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dorsaza.robert.comm.control.Logger;
import com.dorsaza.robert.comm.encode.Encoder;

public class PlayThread extends Thread {

    protected int sampleRate;
    /**
     * Track buffer size as a multiple of minBufferSize; it is also the largest chunk run() writes
     * at once.
     */
    protected int bufferMultiplier;
    /**
     * Value from AudioTrack.getMinBufferSize; stays 0 until initAudioTrack runs.
     */
    protected int minBufferSize;
    /**
     * Guards volume changes and the pause and resume transitions.
     */
    protected Object lock;
    protected AudioTrack audioTrack;
    protected SampleQueue queue;
    protected Encoder encoder;
    protected boolean stopRequested;
    /**
     * When true, run() stops the track and waits until resumePlayback notifies it.
     */
    protected boolean paused;
    protected Handler handler;
    protected float leftVolume;
    protected float rightVolume;
    protected float fullVolume;
    protected float quietVolume;
    /**
     * Block of silence written when the queue is empty, sized bufferMultiplier × minBufferSize.
     */
    protected short[] muteData;


    /**
     * Encoded length plus the silent lead that toPcm puts in front, e.g. 4410 extra samples at
     * 44100 Hz.
     */
    protected int computeSampleCount(byte[] data) {
        return encoder.sizeOf(data) + getWriteThreshold();
    }

    protected void prepare() {
        // -16 is Android's audio thread priority.
        android.os.Process.setThreadPriority(-16);
        int buffer = bufferMultiplier * minBufferSize;
        // Zero when initAudioTrack has not run yet or the multiplier is 0; the exception then ends
        // run() through its catch.
        if (buffer == 0) {
            throw new IllegalArgumentException("Arguments Error: PlayThread init() EncodeMuteData throw Exception");
        }
        muteData = createMuteData(buffer);
        // One block of silence is queued behind anything already enqueued.
        enqueue(muteData);
    }

    /**
     * The values are stored even when no track exists, so startTrack applies them to the next
     * track it starts.
     */
    protected void applyVolume(float left, float right) {
        synchronized (lock) {
            try {
                leftVolume = left;
                rightVolume = right;
                if (audioTrack != null) {
                    audioTrack.setStereoVolume(leftVolume, rightVolume);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void enqueue(short[] samples) {
        // Queues the whole array; unlike enqueueRange, this does not set notifyHandler.
        queue.offer(new PlayItem(this, samples));
    }


    public void enqueueRange(short[] samples, int startIndex, int endIndex) {
        PlayItem buffer = new PlayItem(this, samples);
        buffer.startIndex = startIndex;
        buffer.endIndex = endIndex;
        // Range items return startIndex and endIndex to the handler as arg1 and arg2, with message
        // 0 on success or -1 on a write failure; the whole array is still played.
        buffer.notifyHandler = true;
        queue.offer(buffer);
    }

    protected short[] createMuteData(int size) {
        short[] data = new short[size];
        encoder.fillSilence(data, 0, size);
        return data;
    }

    public int getDurationMs(short[] samples) {
        // Truncates to whole milliseconds: 22050 samples at 44100 Hz give 500, and 100 samples
        // give 2 (2.27 ms).
        if (samples == null || sampleRate <= 0) {
            return 0;
        }
        double duration = (double) samples.length / sampleRate;
        return (int) (duration * 1000D);
    }

    protected boolean restartTrack() {
        // A failed start releases the track and builds a new one before one more attempt.
        if (!startTrack()) {
            releaseTrack();
            initAudioTrack();
            return startTrack();
        } else {
            return true;
        }
    }

    public short[] toPcm(byte[] data) {
        short[] samples = new short[computeSampleCount(data)];
        // fillSilence returns the offset where it stopped, so the encoded data starts right after
        // the 100 ms silent lead.
        int offset = encoder.fillSilence(samples, 0, getWriteThreshold());
        encoder.encode(samples, offset, data, data.length);
        Logger.getInstance().writeShorts("playQueue.pcm", samples);
        return samples;
    }

    protected boolean initAudioTrack() {
        try {
            // 4 and 2 are AudioFormat.CHANNEL_OUT_MONO and ENCODING_PCM_16BIT; the result is in
            // bytes.
            minBufferSize = AudioTrack.getMinBufferSize(sampleRate, 4, 2);
            int bufferSize = minBufferSize * bufferMultiplier;
            // 3 is the music stream and 1 is streaming mode; this succeeds only when the state is
            // 1 (initialized).
            audioTrack = new AudioTrack(3, sampleRate, 4, 2, bufferSize, 1);
            int state = audioTrack.getState();
            if (1 == state) {
                return true;
            }
        } catch (Exception e) {
            Log.e("PlayThread", "PlayThread : initForAudioTrack exception...");
            e.printStackTrace();
        }
        return false;
    }

    protected boolean startTrack() {
        try {
            // Only an initialized track is started; a null or uninitialized one yields false.
            if (audioTrack != null && 1 == audioTrack.getState()) {
                audioTrack.play();
                // Play state 3 means playing; the stored volume is then applied, and a failure
                // there is only logged.
                if (3 == audioTrack.getPlayState()) {
                    int failVolume = audioTrack.setStereoVolume(leftVolume, rightVolume);
                    if (failVolume != 0) {
                        Log.e("AudioTrack", "setStereoVolume fail...");
                    }

                    return true;
                }
            }
        } catch (IllegalStateException e) {
            Log.e("PlayThread", "audioTrack play() fail...throw exception(1)");
            e.printStackTrace();
        }
        return false;
    }

    protected void stopTrack() {
        try {
            // Play state 1 is stopped, so stop() is skipped for a track that is already stopped.
            if (audioTrack != null && 1 != audioTrack.getPlayState()) {
                try {
                    audioTrack.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void releaseTrack() {
        try {
            if (audioTrack != null) {
                // Stops the track unless it is already stopped, then releases it; the field is
                // nulled so restartTrack builds a fresh track.
                if (1 != audioTrack.getPlayState()) {
                    audioTrack.stop();
                }
                audioTrack.release();
                audioTrack = null;
            }
        } catch (Exception e) {
            Log.e("PlayThread", "PlayThread : releaseAudioTrack exception...");
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public PlayThread(int sampleRateHz, int chunkDuration, int frequency) {
        // These defaults are overwritten below from the arguments.
        sampleRate = 44100;
        bufferMultiplier = 4;
        minBufferSize = 0;
        lock = new Object();
        audioTrack = null;
        queue = new SampleQueue();
        encoder = null;
        stopRequested = false;
        paused = true;
        handler = null;
        sampleRate = sampleRateHz;
        bufferMultiplier = chunkDuration;
        // A multiplier of 2 is replaced by 1; e.g. 4 gives a buffer of 4 × minBufferSize, and 2
        // gives 1 × minBufferSize.
        if (2 == bufferMultiplier) {
            bufferMultiplier = 1;
        }
        handler = null;
        leftVolume = 1.0F;
        rightVolume = 1.0F;
        fullVolume = 1.0F;
        quietVolume = 0.10F;
    }

    protected void cleanupPlayback() {
        // Runs in run()'s finally block.
        releaseTrack();
        if (queue != null) {
            queue.clear();
        }
    }

    public boolean pausePlayback() {
        synchronized (lock) {
            if (!paused) {
                paused = true;
            }
            // Entering this monitor waits until run() reaches wait() at the top of its next pass,
            // where it has stopped the track; true is returned in every case.
            synchronized (this) {
                return true;
            }
        }
    }


    public boolean resumePlayback() {
        synchronized (lock) {
            // Already playing, so there is nothing to restart.
            if (!paused) {
                return true;
            }

            // run() holds this monitor except inside wait(), so this block runs only while the
            // loop is parked or not running.
            synchronized (this) {
                if (restartTrack()) {
                    paused = false;
                    // Wakes run(), which then calls startTrack on the track that was just started.
                    notify();
                    return true;
                }
                if (handler != null) {
                    // The restart failed: message -4 goes to the handler and paused stays true.
                    handler.obtainMessage(-4, 0, 0, null).sendToTarget();
                }
            }
            return false;
        }
    }


    public void restoreFullVolume() {
        applyVolume(fullVolume, fullVolume);
    }

    public void restoreQuietVolume() {
        applyVolume(quietVolume, quietVolume);
    }

    protected int getWriteThreshold() {
        // 100 ms of samples: 44100 × 0.1 = 4410.
        return (int) ((float) sampleRate * 0.1F);
    }


    protected PlayItem takeNextBuffer() {
        // Returns null at once when the queue is empty, and otherwise waits about 1 ms at most, so
        // run() falls back to silence instead of blocking.
        return queue.size() > 0 ? (PlayItem) queue.takeWithTimeout(1L) : null;
    }

    public void clearQueue() {
        if (queue != null) {
            queue.clear();
        }
    }

    public void run() {
        synchronized (this) {
            super.run();
            try {
                prepare();
                int bufferSize = bufferMultiplier * minBufferSize;
                do {
                    // The track is stopped while waiting; resumePlayback's notify wakes the loop,
                    // and startTrack is called on wake.
                    if (paused) {
                        stopTrack();
                        try {
                            wait();
                        } catch (InterruptedException e) {
                        }
                        startTrack();
                    }
                    if (stopRequested) {
                        break;
                    }
                    short[] samples = null;
                    int firstSample = -1;
                    int endSample = -1;
                    boolean enableCb = false;
                    PlayItem buffer = null;
                    buffer = takeNextBuffer();
                    if (buffer != null) {
                        samples = buffer.samples;
                        firstSample = buffer.startIndex;
                        endSample = buffer.endIndex;
                        enableCb = buffer.notifyHandler;
                        Logger.getInstance().log("I-PlayThread.txt", "Play data...");
                    } else {
                        // nothing queued: keep the track fed with silence
                        samples = muteData;
                    }
                    if (samples != null && samples.length > 0) {
                        int samplesLeft = samples.length;
                        int offset = 0;
                        int bytesWritten;
                        do {
                            // E.g. with bufferSize 14112 and 30000 samples, the writes ask for
                            // 14112, 14112 and then 1776.
                            int amount = samplesLeft > bufferSize ? bufferSize : samplesLeft;
                            // In streaming mode, write blocks until the track has room, which
                            // paces this loop to the playback rate, silence included.
                            bytesWritten = audioTrack.write(samples, offset, amount);
                            // 0 or a negative error code ends this item early and is handled below
                            // as a write failure.
                            if (bytesWritten <= 0) {
                                break;
                            }
                            samplesLeft -= bytesWritten;
                            offset += bytesWritten;
                        } while (samplesLeft > 0);
                        Message reply;
                        // Everything was written: report success for range items and move on to
                        // the next item.
                        if (samplesLeft <= 0) {
                            if (handler != null && enableCb) {
                                reply = handler.obtainMessage(0, firstSample, endSample, samples);
                                reply.sendToTarget();
                            }
                            continue;
                        }
                        // Partial write: the track is rebuilt before continuing, and the unwritten
                        // samples are not played.
                        releaseTrack();
                        restartTrack();
                        if (handler != null && enableCb) {
                            reply = handler.obtainMessage(-1, firstSample, endSample, samples);
                            reply.sendToTarget();
                            continue;
                        }
                    }
                } while (true);
            } catch (Exception e) {
                Log.e("PlayThread", "PlayThread-Exception...");
                e.printStackTrace();
            } finally {
                // Releases the track and drops queued items however the loop ended.
                cleanupPlayback();
            }
        }
    }

    public synchronized void start() {
        stopRequested = false;
        // run() therefore parks after prepare until resumePlayback is called.
        paused = true;
        super.start();
    }


}
