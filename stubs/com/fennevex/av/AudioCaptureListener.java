// Stand-in for the audio SDK's capture listener, written from its callers (AuditionHelper, EnvironmentVoiceDetectHelper,
// AQRecordVideoV2Activity): each captured PCM buffer with its length in bytes.
package com.fennevex.av;

public interface AudioCaptureListener {
    void onCaptureListener(byte[] buffer, int length);
}
