// Stand-in for the Tencent Cloud streaming TTS SDK: byte array helpers.
package com.tencent.cloud.stream.tts.core.utils;

public class ByteUtils {
    public static byte[] concat(byte[] a, byte[] b) {
        byte[] x = a == null ? new byte[0] : a;
        byte[] y = b == null ? new byte[0] : b;
        byte[] out = new byte[x.length + y.length];
        System.arraycopy(x, 0, out, 0, x.length);
        System.arraycopy(y, 0, out, x.length, y.length);
        return out;
    }
}
