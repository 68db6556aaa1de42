package com.torsavex.awesome.finance.stt.analyze;

/**
 * Receives raw captured audio in chunks. Only the first length bytes of audioData are valid.
 */
public interface SongAnalyzeListener {
    void onAudioData(byte[] audioData, int length);
}
