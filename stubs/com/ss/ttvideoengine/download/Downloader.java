// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: the download manager. It keeps no tasks: loadAllTasks answers
// an empty list, and a task's resume() fails at once.
package com.ss.ttvideoengine.download;

import android.content.Context;
import com.ss.ttvideoengine.Resolution;
import java.util.ArrayList;

public class Downloader {
    private static final Downloader sInstance = new Downloader();
    private IDownloaderListener mListener;

    public static Downloader getInstance() {
        return sInstance;
    }

    public IDownloaderListener getListener() {
        return mListener;
    }

    public void setListener(IDownloaderListener listener) {
        mListener = listener;
    }

    public DownloadURLTask urlTask(String[] urls, String key, String videoId) {
        return new DownloadURLTask(urls, key, videoId);
    }

    /**
     * bashEnabled and httpsEnabled are dropped in this stub, while the SDK builds the task with
     * them; the task-wide calls below have empty bodies here, whereas the SDK applies them to its
     * tasks.
     */
    public DownloadVidTask vidTask(String vid, Resolution resolution, String codec, boolean bashEnabled,
                                   boolean httpsEnabled, String authToken) {
        return new DownloadVidTask(vid, resolution, codec, authToken);
    }

    public void loadAllTasks(Context context) {
        IDownloaderListener l = mListener;
        if (l != null) {
            l.downloaderDidLoadAllTask(this, new ArrayList<DownloadTask>(), null);
        }
    }

    public void resumeAllTasks() {
    }

    public void suspendAllTasks() {
    }

    public void invalidateAndCancelAllTasks() {
    }

    public void setLimitFreeDiskSize(long size) {
    }

    public void setMaxDownloadOperationCount(long count) {
    }
}
