// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: download callbacks.
package com.ss.ttvideoengine.download;

import com.ss.ttvideoengine.utils.Error;
import java.util.List;

public interface IDownloaderListener {
    void downloaderStateChanged(Downloader downloader, DownloadTask task, int state);

    void downloaderDidResume(Downloader downloader, DownloadTask task, long fileOffset, long expectedTotalBytes);

    void downloaderWriteData(Downloader downloader, DownloadTask task, long writeBytes, long totalBytes);

    void downloaderProgress(Downloader downloader, DownloadTask task, long didDownloadBytes, long expectedTotalBytes);

    void downloaderDidComplete(Downloader downloader, DownloadTask task, Error error);

    void downloaderDidLoadAllTask(Downloader downloader, List<DownloadTask> allTasks, Error error);
}
