/*
 * Starts and stops file recording on the shared media encode stream and reports the results
 * through a listener. start and stop re-post themselves to the work handler's thread, so their
 * state changes happen there. processRecordEvent turns record event ids 9, 10 and 11 into listener
 * callbacks and moves mRecordingStopped back to idle. Recording needs an encode stream, so it only
 * works after pushing has started.
 */
package com.ss.avframework.live.mediastream;

import com.ss.avframework.engine.MediaEncodeStream;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.recorder.VeLiveFileRecorder;

import java.io.File;

class VeLiveSharedFileRecorder implements VeLiveFileRecorder {
    private final VeLivePusherConfiguration mConfig;
    private final VeLiveObjectsBundle mObjBundle;

    /**
     * Starts as the default listener, so callbacks have a target even before start or when start
     * gets null.
     */
    private VeLivePusherDef.VeLiveFileRecordingListener mListener = VeLiveFileRecorder.mDefaultListener;
    private String mFilePath;
    /**
     * True means idle. start is ignored while this is false, and stop is ignored while it is true.
     */
    private boolean mRecordingStopped = true;

    VeLiveSharedFileRecorder(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        mConfig = config;
        mObjBundle = objBundle;
    }

    private MediaEncodeStream getMediaEncodeStream() {
        VeLiveMediaStreamWrapper mediaStreamWrapper = mObjBundle.getMediaStreamWrapper();
        return mediaStreamWrapper != null ? mediaStreamWrapper.mMediaEncodeStream : null;
    }

    @Override
    public void start(String path, VeLivePusherDef.VeLiveFileRecorderConfiguration config, VeLivePusherDef.VeLiveFileRecordingListener listener) {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            // switch to internal thread
            mObjBundle.getWorkHandler().post(() -> {
                start(path, config, listener);
            });
            return;
        }

        // A second start during recording is dropped together with its path and listener.
        if (!mRecordingStopped) return;
        mRecordingStopped = false;
        mFilePath = path;
        mListener = listener == null ? VeLiveFileRecorder.mDefaultListener : listener;

        MediaEncodeStream stream = getMediaEncodeStream();
        if (stream != null) {
            stream.startRecord(path);
        } else {
            // Reset to idle before reporting -2, so start can be called again once the stream
            // exists.
            mRecordingStopped = true;
            mListener.onFileRecordingError(-2, "recording should be started after push stream started.");
        }
    }

    @Override
    public void stop() {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            // switch to internal thread
            mObjBundle.getWorkHandler().post(this::stop);
            return;
        }

        // Does not mark the recorder as stopped; that happens only when event 10 or 11 arrives.
        if (mRecordingStopped) return;

        MediaEncodeStream stream = getMediaEncodeStream();
        if (stream != null) {
            stream.stopRecord();
        }
    }

    /**
     * Ids other than 9, 10 and 11 are ignored.
     */
    void processRecordEvent(int id, int type, long arg2, String error) {
        switch (id) {
            case 9: // record started
                mListener.onFileRecordingStarted();
                break;
            case 10: // record stopped
                mRecordingStopped = true;
                // Relies on mFilePath having been set by start. A file that cannot be read is
                // reported as error -1 instead of a normal stop.
                boolean canRead = new File(mFilePath).canRead();
                if (!canRead) {
                    mListener.onFileRecordingError(-1, "recording stopped but file can't read.");
                } else {
                    mListener.onFileRecordingStopped();
                }
                break;
            case 11: // record error
                mRecordingStopped = true;
                mListener.onFileRecordingError(type, error);
                break;
        }
    }

    @Override
    public void release() {
        stop();
    }
}
