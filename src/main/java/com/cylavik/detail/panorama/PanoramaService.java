/*
 * Downloads the image sequence and optional VR file for a 360° car view and reports them through a
 * single listener. fetch resets per-run state and starts a chain of image downloads: each
 * completed image starts the next index, and the VR file downloads alongside the images. Every
 * completion or failure funnels into deliverResult, which decides from failCount, downloadFiles
 * and imageCount whether to call the listener. State lives in instance fields, so one instance
 * handles one fetch at a time.
 */
package com.cylavik.detail.panorama;

import android.text.TextUtils;

import com.oblalor.android.statistic.sentry.SentryTrack;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.im.imsdk.utils.Md5;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import common.utils.DirUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 360°全景看车下载服务
 */
public class PanoramaService {
    /**
     * Number of image URLs in the current fetch; it bounds the download chain and is the count
     * needed for a full success.
     */
    private int imageCount;
    private List<String> imageUrls;
    /**
     * Images finished so far, paired with their URL index and stored in completion order; cleared
     * at each fetch.
     */
    private List<DownloadFile> downloadFiles = new ArrayList<>();
    private FetchVrListener listener;
    /**
     * Counts failed image downloads; once it is above zero, every later deliverResult reports
     * failure.
     */
    private int failCount = 0;
    /**
     * The VR file, set either by a cache hit in downloadVr or by the shared VR listener; null
     * until then.
     */
    private File downloadedFile;

    private PanoramaService() {

    }

    private String hash(String s) {
        return Md5.md5s(s);
    }

    /**
     * Sorts downloadFiles in place by index so the result follows URL order; e.g. completions at
     * positions 2, 0, 1 yield files for 0, 1, 2. Returns null when nothing has been downloaded.
     */
    private List<File> getSortedFiles() {
        if (Utils.isListEmpty(downloadFiles)) {
            return null;
        }
        Collections.sort(downloadFiles, new Comparator<DownloadFile>() {
            @Override
            public int compare(DownloadFile o1, DownloadFile o2) {
                // Positions are list indexes, so the subtraction cannot overflow.
                return o1.position - o2.position;
            }
        });
        List<File> temp = new ArrayList<>();
        for (DownloadFile dlfile : downloadFiles) {
            temp.add(dlfile.file);
        }
        return temp;
    }

    private class DownloadFile {
        public int position;
        public File file;

        public DownloadFile(int position, File file) {
            this.position = position;
            this.file = file;
        }
    }

    public static PanoramaService newInstance() {
        return new PanoramaService();
    }

    /**
     * The prefix gives part and full downloads of the same URL different cache names.
     */
    private String buildFileName(boolean isPart, String val) {
        return Md5.md5s((isPart ? "3d_part" : "3d_all") + val);
    }

    /**
     * Call this before anything else. A null or empty imageUrls reports failure at once and logs a
     * tracking event without starting any download.
     */
    public void fetch(List<String> imageUrls, List<String> vrUrls, FetchVrListener listener) {
        this.listener = listener;
        this.imageUrls = imageUrls;
        failCount = 0;
        downloadFiles.clear();

        if (Utils.isListEmpty(this.imageUrls)) {  // 下载资源为空
            if (listener != null) {
                listener.onFetchComplete(null, null, false);
            }
            Map<String, String> params = new HashMap<>();
            params.put("3d_list", "0");
            SentryTrack.track("3d看车详情图片资源为空", "panorama", params);
            return;
        }
        this.imageCount = imageUrls.size();

        // Only index 0 is started here; each completion starts the next index, so images download
        // one at a time.
        downloadImage(false, 0);

        // Only the first VR URL is used. With no VR URL, deliverResult(false) is still called, and
        // it returns without a callback while downloadFiles is empty.
        if (!Utils.isListEmpty(vrUrls)) {
            downloadVr(vrUrls.get(0));
        } else {
            deliverResult(false);
        }
    }

    private void downloadVr(String url) {
        // The cache path is the URL hash under the ".vr" directory; an existing file is reused
        // without a download.
        File f = new File(DirUtils.getDir(".vr"), hash(url) + ".vr");
        if (f.exists()) {
            downloadedFile = f;
            deliverResult(false);
            return;
        }
        final BaseDownloadTask task = FileDownloader.getImpl().create(url);
        task.setPath(f.getAbsolutePath());
        task.setListener(downloadListener);
        task.start();
    }

    private void downloadImage(final boolean part, final int position) {
        if (Utils.isListEmpty(imageUrls)) { // 下载资源为空
            if (listener != null) {
                listener.onFetchComplete(null, null, false);
            }
            Map<String, String> params = new HashMap<>();
            params.put("3d_list", "0");
            SentryTrack.track("下载图片资源为空", "panorama", params);
            return;
        }
        // position is always an index below imageCount, because the chain stops at imageCount - 1.
        final String url = imageUrls.get(position);
        // 图片地址为空
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFetchComplete(null, null, false);
            }
            Map<String, String> params = new HashMap<>();
            params.put("imageurl", String.valueOf(position));
            SentryTrack.track("图片地址为空", "panorama", params);
            return;
        }
        // Files go under the ".3d" directory, named by the MD5 of the part/all prefix plus the
        // URL.
        final File f = new File(DirUtils.getDir(".3d"), buildFileName(part, url) + ".3d");
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        task.setPath(f.getAbsolutePath());

        task.setListener(new FileDownloadListener() {

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Record first, report second, then chain. With imageCount 3, indexes 0, 1 and 2
                // download in turn, and the full-set callback fires after index 2 completes.
                downloadFiles.add(new DownloadFile(position, f));
                deliverResult(part);
                if (position + 1 < imageCount) {
                    downloadImage(part, position + 1);
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Map<String, String> params = new HashMap<>();
                params.put("url", task.getUrl());
                params.put("position", String.valueOf(position));
                SentryTrack.track("3d图片下载失败", "panorama", params);
                // No next download is started after an error, so the chain stops at the failed
                // index.
                failCount++;
                deliverResult(part);
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        });
        task.start();
    }

    /**
     * Failure wins over everything else. In part mode the listener fires on every completion once
     * ten or more images are done. In full mode it fires once the count reaches imageCount. Both
     * the last image and the VR download call this, so the full-set callback can fire more than
     * once, with vr null if the VR file was not ready yet.
     */
    private void deliverResult(boolean part) {
        if (listener == null) {
            return;
        }
        if (failCount > 0) { // 有文件下载失败

            listener.onFetchComplete(null, null, false); // 有一个失败返回false

        } else if (part) { // 下载部分

            if (10 <= downloadFiles.size()) { // 部分资源>=10张成功后回调
                listener.onFetchComplete(getSortedFiles(), downloadedFile, true);
            }

        } else { // 下载全部

            if (Utils.isListEmpty(downloadFiles)) {
                // 资源为空
                return;
            }

            if (imageCount <= downloadFiles.size()) { // 资源下载完成
                getSortedFiles();
                listener.onFetchComplete(getSortedFiles(), downloadedFile, true);
            }

        }
    }

    /**
     * Used only for VR downloads. Its error callback does nothing, so a VR failure does not touch
     * failCount.
     */
    private FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            downloadedFile = new File(task.getPath());
            deliverResult(false);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {

        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };

    /**
     * files is sorted by URL index or null, vr may be null, and isSuccess is false on empty input
     * or any failed image.
     */
    public interface FetchVrListener {
        void onFetchComplete(List<File> files, File vr, boolean isSuccess);
    }
}
