/*
 * Samples the microphone for a set time to judge whether the surroundings are too noisy. start()
 * resets the counters and runs an AudioThread whose callback counts every chunk, and separately
 * each chunk louder than Warp_Audio's volumeThreshold. Once the requested duration has passed
 * since the first chunk, the callback stops capture and reports error(percent) or success()
 * through ThreadManager.runOnMainThread. The counters and the running flag live on the shared
 * instance, so only one detection runs at a time.
 */
package com.fennevex.av.environment;

import android.util.Log;

import com.torsavex.galaxy.utils.concurrent.ThreadManager;
import com.fennevex.av.AudioCaptureListener;
import com.fennevex.av.Warp_Audio;

import tech.cylavik.com.aqvideoV3record.encoder.AudioThread;
import tech.cylavik.com.aqvideoV3record.util.ByteUtils;

public class EnvironmentVoiceDetectHelper {

    private static EnvironmentVoiceDetectHelper instance = null;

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
    private AudioThread audioThread;

    private long startTime;

    //录音时长
    private long durationMs = 3000;

    private boolean running = false;

    //噪音概率
    private long threshold = 20;
    //采样片数
    private long totalCount;
    //噪音片数
    private long voiceCount;

    /**
     * duration is in milliseconds, and rate is compared as a whole percentage. A call made while a
     * detection is running is ignored, and its listener is never called.
     */
    public void start(long duration, long rate, EnvironmentResultListener listener) {
        if (running) return;
        reset();
        durationMs = duration;
        threshold = rate;
        running = true;
        // stopDetect() clears audioThread, so each new detection builds a fresh thread whose
        // callback captures the listener of this call.
        if (audioThread == null) {
            audioThread = new AudioThread();
            audioThread.setCaptureListener(new AudioCaptureListener() {
                @Override
                public void onCaptureListener(byte[] audioData, int length) {
                    totalCount++;
                    long endTime = System.currentTimeMillis();
                    // The window counts from the first delivered chunk, not from the call to
                    // start().
                    if (startTime == 0)
                        startTime = endTime;
                    // Each 16-bit sample takes two bytes, hence length / 2 samples.
                    if (Warp_Audio.getInstance().calculateVolume(ByteUtils.toShorts(audioData, length), length / 2) > Warp_Audio.getInstance().volumeThreshold) {
                        voiceCount++;
                    }
                    if (endTime - startTime >= durationMs) {
                        //结束检测
                        stopDetect();
                        // totalCount is at least 1 here because it was incremented above. Example:
                        // 30 loud chunks out of 120 gives 25, and with a threshold of 20 that
                        // reports error(25).
                        long percent = voiceCount * 100 / totalCount;
                        Log.d("EnvDec", "onCaptureListener: " + percent);
                        if (percent >= threshold) {
                            ThreadManager.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.error(percent);
                                    }
                                }
                            });
                        } else {
                            ThreadManager.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.success();
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }

        audioThread.start();
    }

    private void reset() {
        startTime = 0;
        totalCount = 0;
        voiceCount = 0;
    }

    /**
     * Clearing running lets a later start() proceed. The counts stay as they are until reset().
     */
    private void stopDetect() {
        startTime = 0;
        audioThread.stop();
        audioThread = null;
        running = false;
    }

    public interface EnvironmentResultListener {
        void error(long percentage);

        void success();
    }
}
