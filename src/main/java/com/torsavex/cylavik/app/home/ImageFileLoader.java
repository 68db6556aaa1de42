/*
 * Downloads an image URL with the FileDownloader library to a file in the ".image" directory from
 * SDCardUtil, named by the MD5 hex of the URL, and reports the file's absolute path to the
 * listener when the task completes, or null when it fails. The download runs asynchronously once
 * started, and pending, progress, paused and warn events are ignored. The private constructor
 * leaves only the static method.
 */
package com.torsavex.cylavik.app.home;

import android.text.TextUtils;

import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.awesome.utils.text.HashingStringUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class ImageFileLoader {

    private ImageFileLoader() {

    }

    public static void downloadImage(String url, final ImageFileDownloadListener listener) {
        // An empty URL or a null listener returns at once, and the listener is never called.
        if (!TextUtils.isEmpty(url) && listener != null) {
            // file name is derived from a hash of the url
            String fileName = HashingStringUtil.ofString(url).md5().hex();
            final File file = new File(SDCardUtil.getDirectory("/.image/"), fileName);
            FileDownloader.getImpl().create(url).setPath(file.getAbsolutePath()).setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    listener.onFileReady(file.getAbsolutePath());
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    listener.onFileReady(null);
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            }).start();
        }
    }
}
