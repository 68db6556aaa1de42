/*
 * Drives the optional update download through a system notification with id 1001 instead of a
 * dialog. The first taskStart registers retry and cancel broadcast receivers and posts the
 * notification; retry re-enqueues the same task with this listener, and cancel stops it and
 * removes the notification. Progress updates the one cached notification unless cancelled. taskEnd
 * checks cause, file and md5 on a background thread; success unregisters both receivers, marks
 * updateInfo complete, starts the installer and removes the notification, while failure turns the
 * notification into a failed state.
 */
package com.torsavex.cylavik.mp.update;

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
import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

class ApkDownloadListenerNormal implements DownloadListener {
    private final Context context;
    private long downloadedBytes;
    private long startTime;
    private final AppUpdateService.UpdateInfo updateInfo;
    /**
     * Registered in taskStart and unregistered only on the success path of handleDownloadEnd, as
     * is retryReceiver.
     */
    private BroadcastReceiver cancelReceiver;
    private DownloadTask downloadTask;
    private Notification notification;
    /**
     * Set by the cancel broadcast and cleared by retry; while it is true, progress updates and the
     * failed notification are skipped.
     */
    private boolean cancelled;
    private BroadcastReceiver retryReceiver;

    ApkDownloadListenerNormal(AppUpdateService.UpdateInfo updateInfo) {
        this.context = Common.getInstance().getContext();
        this.downloadedBytes = 0;
        this.startTime = 0;
        this.updateInfo = updateInfo;
    }

    @Override
    public void taskStart(final DownloadTask task) {
        // Retry enqueues the same task again, which calls taskStart again; this guard keeps the
        // receivers registered once and stops the notification from being posted twice.
        if (downloadTask != null) {
            return;
        }
        downloadTask = task;

        retryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Resets the title on the cached notification; the change shows on the next notify
                // from fetchProgress.
                getNotification().contentView.setTextViewText(R.id.tv_name, "正在下载");
                cancelled = false;
                downloadTask.enqueue(ApkDownloadListenerNormal.this);
            }
        };

        IntentFilter retry = new IntentFilter();
        retry.addAction("com.torsavex.cylavik.update.NOTIFICATION_RETRY");
        context.registerReceiver(retryReceiver, retry);

        cancelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Cancelling the task ends it with cause CANCELED, so handleDownloadEnd later
                // takes the failure path with cancelled already true.
                if (downloadTask != null) {
                    downloadTask.cancel();
                    cancelled = true;
                }
                NotificationManager notificationManager = (NotificationManager) ApkDownloadListenerNormal.this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Uses the same id as every notify, so this removes the progress notification.
                notificationManager.cancel(1001);

            }
        };

        IntentFilter cancel = new IntentFilter();
        cancel.addAction("com.torsavex.cylavik.update.NOTIFICATION_CANCEL");
        context.registerReceiver(cancelReceiver, cancel);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1001, getNotification());
    }

    @Override
    public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        // Stops a late progress callback from re-posting the notification that the cancel
        // broadcast removed.
        if (cancelled) {
            return;
        }
        // Example: 3,145,728 bytes after 1500 ms gives 3 MB / 1500 * 1000 = 2.0 for speed.
        this.downloadedBytes += increaseBytes;
        long duration = System.currentTimeMillis() - startTime;
        // MB per second
        float speed = downloadedBytes / 1024f / 1024f / duration * 1000f;
        // Mutates the cached notification, then re-posts it under id 1001.
        NotificationUtils.updateProgress(getNotification(), false, updateInfo.fileSize, downloadedBytes, speed);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A failing notify is swallowed so the progress callback itself does not throw.
        try {
            notificationManager.notify(1001, getNotification());
        } catch (Exception ignore) {
        }
    }

    @Override
    public void taskEnd(final DownloadTask task, final EndCause cause, final Exception real) {
        // Moves the md5 check and the install launch off the download callback.
        ThreadManager.runInBackground(new Runnable() {
            @Override
            public void run() {
                handleDownloadEnd(task, cause, real);
            }
        });
    }

    private void handleDownloadEnd(final DownloadTask task, final EndCause cause, final Exception real) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Map<String, String> eventMap = new ArrayMap<>();
        eventMap.put("type", "normal");
        try {
            // Same order as the forced path: cause, then file, then md5, each failure writing a
            // message and throwing IllegalStateException into the catch.
            if (cause != EndCause.COMPLETED) {
                eventMap.put("message", "end error, cause=" + cause.name());
                eventMap.put("real", "real=" + real);
                throw new IllegalStateException();
            }

            if (task.getFile() == null) {
                eventMap.put("message", "task get file == null");
                throw new IllegalStateException();
            }

            if (Utils.checkMd5(task.getFile(), updateInfo.md5) != 0) {
                eventMap.put("message", "md5 error");
                throw new IllegalStateException();
            }

            // Receivers are unregistered only here, after every check has passed.
            if (cancelReceiver != null) {
                context.unregisterReceiver(cancelReceiver);
            }

            if (retryReceiver != null) {
                context.unregisterReceiver(retryReceiver);
            }

            updateInfo.downloadComplete = true;
            Intent i = Utils.getInstallIntent(task.getFile().getAbsolutePath());
            if (i != null) {
                context.startActivity(i);
            }
            // The notification is removed after the install step, even when no install intent was
            // returned.
            notificationManager.cancel(1001);
            eventMap.put("step", "30000");
            eventMap.put("message", "ok");
        } catch (Exception e) {
            eventMap.put("step", "30001");
            // Messages set before an IllegalStateException stay; other exceptions overwrite the
            // message with their own.
            if (!(e instanceof IllegalStateException)) {
                eventMap.put("message", e.getMessage());
            }
            // Failure turns the same notification into its failed state instead of removing it,
            // unless the user cancelled and the notification was already removed.
            if (!cancelled) {
                NotificationUtils.setFailed(getNotification());
                try {
                    notificationManager.notify(1001, getNotification());
                } catch (Exception e1) {
                }
            }
        }
        // Reported for both outcomes with type normal and step 30000 or 30001.
        Report.onEvent("92150312", eventMap);
    }

    /**
     * Built once from updateInfo.fileSize; synchronized because the download callbacks, the
     * main-thread receivers and the background end handler all call it.
     */
    private synchronized Notification getNotification() {
        if (notification == null) {
            notification = NotificationUtils.createNotification(updateInfo.fileSize);
        }
        return notification;
    }

    /**
     * Unused DownloadListener callbacks, required by the interface.
     */
    @Override
    public void connectEnd(DownloadTask task, int i, int i1, Map<String, List<String>> map) {

    }

    @Override
    public void connectTrialEnd(DownloadTask task, int i, Map<String, List<String>> map) {

    }

    @Override
    public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {

    }

    @Override
    public void downloadFromBeginning(DownloadTask task, BreakpointInfo breakpointInfo, ResumeFailedCause resumeFailedCause) {

    }

    @Override
    public void connectTrialStart(DownloadTask task, Map<String, List<String>> map) {

    }

    @Override
    public void connectStart(DownloadTask task, int i, Map<String, List<String>> map) {

    }

    @Override
    public void fetchEnd(DownloadTask task, int i, long l) {

    }
}
