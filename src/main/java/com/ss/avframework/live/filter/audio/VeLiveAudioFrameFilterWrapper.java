/*
 * Adapts a caller-supplied audio frame filter to the engine's AudioProcessor hook. Each buffer
 * reaching process is wrapped in a VeLiveAudioFrame and handed to the filter. The filter's return
 * code then decides whether the frame is dropped, kept unchanged, or replaced by the filter's
 * output buffer.
 */
package com.ss.avframework.live.filter.audio;

import com.ss.avframework.engine.AudioProcessor;
import com.ss.avframework.live.VeLiveAudioFrame;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherDef.VeLiveAudioChannel;
import com.ss.avframework.live.VeLivePusherDef.VeLiveAudioFrameFilter;
import com.ss.avframework.live.VeLivePusherDef.VeLiveAudioSampleRate;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class VeLiveAudioFrameFilterWrapper extends AudioProcessor {

    private final VeLiveObjectsBundle mObjBundle;
    private final VeLiveAudioFrameFilter mFilter;

    public VeLiveAudioFrameFilterWrapper(VeLiveObjectsBundle bundle,
            VeLiveAudioFrameFilter filter) {
        mObjBundle = bundle;
        mFilter = filter;
    }

    /**
     * Compares by reference, so only the exact filter object given to the constructor matches.
     */
    public boolean isSameFilter(VeLiveAudioFrameFilter filter) {
        return mFilter == filter;
    }

    @Override
    protected Buffer process(Buffer inBuffer, int samplesPerChannel, int sampleRateInHz, int channels,
            long captureTime) {
        if (mFilter == null) {
            return inBuffer;
        }

        VeLiveAudioSampleRate sampleRate = VeLiveAudioSampleRate.fromValue(sampleRateInHz, null);
        VeLiveAudioChannel channel = VeLiveAudioChannel.fromValue(channels, null);
        // Buffers that are not ByteBuffers, or whose rate or channel count has no matching enum
        // value, bypass the filter unchanged.
        if (!(inBuffer instanceof ByteBuffer) || sampleRate == null || channel == null) {
            return inBuffer;
        }

        // The capture time is multiplied by 1000 before it goes into the frame, e.g. 5 becomes
        // 5000.
        VeLiveAudioFrame inFrame = new VeLiveAudioFrame(sampleRate, channel, captureTime * 1000L, (ByteBuffer)inBuffer);
        VeLiveAudioFrame outFrame = new VeLiveAudioFrame();

        // A negative code drops the frame, a positive one keeps the input, and zero takes the
        // output frame.
        int ret = mFilter.onAudioProcess(inFrame, outFrame);
        if (ret < 0) {
            // Drop the frame
            return null;
        }

        if (ret > 0) {
            return inBuffer;
        }

        // The output must keep the input's format, otherwise the unfiltered input is used.
        if (outFrame.getSampleRate() != sampleRate || outFrame.getChannels() != channel) {
            // Can not change sample rate and channel
            return inBuffer;
        }

        return outFrame.getBuffer();
    }
}
