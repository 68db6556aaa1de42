/*
 * Delivers mixed video frames to registered listeners before encoding. It notifies the mixer
 * manager through checkVideoFrameSink when the listener list goes from empty to one entry, or from
 * one entry back to empty. Each incoming frame is converted once and shared by every listener.
 */
package com.ss.avframework.live.mixer;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLiveVideoFrame;

import java.util.ArrayList;

class VeLiveMixedVideoFrameSink extends VideoSink {

    VeLiveMixedVideoFrameSink(VeLiveObjectsBundle objectsBundle) {
        mObjBundle = objectsBundle;
    }

    /**
     * True while at least one listener is registered.
     */
    private boolean wantFrames() {
        return !mListeners.isEmpty();
    }

    @Override
    protected void OnDiscardedFrame() {

    }

    void addListener(VeLivePusherDef.VeLiveVideoFrameListener listener) {
        if(listener == null) {
            return;
        }
        synchronized (mListeners) {
            if(!mListeners.contains(listener)) {
                mListeners.add(listener);
                // Only the transition from zero listeners to one notifies the manager.
                if(mListeners.size() == 1 && mObjBundle.getMixerManager() != null) {
                    mObjBundle.getMixerManager().checkVideoFrameSink(wantFrames());
                }
            }
        }
    }

    @Override
    protected void onFrame(VideoFrame videoFrame) {
        if(!wantFrames() || videoFrame == null)
            return;

        ArrayList<VeLivePusherDef.VeLiveVideoFrameListener> listeners;
        synchronized (mListeners) {
            // The listeners are copied under the lock so callbacks run without holding it.
            listeners = new ArrayList<>(mListeners);
        }

        // One converted frame is shared by all listeners and released only after every listener
        // has returned.
        VeLiveVideoFrame veLiveVideoFrame = VeLiveVideoFrame.fromAVFVideoFrame(videoFrame);
        for(VeLivePusherDef.VeLiveVideoFrameListener listener : listeners) {
            listener.onPreEncodeVideoFrame(veLiveVideoFrame);
        }

        veLiveVideoFrame.release();
    }

    @Override
    public void release() {
        synchronized (mListeners) {
            // Clearing here does not notify the mixer manager.
            mListeners.clear();
        }
        super.release();
    }

    void removeListener(VeLivePusherDef.VeLiveVideoFrameListener listener) {
        if(listener == null) {
            return;
        }
        synchronized (mListeners) {
            if(mListeners.remove(listener)) {
                // Only the last removal notifies the manager, passing false.
                if(mListeners.size() == 0 && mObjBundle.getMixerManager() != null) {
                    mObjBundle.getMixerManager().checkVideoFrameSink(wantFrames());
                }
            }
        }
    }

    // private:
    private final ArrayList<VeLivePusherDef.VeLiveVideoFrameListener> mListeners = new ArrayList<>();

    private final VeLiveObjectsBundle mObjBundle;
}
