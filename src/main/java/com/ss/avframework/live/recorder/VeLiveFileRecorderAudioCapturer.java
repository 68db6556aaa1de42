/*
 * Feeds the pusher's pre-encode audio frames into a native audio capturer so a separate encoder
 * can record them. start registers this object as an audio frame listener on the pusher, and stop
 * removes it. The atomic status lets start and stop be repeated safely, and it keeps stop from
 * returning while a frame is being handed to native code. Frames that arrive outside the started
 * state are dropped.
 */
package com.ss.avframework.live.recorder;

import androidx.annotation.NonNull;

import com.ss.avframework.capture.audio.AudioCapturer;
import com.ss.avframework.live.VeLiveAudioFrame;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.c_2;
import com.ss.avframework.live.sdkparams.PushBase;

import java.util.concurrent.atomic.AtomicInteger;

public class VeLiveFileRecorderAudioCapturer extends AudioCapturer implements VeLivePusherDef.VeLiveAudioFrameListener {
    private final VeLivePusherConfiguration mConfig;
    private final VeLiveObjectsBundle mObjBundle;
    private final VeLivePusherDef.VeLiveAudioFrameSource mSource = new VeLivePusherDef.VeLiveAudioFrameSource(2);
    // 0: idle, 1: started, 2: stopped, 3: delivering a frame
    private final AtomicInteger mStatus = new AtomicInteger(0);

    VeLiveFileRecorderAudioCapturer(VeLivePusherConfiguration veLivePusherConfiguration, VeLiveObjectsBundle veLiveObjectsBundle) {
        this.mConfig = veLivePusherConfiguration;
        this.mObjBundle = veLiveObjectsBundle;
    }

    @NonNull
    public VeLivePusherDef.VeLiveAudioFrameSource getObservedAudioFrameSource() {
        return this.mSource;
    }

    public void onCaptureAudioFrame(VeLiveAudioFrame veLiveAudioFrame) {
        c_2.b(this, veLiveAudioFrame);
    }

    public void onPreEncodeAudioFrame(VeLiveAudioFrame veLiveAudioFrame) {
        // Only a legal frame seen in the started state is forwarded. Moving the status from 1 to 3
        // claims the delivery, and stop, which only moves 1 to 2, spins until the native call
        // ends.
        if (veLiveAudioFrame != null && veLiveAudioFrame.checkFrameLegal() && this.mStatus.compareAndSet(1, 3)) {
            nativeOnData(veLiveAudioFrame.getBuffer(true), veLiveAudioFrame.getSamplesPerChannel(), veLiveAudioFrame.getSampleRate().value(), veLiveAudioFrame.getChannels().value(), veLiveAudioFrame.getPts());
            // This returns the status to 1 only while it is still 3, and no other code leaves
            // state 3.
            this.mStatus.compareAndSet(3, 1);
        }
    }

    public void start() {
        // From idle or stopped the loop moves to started. If the status is already started it
        // returns without registering a second time. While a frame is in flight (3) it spins until
        // delivery ends, then returns.
        while (!this.mStatus.compareAndSet(0, 1) && !this.mStatus.compareAndSet(2, 1)) {
            if (this.mStatus.get() == 1) {
                return;
            }
        }
        PushBase pushBase = this.mConfig.getExtraParams().mPushBase;
        // The native side is given the push configuration's sample rate, channel count and bit
        // depth before this object is registered for frames.
        nativeAdaptedOutputFormat(pushBase.audioSample.value(), pushBase.audioChannel.value(), pushBase.audioBitDepth.value());
        this.mObjBundle.getPusher().addAudioFrameListener(this);
    }

    public int status() {
        return this.mStatus.get();
    }

    public void stop() {
        while (!this.mStatus.compareAndSet(1, 2)) {
            // Stop is a no-op when idle or already stopped. While a frame is in flight it keeps
            // retrying until the status is back at 1.
            if (this.mStatus.get() == 0 || this.mStatus.get() == 2) {
                return;
            }
        }
        this.mObjBundle.getPusher().removeAudioFrameListener(this);
    }

    public int updateChannel() {
        return this.mConfig.getExtraParams().mPushBase.audioChannel.value();
    }
}
