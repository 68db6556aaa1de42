package com.torsavex.awesome.finance.aqvideo2.encoder;

/**
 * Switches shared by the recorder and the audio analyzer: encodeEnabled is on while the video is
 * being recorded, encodeDebug while an answer window is being captured for recognition.
 */
public class EncodeConfig {

    public static volatile boolean encodeEnabled = false;

    public static volatile boolean encodeDebug = false;
}
