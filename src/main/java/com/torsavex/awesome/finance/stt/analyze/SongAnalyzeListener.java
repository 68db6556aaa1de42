package com.torsavex.awesome.finance.stt.analyze;

/**
 * Receives raw captured audio in chunks. Only the first length bytes of audioData are valid.
 */
public interface SongAnalyzeListener {
    /**
     * Called once before the first chunk.
     */
    void startAudioRecord(int index);

    void onAudioData(byte[] audioData, int length);

    /**
     * Called once after the last chunk.
     */
    void stopAudioRecord();
}
