/*
 * Measures a recording's length from the wall-clock times taken in startRecording and
 * stopRecording. Both duration getters cap the result at 60 seconds.
 */
package com.torsavex.beetle.mp.bsl.ai;

public class VoiceRecordHelper {

    private long startTime, endTime;
    private boolean recording = false;
    private boolean stopped = false;

    public int getDurationSeconds() {
        // Integer division truncates: 1999 ms gives 1, and 75000 ms gives 75, which is capped to
        // 60.
        final int duration = (int) ((endTime - startTime) / 1000);
        return Math.min(duration, 60);
    }

    public int getDurationMillis() {
        final long duration = endTime - startTime;
        if (duration > 60_000) {
            return 60_000;
        } else {
            return (int) duration;
        }
    }

    public boolean isTooShort() {
        // For example, 999 ms counts as too short, while exactly 1000 ms does not.
        return getDurationMillis() < 1_000;
    }

    public void startRecording() {
        recording = true;
        stopped = false;
        // Durations are only meaningful once stopRecording follows this call. Before that, endTime
        // still holds an earlier value or 0, so the difference can be negative, and isTooShort
        // then reports it as too short.
        startTime = System.currentTimeMillis();
    }

    public void stopRecording() {
        stopped = true;
        recording = false;
        endTime = System.currentTimeMillis();
    }
}
