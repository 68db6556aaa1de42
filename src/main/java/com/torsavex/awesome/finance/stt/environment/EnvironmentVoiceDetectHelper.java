/*
 * Measures how much of a timed microphone capture is loud enough to count as voice. An AudioThread
 * feeds PCM chunks to a callback that counts every chunk, and also counts those whose
 * Warp_Audio.envDetect level is above Warp_Audio's gain. When the time since the first chunk
 * reaches the requested duration, recording stops. The voice share in percent is then checked
 * against the threshold, and the result goes to the listener on the main thread. The running flag
 * makes start do nothing while a measurement is in progress, and stop clears the thread so the
 * next start builds a fresh one.
 */
package com.torsavex.awesome.finance.stt.environment;

import android.util.Log;

import com.torsavex.awesome.finance.aqvideo2.encoder.AudioThread;
import com.torsavex.awesome.finance.aqvideo2.util.ByteUtils;
import com.torsavex.awesome.finance.stt.AudioCaptureListener;
import com.torsavex.awesome.finance.stt.Warp_Audio;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

public class EnvironmentVoiceDetectHelper {
    /**
     * Created lazily by getInstance under a class lock, so every caller shares the same counters
     * and recording state.
     */
    private static EnvironmentVoiceDetectHelper instance;
    private AudioThread audioThread;
    /**
     * Zero means no chunk has arrived yet in this run; the first chunk sets it to its arrival
     * time.
     */
    private long startTime;
    /**
     * Default of 3000 ms, replaced by the value passed to each start.
     */
    private long durationMs = 3 * 1000;
    private boolean running = false;
    private long totalCount;
    private long voiceCount;
    /**
     * Default of 20, replaced by the value passed to each start.
     */
    private long thresholdPercent = 20;

    public static EnvironmentVoiceDetectHelper getInstance() {
        if (instance == null) {
            synchronized (EnvironmentVoiceDetectHelper.class) {
                if (instance == null) {
                    instance = new EnvironmentVoiceDetectHelper();
                }
            }
        }
        return instance;
    }

    public void start(long durationMs, long thresholdPercent, EnvironmentResultListener listener) {
        if (running) {
            return;
        }
        // Counts from an earlier run must be cleared before the new capture adds to them.
        resetCounters();

        this.durationMs = durationMs;
        this.thresholdPercent = thresholdPercent;
        running = true;
        // The thread is null on first use and after every stop, so each run gets a new callback
        // bound to this call's duration, threshold and listener.
        if (audioThread == null) {
            audioThread = new AudioThread();
            audioThread.setAudioCaptureListener(new AudioCaptureListener() {
                @Override
                public void onAudioCaptured(byte[] audioData, int length) {
                    // Counting before the percent step keeps totalCount at one or more, so the
                    // division there never divides by zero.
                    totalCount++;

                    long cur = System.currentTimeMillis();
                    if (startTime == 0) {
                        startTime = cur;
                    }

                    // Length is in bytes and samples are 16-bit, so 3200 bytes become 1600
                    // samples.
                    float db = Warp_Audio.getInstance().envDetect(ByteUtils.bytesToShorts(audioData, length), length / 2);
                    if (db > Warp_Audio.getInstance().gain) {
                        voiceCount++;
                    }

                    // Here durationMs is the start parameter; with a first chunk at 1000 ms and a
                    // duration of 3000, the run ends on the first chunk at or after 4000 ms.
                    if ((cur - startTime) >= durationMs) {
                        // Stopping first clears running, so a listener may call start again
                        // straight away.
                        stop();
                        // share of captured frames that were louder than the gain threshold
                        long percent = voiceCount * 100 / totalCount;
                        Log.d("EnvDec", "onCaptureListener: " + percent);
                        // Integer division truncates: 12 loud chunks of 50 give 24, which is at
                        // least 20, so onDetected(24) is called; 9 of 50 give 18, so onNotDetected
                        // is called.
                        if (percent >= thresholdPercent) {
                            // The listener is always called through the main thread, whichever
                            // thread delivers the audio.
                            ThreadManager.postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onDetected(percent);
                                    }
                                }
                            });
                        } else {
                            ThreadManager.postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onNotDetected();
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }

        audioThread.startRecord();
    }

    private void resetCounters() {
        startTime = 0;
        totalCount = 0;
        voiceCount = 0;
    }

    /**
     * Dropping the thread here is what makes the next start create a new one.
     */
    private void stop() {
        startTime = 0;
        audioThread.stopRecord();
        audioThread = null;
        running = false;
    }

    public interface EnvironmentResultListener {
        void onDetected(long percent);
        void onNotDetected();
    }
}
