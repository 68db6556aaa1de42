/*
 * Halves the sample rate of 16-bit little-endian mono PCM by averaging each adjacent pair of
 * samples. An odd trailing sample is dropped, so 5 input samples give 2 output samples.
 */
package com.torsavex.beetle.mp.bsl.ai.utils;

public class PcmResampler {

    private static short toShortLittleEndian(byte low, byte high) {
        return (short) ((low & 0xFF) | (high << 8));
    }

    /**
     * PCM 直接降采样一半（简单均值），输出为 byte[]，16位交错 mono
     */
    public static byte[] downsampleHalf(byte[] input16k) {
        int inputSamples = input16k.length / 2; // 2 bytes per sample
        int outputSamples = inputSamples / 2;
        byte[] output = new byte[outputSamples * 2]; // 2 bytes per sample

        for (int i = 0; i < outputSamples; i++) {
            short s1 = toShortLittleEndian(input16k[i * 2 * 2], input16k[i * 2 * 2 + 1]);
            short s2 = toShortLittleEndian(input16k[(i * 2 + 1) * 2], input16k[(i * 2 + 1) * 2 + 1]);
            // The sum is computed in int, so it cannot overflow. The division truncates toward
            // zero: 1000 and 3001 give 2000.
            short mixed = (short) ((s1 + s2) / 2);

            output[i * 2] = (byte) (mixed & 0xFF);
            output[i * 2 + 1] = (byte) ((mixed >> 8) & 0xFF);
        }

        return output;
    }
}
