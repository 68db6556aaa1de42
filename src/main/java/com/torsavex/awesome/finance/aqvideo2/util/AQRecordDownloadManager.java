/*
 * Downloads a list of URLs one at a time into a cache directory. After each download finishes, the
 * file is converted with `Warp_Audio.solveToFile` into the audio directory, and only then does the
 * next download start. A process-wide singleton holds the queue (`urls`, `currentIndex`) and the
 * `downloading` flag. `startDownload` and each finished conversion post their updates to the main
 * thread. When the index passes the end, the queue is reset, the listener gets `onComplete` and
 * the cache directory is deleted. A download error resets the queue and reports `onError` with the
 * failing URL.
 */
package com.torsavex.awesome.finance.aqvideo2.util;

import com.torsavex.awesome.finance.stt.FileUtils;
import com.torsavex.awesome.finance.stt.Warp_Audio;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 1.按顺序下载歌曲到缓存目录
 * 2.每个下载完成的文件经处理后存到音频目录
 */
public class AQRecordDownloadManager {

    private static AQRecordDownloadManager instance;

    private String cacheSubDir = "/cache_songs";

    private String cacheDir;
    private String audioDir;
    private List<String> urls = new ArrayList<>();
    /**
     * Position in `urls` of the current download. It advances only after the previous file has
     * been converted, which keeps downloads strictly one after another.
     */
    private int currentIndex;
    /**
     * True from the start of a batch until `reset`. While it is true, a new `startDownload` call
     * is ignored.
     */
    private boolean downloading;
    private AQRecordDownloadListener listener;

    public static AQRecordDownloadManager getInstance() {
        if (instance == null) {
            synchronized (AQRecordDownloadManager.class) {
                if (instance == null) {
                    instance = new AQRecordDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null or empty lists are ignored. The cache directory is deleted and recreated on a
     * background thread before the queue is filled, so each batch starts with an empty cache
     * directory.
     */
    public void startDownload(List<String> urlList) {
        if (urlList != null && urlList.size() > 0) {
            if (downloading) return;

            ThreadManager.postToBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    FileUtils.deleteRecursively(new File(cacheDir));
                    FileUtils.ensureDirectory(cacheDir);
                    ThreadManager.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // `urls` is emptied by `reset` at the end of every batch, so after
                            // this line it holds just this batch.
                            urls.addAll(urlList);
                            downloading = true;
                            currentIndex = 0;
                            downloadNext();
                        }
                    });
                }
            });
        }
    }

    /**
     * One step of the chain. It either ends the batch or starts one download, and that download's
     * conversion calls back here with `currentIndex` one higher. Example: with 2 URLs, indexes 0
     * and 1 are downloaded and converted, then index 2 >= size 2 ends the batch.
     */
    private void downloadNext() {
        if (currentIndex >= urls.size()) {
            // `reset` runs before `onComplete`, so a listener that starts another batch from
            // `onComplete` is not blocked by the `downloading` flag.
            reset();
            if (listener != null) listener.onComplete();
            clearCacheDir();
            return;
        }

        String url = urls.get(currentIndex);
        File file = new File(cacheDir, FileUtils.getFileNameFromUrl(url));
        FileDownloader.getImpl()
                .create(url)
                .setPath(file.getAbsolutePath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(final BaseDownloadTask task) {
                        super.completed(task);
                        // When this happens, the downloaded file is left unconverted and the chain
                        // stops here.
                        if (!downloading) { // 下载过程中取消下载
                            reset();
                            return;
                        }

                        // Conversion runs on its own thread so the download callback is not
                        // blocked. The output file in `audioDir` keeps the downloaded file's name.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                File file = new File(audioDir, task.getFilename());
                                String filePath = task.getTargetFilePath();
                                Warp_Audio.getInstance().solveToFile(filePath, file.getAbsolutePath());

                                ThreadManager.postToMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The index advances on the main thread, which is the same
                                        // thread `startDownload` uses to set up the queue.
                                        currentIndex++;
                                        downloadNext();
                                    }
                                });

                            }
                        }).start();

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        // One failure ends the whole batch: the remaining URLs are dropped and
                        // `onComplete` is never called.
                        reset();
                        if (listener != null) listener.onError(task.getUrl(), e.toString());
                    }
                }).start();
    }


    /**
     * 删除歌曲缓存目录
     */
    private void clearCacheDir() {
        // Deletion runs on a plain thread, after the listener's `onComplete` has already been
        // called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtils.deleteRecursively(new File(cacheDir));
            }
        }).start();
    }

    private void reset() {
        urls.clear();
        currentIndex = 0;
        downloading = false;
    }

    /**
     * Only one listener is kept. Setting a new one replaces the old one, and null turns callbacks
     * off.
     */
    public void setListener(AQRecordDownloadListener listener) {
        this.listener = listener;
    }

    public interface AQRecordDownloadListener {
        void onComplete();
        void onError(String url, String msg);
    }
}
