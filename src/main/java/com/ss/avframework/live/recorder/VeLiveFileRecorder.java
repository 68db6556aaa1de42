/*
 * Declares a recorder that writes the pushed stream to a local file. start takes a path, a
 * configuration and a listener; stop ends the recording and release disposes of the recorder. The
 * shared default listener answers each callback by passing itself and the callback's arguments to
 * static helpers.
 */
package com.ss.avframework.live.recorder;

import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.d_2;

/**
 * 本地录制，可以将推流的视频录制成本地视频文件
 */
public interface VeLiveFileRecorder {
    VeLivePusherDef.VeLiveFileRecordingListener mDefaultListener = new VeLivePusherDef.VeLiveFileRecordingListener() {
        @Override
        public void onFileRecordingError(int code, String message) {
            d_2.a(this, code, message);
        }

        @Override
        public void onFileRecordingStarted() {
            d_2.b(this);
        }

        @Override
        public void onFileRecordingStopped() {
            d_2.c(this);
        }
    };

    void release();

    void start(String filePath, VeLivePusherDef.VeLiveFileRecorderConfiguration veLiveFileRecorderConfiguration, VeLivePusherDef.VeLiveFileRecordingListener veLiveFileRecordingListener);

    void stop();
}
