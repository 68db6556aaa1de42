/*
 * Delivers mixed audio to registered listeners as VeLiveAudioFrame objects before encoding. When
 * the listener list goes from empty to one entry, or from one entry back to empty, it tells the
 * mixer manager through checkAudioFrameSink whether frames are wanted. onData copies the list
 * under its lock, converts the rate and channel count, and calls each listener in turn.
 */
package com.ss.avframework.live.mixer;

import com.ss.avframework.engine.AudioSink;
import com.ss.avframework.live.VeLiveAudioFrame;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherDef;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

class VeLiveMixedAudioFrameSink extends AudioSink {

    VeLiveMixedAudioFrameSink(VeLiveObjectsBundle objectsBundle) {
        mObjBundle = objectsBundle;
    }

    /**
     * True while at least one listener is registered.
     */
    private boolean wantFrames() {
        return !mListeners.isEmpty();
    }

    void addListener(VeLivePusherDef.VeLiveAudioFrameListener listener) {
        if(listener == null) {
            return;
        }
        synchronized (mListeners) {
            if(!mListeners.contains(listener)) {
                mListeners.add(listener);
                // Only the transition from zero listeners to one notifies the manager; duplicates
                // and later additions do not.
                if(mListeners.size() == 1 && mObjBundle.getMixerManager() != null) {
                    mObjBundle.getMixerManager().checkAudioFrameSink(wantFrames());
                }
            }
        }
    }

    @Override
    public void onData(Buffer buffer, int format, int sampleRateHz, int numberOfChannels, long timestampMilliseconds) {
        if(!wantFrames() || buffer == null)
            return;

        ArrayList<VeLivePusherDef.VeLiveAudioFrameListener> listeners;
        synchronized (mListeners) {
            // Works on a copy so callbacks run without the lock held, and listeners may add or
            // remove themselves during dispatch.
            listeners = new ArrayList<>(mListeners);
        }

        VeLivePusherDef.VeLiveAudioSampleRate sampleRate =
                VeLivePusherDef.VeLiveAudioSampleRate.fromValue(sampleRateHz, null);

        VeLivePusherDef.VeLiveAudioChannel channelFormat =
                VeLivePusherDef.VeLiveAudioChannel.fromValue(numberOfChannels, null);

        // Data whose rate or channel count has no matching enum value, or that is not a
        // ByteBuffer, is dropped.
        if(sampleRate == null || channelFormat == null || !(buffer instanceof ByteBuffer)) {
            return;
        }

        ByteBuffer byteBuffer = (ByteBuffer) buffer;

        // The timestamp is scaled by 1000, so 20 ms becomes 20000.
        VeLiveAudioFrame audioFrame = new VeLiveAudioFrame(sampleRate, channelFormat,
                timestampMilliseconds * 1000, byteBuffer);

        for(VeLivePusherDef.VeLiveAudioFrameListener listener: listeners) {
            // Each listener gets the same frame object; clear resets position to 0 and limit to
            // capacity, so each one reads from the start even if an earlier listener moved the
            // position.
            buffer.clear();
            listener.onPreEncodeAudioFrame(audioFrame);
        }
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void release() {
        // Clearing here does not notify the mixer manager.
        synchronized (mListeners) {
            mListeners.clear();
        }
        super.release();
    }

    void removeListener(VeLivePusherDef.VeLiveAudioFrameListener listener) {
        if(listener == null) {
            return;
        }
        synchronized (mListeners) {
            if(mListeners.remove(listener)) {
                // Only the last removal notifies the manager, passing false.
                if(mListeners.size() == 0 && mObjBundle.getMixerManager() != null) {
                    mObjBundle.getMixerManager().checkAudioFrameSink(wantFrames());
                }
            }
        }
    }

    // private:
    private final ArrayList<VeLivePusherDef.VeLiveAudioFrameListener> mListeners = new ArrayList<>();

    private final VeLiveObjectsBundle mObjBundle;
}
