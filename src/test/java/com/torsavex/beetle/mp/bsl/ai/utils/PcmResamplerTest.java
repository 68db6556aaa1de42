package com.torsavex.beetle.mp.bsl.ai.utils;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class PcmResamplerTest {

    private static byte[] pcm(int... samples) {
        ByteBuffer buffer = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int sample : samples) {
            buffer.putShort((short) sample);
        }
        return buffer.array();
    }

    /** 16 kHz to 8 kHz for the AMR-NB encoder: each output sample averages two input samples. */
    @Test
    public void averagesEachPairOfLittleEndianSamples() {
        assertArrayEquals(pcm(200, -300, 32767), PcmResampler.downsampleHalf(pcm(100, 300, -200, -400, 32767, 32767)));
    }

    /** Low bytes with the top bit set must not sign-extend into the high byte. */
    @Test
    public void lowBytesAbove127StayUnsignedAndAnOddLastSampleIsDropped() {
        assertArrayEquals(pcm(0x01C0), PcmResampler.downsampleHalf(pcm(0x0180, 0x0200, 5)));
    }
}
