/*
 * Audio sink that forwards frames to user listeners. Adding the first listener tells the capture
 * to turn on its captured-frame sink (type 1) or its processed-frame sink (any other type), and
 * removing the last listener turns it off again. onData copies the listener list under its lock,
 * maps the raw rate and channel codes to enum values, and wraps the buffer in a frame that every
 * listener receives.
 */
package com.ss.avframework.live.capture.audio;

import com.ss.avframework.engine.AudioSink;
import com.ss.avframework.live.VeLiveAudioFrame;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherDef.VeLiveAudioChannel;
import com.ss.avframework.live.VeLivePusherDef.VeLiveAudioFrameListener;
import com.ss.avframework.live.VeLivePusherDef.VeLiveAudioSampleRate;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

class VeLiveAudioFrameSink extends AudioSink {

    /**
     * Guarded by its own monitor; a listener appears at most once.
     */
    private final ArrayList<VeLiveAudioFrameListener> mListeners = new ArrayList<>();
    private final VeLiveObjectsBundle mObjBundle;
    private final int mAudioSinkType;

    VeLiveAudioFrameSink(VeLiveObjectsBundle objBundle, int sinkType) {
        mObjBundle = objBundle;
        mAudioSinkType = sinkType;
    }

    void addListener(VeLiveAudioFrameListener listener) {
        VeLiveAudioCapture audioCapturer = mObjBundle.getAudioCapture();
        // Without an audio capture in the bundle the listener is not registered.
        if (listener == null || audioCapturer == null) {
            return;
        }

        synchronized (mListeners) {
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);

                // Only the change from zero to one listener switches the capture sink on.
                if (mListeners.size() == 1) {
                    if (mAudioSinkType == 1) {
                        audioCapturer.checkCapturedAudioFrameSink(true);
                    } else {
                        audioCapturer.checkProcessedAudioFrameSink(true);
                    }
                }
            }
        }
    }

    @Override
    public void onData(Buffer buffer, int type, int sampleRate, int channel, long pts) {
        if (!wantFrame()) {
            return;
        }
        ArrayList<VeLiveAudioFrameListener> listeners;
        synchronized (mListeners) {
            // Listeners are called on a copy, so they run outside the lock and the list may change
            // meanwhile.
            listeners = new ArrayList<>(mListeners);
        }
        VeLiveAudioSampleRate sr = VeLiveAudioSampleRate.fromValue(sampleRate, null);
        VeLiveAudioChannel channels = VeLiveAudioChannel.fromValue(channel, null);
        // Rates or channel counts that have no enum value are dropped silently.
        if (sr == null || channels == null) {
            return;
        }
        if (!(buffer instanceof ByteBuffer)) {
            return;
        }
        // pts arrives in milliseconds, the frame expects microseconds
        VeLiveAudioFrame audioFrame = new VeLiveAudioFrame(sr, channels, pts * 1000L, (ByteBuffer) buffer);
        for (VeLiveAudioFrameListener listener : listeners) {
            // Every listener shares the same buffer, so position and limit are reset before each
            // call to undo whatever the previous listener consumed.
            buffer.clear();
            // Only sink types 1 and 4 deliver frames, both through onCaptureAudioFrame.
            if (mAudioSinkType == 1) {
                listener.onCaptureAudioFrame(audioFrame);
            } else if (mAudioSinkType == 4) {
                listener.onCaptureAudioFrame(audioFrame);
            }
        }
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void release() {
        synchronized (mListeners) {
            mListeners.clear();
        }
        super.release();
    }

    void removeListener(VeLiveAudioFrameListener listener) {
        VeLiveAudioCapture audioCapturer = mObjBundle.getAudioCapture();
        if (listener == null || audioCapturer == null) {
            return;
        }

        synchronized (mListeners) {
            if (mListeners.remove(listener)) {

                // Only the removal of the last listener switches the capture sink off.
                if (mListeners.size() == 0) {
                    if (mAudioSinkType == 1) {
                        audioCapturer.checkCapturedAudioFrameSink(false);
                    } else {
                        audioCapturer.checkProcessedAudioFrameSink(false);
                    }
                }
            }
        }
    }

    boolean wantFrame() {
        return !mListeners.isEmpty();
    }
}
