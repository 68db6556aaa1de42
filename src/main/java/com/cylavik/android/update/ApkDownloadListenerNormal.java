/*
 * Drives a background update download shown as a custom notification. taskStart registers two
 * broadcast receivers, one that cancels the task and one that re-enqueues it with this listener,
 * and then posts the notification. fetchProgress refreshes the same lazily built Notification
 * object. When the task ends, a background pass checks completion, the file and the MD5,
 * unregisters the receivers, starts the install intent and clears the notification. On failure the
 * receivers stay registered so the retry action keeps working. The paused flag is set by cancel
 * and cleared by retry, and while set it silences progress and retry updates.
 */
package com.cylavik.android.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.collection.ArrayMap;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Report;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 正常更新下载监听器
 *
 */
class ApkDownloadListenerNormal implements DownloadListener {

    private Context context = Common.getInstance().getAppContext();
    private final UpdateInfo updateInfo;

    private long downloadedBytes = 0;
    private long startTime = 0;

    /**
     * Built once by getNotification and changed in place, so each notify call reposts the same
     * views with the latest values.
     */
    private Notification notification;
    /**
     * Holds the first task seen, and also marks that the receivers are already registered.
     */
    private DownloadTask task;

    private BroadcastReceiver cancelReceiver;
    private BroadcastReceiver retryReceiver;
    /**
     * True after the user cancels. It is written from the receivers and read in fetchProgress and
     * handleResult.
     */
    private boolean paused;

    ApkDownloadListenerNormal(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public void taskStart(DownloadTask task) {
        // 通知运行中，不再调用
        if (this.task != null) {
            return;
        }
        // A retry calls enqueue with this same listener, which fires taskStart again. Because task
        // is already set, the early return above stops a second pair of receivers from being
        // registered.
        this.task = task;
        retryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Restores the status text that showRetryState changed; the next progress update
                // reposts it.
                getNotification().contentView.setTextViewText(R.id.tv_name, "正在下载");
                paused = false;
                // Resumes the stored task rather than a new one, with this listener so the same
                // notification and receivers stay in use.
                ApkDownloadListenerNormal.this.task.enqueue(ApkDownloadListenerNormal.this);
            }
        };
        IntentFilter retryFilter = new IntentFilter();
        retryFilter.addAction(NotificationUtils.NOTIFICATION_RETRY);
        context.registerReceiver(retryReceiver, retryFilter);

        cancelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ApkDownloadListenerNormal.this.task != null) {
                    // paused is set so that progress callbacks still arriving are ignored, and so
                    // that the failed end caused by the cancel does not repost a retry
                    // notification over the one removed below.
                    ApkDownloadListenerNormal.this.task.cancel();
                    paused = true;
                }
                NotificationManager nm =(NotificationManager) ApkDownloadListenerNormal.this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(NotificationUtils.NOTIFICATION_ID);
            }
        };
        IntentFilter cancelFilter = new IntentFilter();
        cancelFilter.addAction(NotificationUtils.NOTIFICATION_CANCEL);
        context.registerReceiver(cancelReceiver, cancelFilter);

        NotificationManager nm =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted only after the receivers for its cancel button and retry tap
        // exist.
        nm.notify(NotificationUtils.NOTIFICATION_ID, getNotification());
    }

    @Override
    public void fetchEnd(DownloadTask task, int blockCount, long contentLength) {

    }

    @Override
    public void fetchStart(DownloadTask task, int blockCount, long currentOffset) {
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void fetchProgress(DownloadTask task, int blockCount, long increaseBytes) {
        // After a cancel, late progress must not repost the notification that the cancel receiver
        // removed.
        if (paused) {
            return;
        }
        this.downloadedBytes += increaseBytes;
        long usedTime = System.currentTimeMillis() - startTime;
        float speed = downloadedBytes / 1048576.0f / usedTime * 1000.0f;
        NotificationUtils.updateProgress(getNotification(), false, updateInfo.mFileSize, downloadedBytes, speed);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exceptions from notify are swallowed so they do not propagate into the download
        // callback.
        try {
            nm.notify(NotificationUtils.NOTIFICATION_ID, getNotification());
        } catch (Exception e) {
        }
    }

    @Override
    public void connectEnd(DownloadTask task, int blockCount, int retryCount, Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void connectStart(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {

    }

    @Override
    public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {

    }

    @Override
    public void taskEnd(final DownloadTask task, final EndCause cause, final Exception exception) {
        // Handling hashes the file and may start an activity, so it runs off the callback thread.
        ThreadManager.runInBackground(new Runnable() {
            @Override
            public void run() {
                handleResult(task, cause, exception);
            }
        });
    }

    @Override
    public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {

    }


    private void handleResult(DownloadTask task, EndCause cause, Exception exception) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, String> map = new ArrayMap<>();
        try {
            // Single-pass block. Each failed check stores its message and throws
            // IllegalStateException, reaching the catch with that message kept.
            do {
                if (cause != EndCause.COMPLETED) {
                    map.put("message", "end error, cause=" + cause.name() + ",real=" + exception);
                    throw new IllegalStateException();
                }
                final File file = task.getFile();
                if (file == null) {
                    map.put("message", "task get file == null");
                    throw new IllegalStateException();
                }

                int checkResult = com.cylavik.android.update.Utils.compareMd5(file, updateInfo.mMd5);
                if (checkResult != 0) {
                    map.put("message", "md5 error");
                    throw new IllegalStateException();
                }

                // Receivers are unregistered only after a verified download. On any failure they
                // remain, so a retry tap still reaches this listener.
                if (cancelReceiver != null) {
                    context.unregisterReceiver(cancelReceiver);
                }
                if (retryReceiver != null) {
                    context.unregisterReceiver(retryReceiver);
                }
                updateInfo.mDownloadFinish = true;

                Intent intent = com.cylavik.android.update.Utils.getInstallIntent(file.getAbsolutePath());
                if (intent != null) {
                    context.startActivity(intent);
                }
                // The notification is removed only after the install intent has been started.
                nm.cancel(NotificationUtils.NOTIFICATION_ID);
                map.put("step", "30000");
                map.put("message", "ok");
            } while (false);
        } catch (Exception e) {
            map.put("step", "30001");
            // Other exceptions, such as one from unregistering a receiver or starting the install
            // activity, replace the message with their own.
            if (!(e instanceof IllegalStateException)) {
                map.put("message", e.getMessage());
            }
            // On failure the same notification switches to retry text and a tap sends the retry
            // broadcast, unless the user cancelled and the notification was already removed.
            if (!paused) {
                NotificationUtils.showRetryState(getNotification());
                try {
                    nm.notify(NotificationUtils.NOTIFICATION_ID, getNotification());
                } catch (Exception e1) {
                }
            }
        }

        Report.reportMap("92150312", map);
    }

    /**
     * Synchronized because it is called from receivers and download callbacks as well as the
     * background handleResult; the lock stops two threads from each building a separate
     * Notification.
     */
    private synchronized Notification getNotification() {
        if (notification == null) {
            notification = NotificationUtils.buildNotification(updateInfo.mFileSize);
        }
        return notification;
    }

}
