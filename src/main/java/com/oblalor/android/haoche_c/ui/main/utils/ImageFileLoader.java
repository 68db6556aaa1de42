/*
 * Downloads an image URL to a cache file with FileDownloader and reports the local path to a
 * listener, or null on error.
 */
package com.oblalor.android.haoche_c.ui.main.utils;

import android.text.TextUtils;

import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.awesome.utils.text.HashingStringUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class ImageFileLoader {
	
	public static void loadImage(String downloadUrl,final ImageFileDownloadListener listener) {
        // An empty URL or a null listener returns silently, so the listener is never called.
        if (TextUtils.isEmpty(downloadUrl) || listener == null) {
            return;
        }
        // The file name is the MD5 hex of the URL, so the same URL always maps to the same cache
        // file, and a repeat download targets it again.
        String key = HashingStringUtil.ofString(downloadUrl).md5().hex();
        final File imgFile = new File(SDCardUtil.getCacheFile("/.image/"), key);
        FileDownloader.getImpl().create(downloadUrl).setPath(imgFile.getAbsolutePath()).setListener(new FileDownloadListener() {
            @Override
            protected void completed(BaseDownloadTask baseDownloadTask) {
            	// Only completed and error call the listener; pending, progress, paused and warn
            	// leave it waiting.
            	listener.finish(imgFile.getAbsolutePath());
            }

            @Override
            protected void progress(BaseDownloadTask baseDownloadTask, int i, int i1) {

            }

            @Override
            protected void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {

            }

            @Override
            protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
            	 listener.finish(null);
            }

            @Override
            protected void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {

            }

            @Override
            protected void warn(BaseDownloadTask baseDownloadTask) {

            }
        }).start();
    }

}
