/*
 * Declares the callbacks that report song-analysis events, recognition verdicts, errors and
 * timeouts to a listener.
 */
package com.torsavex.awesome.finance.stt.analyze;

public interface DiscernSongListener {
    void onSongStart(long songTs);
    void onProgress(long timeoutMillis, long silenceStartTime);
    void onSureAnswer(String answer);
    void onNoAnswer(String answer);
    void onMismatch(String answer);
    void onError3(String errMessage);
    void onTimeout();
    void onRecognizeFinished();
}
