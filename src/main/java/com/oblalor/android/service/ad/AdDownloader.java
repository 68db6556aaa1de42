/*
 * Downloads an ad's image into the cache directory ".ad_image" using FileDownloader. Each file is
 * named by the MD5 hex of its URL, so one URL always maps to one path. When the download
 * completes, the local path is stored on the ad model and the task's listener is told of success.
 * On error the message is logged and the listener is told of failure.
 */
package com.oblalor.android.service.ad;

import android.text.TextUtils;

import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.awesome.utils.text.HashingStringUtil;
import com.oblalor.android.utils.DLog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class AdDownloader {

    public static void download(final AdTask adTask) {
        // A task without a model or an image URL is dropped without notifying its listener.
        if (adTask == null || adTask.adModel == null || TextUtils.isEmpty(adTask.adModel.imgUrl)) {
            return;
        }

        // Naming the file by the URL's hash makes repeated downloads of the same URL write to the
        // same file.
        final String md5 = HashingStringUtil.ofString(adTask.adModel.imgUrl).md5().hex();
        final File file = new File(SDCardUtil.getCacheFile("/.ad_image/"), md5);
        FileDownloadListener target = new FileDownloadListener() {
            @Override
            protected void completed(BaseDownloadTask baseDownloadTask) {
                // The path is set before onSuccess so the listener can read it. Without a
                // listener, the path is not recorded.
                if (adTask != null && adTask.getListener() != null && adTask.adModel != null) {
                    adTask.adModel.localImagePath = file.getAbsolutePath();
                    adTask.getListener().onSuccess(adTask);
                }
            }

            @Override
            protected void error(BaseDownloadTask baseDownloadTask, Throwable e) {
                DLog.log("download ad_img failed " + e.getMessage());
                if (adTask != null && adTask.getListener() != null) {
                    adTask.getListener().onFailure();
                }
            }

            // Pending, warn, progress and paused events take no action; only completion and error
            // are reported.
            @Override
            protected void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {

            }

            @Override
            protected void warn(BaseDownloadTask baseDownloadTask) {

            }

            @Override
            protected void progress(BaseDownloadTask baseDownloadTask, int i, int i1) {

            }

            @Override
            protected void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {

            }
        };
        FileDownloader.getImpl().create(adTask.adModel.imgUrl).setPath(file.getAbsolutePath()).setListener(target).start();
    }
}
