// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: one download; it never downloads. resume() ends it at once
// with an error reported to the Downloader's listener.
package com.ss.ttvideoengine.download;

import com.ss.ttvideoengine.utils.Error;

public abstract class DownloadTask {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_SUSPENDED = 2;
    public static final int STATE_CANCELED = 3;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_FAILED = 5;

    protected final String videoId;
    protected String authToken;
    private int mState = STATE_IDLE;
    private Error mError;

    protected DownloadTask(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Both byte counts are fixed at 0 in this stub, whereas the SDK reports how far the task's
     * download has got.
     */
    public long getBytesReceived() {
        return 0L;
    }

    public long getBytesExpectedToReceive() {
        return 0L;
    }

    public int getState() {
        return mState;
    }

    public Error getError() {
        return mError;
    }

    public String getAvailableLocalFilePath() {
        return null;
    }

    public void resume() {
        mError = new Error("kTTVideoErrorDomainDownload", -1, "downloader not available");
        setState(STATE_FAILED);
        IDownloaderListener l = Downloader.getInstance().getListener();
        if (l != null) {
            l.downloaderDidComplete(Downloader.getInstance(), this, mError);
        }
    }

    /**
     * Nothing in this stub ever sets STATE_RUNNING, so suspend never changes the state or calls
     * the listener.
     */
    public void suspend() {
        if (mState == STATE_RUNNING) {
            setState(STATE_SUSPENDED);
        }
    }

    public void invalidateAndCancel() {
        setState(STATE_CANCELED);
    }

    private void setState(int state) {
        mState = state;
        IDownloaderListener l = Downloader.getInstance().getListener();
        if (l != null) {
            l.downloaderStateChanged(Downloader.getInstance(), this, state);
        }
    }
}
