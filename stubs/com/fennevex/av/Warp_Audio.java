// Stand-in for the audio SDK's native analysis engine, written from its callers (SongAnalyzeHelper,
// EnvironmentVoiceDetectHelper, AQVideoRecordManager, AQRecordVideoV2Activity). The native library does not ship here:
// no analysis is made, so every buffer gives an empty result (status 0) and a volume of 0.
package com.fennevex.av;

public class Warp_Audio {
    private static final Warp_Audio INSTANCE = new Warp_Audio();

    /** The volume above which a buffer counts as voice. */
    public float volumeThreshold;

    public static Warp_Audio getInstance() {
        return INSTANCE;
    }

    public void configure(int sampleRate, float volumeRatio) {
    }

    /** Analyses size 16-bit samples. */
    public Result_Audio process(short[] samples, int size, int startRecord, int clipAudioData) {
        return new Result_Audio();
    }

    public float calculateVolume(short[] samples, int size) {
        return 0;
    }

    public void stop() {
    }

    public void release() {
    }
}
