/*
 * Recorder audio lifecycle: start once, data per chunk, then stop.
 */
package com.fennevex.av.analyze;

public interface SongAnalyzeListener {
    void startAudioRecord(int minBufferSize);

    void onAudioData(byte[] audioBufferData, int size);

    void stopAudioRecord();
}
