package com.ss.avframework.live;

import java.nio.ByteBuffer;

/**
 * A block of 16-bit PCM audio: sample rate, channel layout, presentation time in microseconds and
 * the samples (interleaved) in buffer.
 */
public class VeLiveAudioFrame {

    private VeLivePusherDef.VeLiveAudioSampleRate sampleRate;
    private VeLivePusherDef.VeLiveAudioChannel channels;
    private long ptsUs;
    private ByteBuffer buffer;

    public VeLiveAudioFrame() {
    }

    public VeLiveAudioFrame(VeLivePusherDef.VeLiveAudioSampleRate sampleRate,
                            VeLivePusherDef.VeLiveAudioChannel channels, long ptsUs, ByteBuffer buffer) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.ptsUs = ptsUs;
        this.buffer = buffer;
    }

    public VeLivePusherDef.VeLiveAudioSampleRate getSampleRate() {
        return sampleRate;
    }

    public VeLivePusherDef.VeLiveAudioChannel getChannels() {
        return channels;
    }

    public long getPts() {
        return ptsUs;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * The samples; with direct set, a heap buffer is first copied into a direct one (native code
     * reads only direct buffers).
     */
    public ByteBuffer getBuffer(boolean direct) {
        if (!direct || buffer == null || buffer.isDirect()) {
            return buffer;
        }
        ByteBuffer copy = ByteBuffer.allocateDirect(buffer.remaining());
        copy.put(buffer.duplicate());
        copy.flip();
        return copy;
    }

    /** Samples per channel in the remaining bytes of the buffer, 2 bytes a sample. */
    public int getSamplesPerChannel() {
        if (buffer == null || channels == null || channels.value() <= 0) {
            return 0;
        }
        return buffer.remaining() / (channels.value() * 2);
    }

    /** Rate, channels and buffer are set and the buffer holds whole 16-bit sample frames. */
    public boolean checkFrameLegal() {
        if (sampleRate == null || channels == null || buffer == null || ptsUs < 0) {
            return false;
        }
        int frameBytes = channels.value() * 2;
        return frameBytes > 0 && buffer.remaining() > 0 && buffer.remaining() % frameBytes == 0;
    }
}
