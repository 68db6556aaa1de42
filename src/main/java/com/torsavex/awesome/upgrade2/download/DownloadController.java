/*
 * Starts and cancels an HTTP download on a dedicated thread. startDownload first validates the
 * URL, storage and target path, removes any file already at that path and makes its parent
 * directory. It then runs an HttpDownloadTask whose listener is wrapped so that state callbacks
 * reach the main thread. Only the most recently started thread is kept, and cancel works by
 * setting the flag of that thread's task.
 */
package com.torsavex.awesome.upgrade2.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.utils.android.SDCardUtil;

import java.io.File;

/**
 * 下载控制器
 */
public final class DownloadController {
    private DownloadThread downloadThread = null;

    public void startDownload(Context context, String url, String filePath, DownloadStateListener listener) {
        // Precondition failures go to the caller's listener directly, on the calling thread, not
        // through the main-thread wrapper.
        if (!checkPreconditions(url, filePath, listener)) {
            return;
        }

        DownloadRunnable downloadRunnable = new HttpDownloadTask(context, url, filePath, wrapListener(listener));
        downloadThread = new DownloadThread(downloadRunnable, "download_version_thread");
        downloadThread.start();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty URL (601), storage
     * unavailable (600), empty path (601), an existing file that cannot be deleted (604), and a
     * parent directory missing after ensureParentDir (602). A true result means the target path is
     * free and its directory exists.
     */
    protected boolean checkPreconditions(String url, String filePath, DownloadStateListener listener) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFailure(601, "下载url或目录或名称为空");
            }
            return false;
        }

        if (!SDCardUtil.isSdCardAvailable()) {
            if (listener != null) {
                listener.onFailure(600, SDCardUtil.getSdCardState());
            }
            Log.e("download", "[600] " + filePath);
            return false;
        }

        if (TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.onFailure(601, filePath);
            }
            Log.e("download", "[601] " + filePath);
            return false;
        }

        // 将之前的版本删除
        final File oldDir = new File(filePath);
        if (oldDir.exists()) {
            // File.delete also fails for a non-empty directory at this path.
            if (!oldDir.delete()) {
                if (listener != null) {
                    listener.onFailure(604, filePath);
                }

                Log.e("download", "[604]" + filePath);
                return false;
            }
        }

        final File dir = SDCardUtil.ensureParentDir(oldDir.getAbsolutePath());
        if ((dir == null) || (!dir.exists())) {

            if (listener != null) {
                listener.onFailure(602, filePath);
            }

            Log.e("download", "[602]" + filePath);
            return false;
        }

        return true;
    }


    /**
     * The flag is set only while the thread is alive. The given listener's onCancel is called on
     * the calling thread either way, separately from any onCancel the task sends from its copy
     * loop.
     */
    public void cancel(DownloadStateListener listener) {
        try {
            if (downloadThread != null && downloadThread.isAlive()) {
                DownloadRunnable downloadRunnable = downloadThread.getTask();
                downloadRunnable.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * 包装监听器，保证回调在主线程执行
     */
    private DownloadStateListener wrapListener(final DownloadStateListener listener) {
        // A null listener stays null, and the task then sends no callbacks.
        if (listener == null) {
            return null;
        }

        // Each state callback is posted to this main-looper Handler and runs later, in post order.
        // setFileSize and getFileSize pass straight through, so a getFileSize call from the
        // download thread reads the inner listener on that thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new DownloadStateListener() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(progress);
                    }
                });
            }

            @Override
            public void onFinish(final String filePath) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish(filePath);
                    }
                });
            }

            @Override
            public void onCancel() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCancel();
                    }
                });
            }

            @Override
            public void onFailure(final int errorCode, final Object msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(errorCode, msg);
                    }
                });
            }

            @Override
            public void setFileSize(long size) {
                listener.setFileSize(size);
            }

            @Override
            public long getFileSize() {
                return listener.getFileSize();
            }
        };
    }
}
