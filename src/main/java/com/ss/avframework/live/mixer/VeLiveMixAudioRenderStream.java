/*
 * Plays pushed PCM frames through the audio device module's render sink instead of through an
 * AudioTrack. The constructor queues sink creation on the work handler thread, and until that task
 * runs any pushed frames are dropped. Push, volume update and release all access the sink under
 * one lock, and release always finishes on the work thread.
 */
package com.ss.avframework.live.mixer;

import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.engine.AudioTrack;
import com.ss.avframework.live.VeLiveAudioFrame;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;

/**
 * 外音输入流，使用 AudioRenderSink 来实现，
 * 不提供 AudioTrack。
 */
class VeLiveMixAudioRenderStream extends VeLiveMixAudioStream {
    /**
     * Lock held by push, volume update and release around every use of mAudioRender.
     */
    private final Object mFence;
    private AudioDeviceModule.AudioRenderSink mAudioRender;

    VeLiveMixAudioRenderStream(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle, int streamId) {
        super(config, objBundle, streamId);

        mFence = new Object();
        // Creation is deferred, so mAudioRender stays null for a while and pushExternalAudioFrame
        // drops frames until this task has run.
        mObjBundle.getWorkHandler().post(() -> {
            AudioDeviceModule adm = mObjBundle.getADM();
            if (adm == null)
                return;
            adm.startPlayer();
            if (mAudioRender == null) {
                mAudioRender = adm.createRenderSink();
                mAudioRender.setQuirks(2L);
            }
        });
    }

    @Override
    AudioTrack getAudioTrack() {
        // No track: audio reaches the player sink directly, so callers must handle null.
        return null;
    }

    @Override
    void pushExternalAudioFrame(VeLiveAudioFrame frame) {
        synchronized (mFence) {
            if (mAudioRender != null) {
                // The pts is divided by 1000 on the way in, e.g. 5,000,000 is passed as 5,000.
                mAudioRender.onData(frame.getBuffer(true),
                        frame.getSamplesPerChannel(),
                        frame.getSampleRate().value(),
                        frame.getChannels().value(),
                        frame.getPts() / 1000L);
            }
        }
    }

    @Override
    void release() {
        // Called off the work thread, release re-posts itself and returns before the sink is
        // freed; the post is queued behind the constructor's creation task.
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(this::release);
            return;
        }

        synchronized (mFence) {
            if (mAudioRender != null) {
                mAudioRender.release();
                mAudioRender = null;
            }
        }
    }

    void updateMixAudioLayout(VeLivePusherDef.VeLiveMixAudioLayout layout) {
        if (layout == null)
            return;

        // The layout copy is always updated, but the volume only reaches a sink that exists at
        // this moment.
        mLayout.update(layout);
        synchronized (mFence) {
            if (mAudioRender != null) {
                mAudioRender.setVolume(layout.volume);
            }
        }
    }
}
