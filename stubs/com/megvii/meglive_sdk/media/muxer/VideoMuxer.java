// Stand-in for the Megvii MegLive face-verification SDK, written from its callers in the app.
package com.megvii.meglive_sdk.media.muxer;

import android.content.Context;

/**
 * Recorder of the liveness check's preview frames into a video for the verification server. The
 * server upload is not part of this app, so nothing is recorded: init reports that recording is
 * not available and frames are dropped.
 */
public class VideoMuxer {

    private final Context context;
    private boolean started;

    public VideoMuxer(Context context) {
        this.context = context;
    }

    /** Returns false: recording is not available. */
    public boolean init() {
        started = false;
        return false;
    }

    public void writeFrame(byte[] nv21) {
        if (!started) {
            return;
        }
    }

    public void release() {
        started = false;
    }
}
