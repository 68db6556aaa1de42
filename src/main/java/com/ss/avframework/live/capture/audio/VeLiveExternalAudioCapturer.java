/*
 * Takes PCM frames pushed by the app and feeds them to the native layer in 10 ms chunks. Status 0
 * means never started, 1 started and 2 stopped, and frames are accepted only in status 1. Bytes
 * left over from one push stay in a fragment buffer and are completed by the next push with the
 * same format. The first frame accepted after each start is reported as the first captured frame.
 */
package com.ss.avframework.live.capture.audio;

import com.ss.avframework.live.VeLiveAudioFrame;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;

import java.nio.Buffer;
import java.nio.ByteBuffer;

class VeLiveExternalAudioCapturer extends VeLiveAudioCapture.VeLiveAudioCaptureBase {
    private static final String TAG = "VeLiveExternalAudioCapturer";
    /**
     * Partial 10 ms chunk carried across pushes; null when nothing is pending.
     */
    private ByteBuffer mFragment;
    private int mFragChannel;
    private int mFragSampleRate;
    private boolean mFirstFrame = true;

    VeLiveExternalAudioCapturer(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        super(config, objBundle);
        mStatus = 0;
    }

    private void splitAudioFrameTo10MsAndSend(VeLiveAudioFrame frame) {
        long pts = getUnifiedPtsUs(frame.getPts());
        // A change of sample rate or channel count discards any partial chunk, because its bytes
        // cannot be mixed with the new format.
        if (mFragSampleRate != frame.getSampleRate().value()
                || mFragChannel != frame.getChannels().value()) {

            mFragment = null;
            mFragSampleRate = frame.getSampleRate().value();
            mFragChannel = frame.getChannels().value();
        }

        // The fast path needs exactly 10 ms of samples and no pending fragment, for example 480
        // samples at 48000 Hz.
        boolean aligned = frame.getSamplesPerChannel() == frame.getSampleRate().value() / 100 && mFragment == null;

        if (aligned) {
            nativeOnData(frame.getBuffer(true), frame.getSamplesPerChannel(),
                    frame.getSampleRate().value(), frame.getChannels().value(), pts);
        } else {
            // Re-chunk 16-bit PCM into 10 ms fragments
            final int sz = mFragSampleRate * mFragChannel * 2 * 10 / 1000;
            // At 48000 Hz stereo, sz is 1920 bytes and samples is 480.
            final int samples = mFragSampleRate * 10 / 1000;

            ByteBuffer data = frame.getBuffer(true);

            // end marks the byte just past this frame's samples, so bytes beyond them in the
            // buffer are not read.
            final int end = data.position() + (frame.getSamplesPerChannel() * mFragChannel * 2);

            data.limit(end);

            long chunkPts = pts;
            if (mFragment != null) {
                // Back-dates the first chunk by the duration of the leftover bytes: 960 bytes at
                // 48000 Hz stereo (192000 bytes per second) moves the pts 5000 µs earlier.
                chunkPts = (long) (pts - (mFragment.position() * 1000000L * 1.0) / (mFragSampleRate * mFragChannel * 2));
            }

            while (data.remaining() > 0) {
                if (mFragment == null) {
                    mFragment = ByteBuffer.allocateDirect(sz);
                }
                final int size = Math.min(mFragment.remaining(), data.remaining());

                // The limit bounds put to the fragment's free space and is then restored to end.
                data.limit(data.position() + size);
                mFragment.put(data);

                data.limit(end);
                if (mFragment.position() == sz) {

                    ByteBuffer chunk = mFragment;

                    mFragment = null;

                    chunk.flip();

                    nativeOnData(chunk, samples, mFragSampleRate, mFragChannel, chunkPts);

                    // Each full chunk advances the pts by 10 ms.
                    chunkPts += 10000;
                }
            }
        }
    }

    /**
     * Returns -1 when not started, -2 for a frame that fails its own legality check, and 0 once
     * the frame is queued.
     */
    int pushExternalAudioFrame(VeLiveAudioFrame frame) {
        if (mStatus != 1) {
            return -1;
        }
        if (!frame.checkFrameLegal()) {
            return -2;
        }

        if (mFirstFrame) {
            mFirstFrame = false;
            mObjBundle.getObserverWrapper().onFirstFrame(false, VeLivePusherDef.VeLiveFirstFrameType.VeLiveFirstCaptureFrame, System.currentTimeMillis());
        }

        splitAudioFrameTo10MsAndSend(frame);

        return 0;
    }

    @Override
    public synchronized void release() {
        // Release only stops; the status ends as 2 unless it was still 0.
        stop();
    }

    @Override
    public synchronized void start() {
        // Restarting resets the first-frame flag, so the next push reports a first frame again.
        if (mStatus == 1) {
            return;
        }
        mStatus = 1;
        mFirstFrame = true;
    }

    @Override
    public synchronized void stop() {
        // Only a started capturer moves to 2; stopping from 0 leaves it at 0.
        if (mStatus == 0 || mStatus == 2) {
            return;
        }
        mStatus = 2;
    }
}
