/*
 * Single-method callback that receives each captured audio buffer as bytes together with an int
 * length.
 */
package com.torsavex.awesome.finance.stt;

public interface AudioCaptureListener {
    void onAudioCaptured(byte[] data, int datalen);
}
