package com.torsavex.awesome.finance.stt;

/**
 * Result of Warp_Audio.clip: status 1 means a clip was found; the sample and millisecond bounds
 * and the little-endian 16-bit PCM data are then filled.
 */
public class Result_Audio {
    public int status;
    public int startSample;
    public int endSample;
    public int sampleCount;
    public int durationMs;
    public int startMs;
    public int endMs;
    public byte[] pcmData;
}
