// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: codec support queries; no decoder is reported as supported.
package com.ss.ttvideoengine.source.strategy;

public class CodecStrategy {
    public enum Dimension {
        h264_HARDWARE, h265_HARDWARE, h266_HARDWARE
    }

    public static class Decoder {
        public static boolean isSupport(Dimension dimension) {
            return false;
        }
    }
}
