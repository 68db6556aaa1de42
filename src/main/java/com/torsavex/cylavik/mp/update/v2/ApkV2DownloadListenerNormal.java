/*
 * Download listener for a normal update, shown through a status-bar notification with id 1001
 * instead of a dialog. On the first task start it registers two receivers: a retry broadcast
 * re-enqueues the same task, and a cancel broadcast stops it and removes the notification.
 * Progress updates the notification until the task ends. The result is then checked on a
 * background thread: completion, a file and a matching MD5. Success unregisters the receivers and
 * launches the installer. Failure marks the notification as failed but keeps the receivers, so a
 * later retry broadcast can start the download again.
 */
package com.torsavex.cylavik.mp.update.v2;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Report;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.cylavik.mp.update.NotificationUtils;
import com.torsavex.cylavik.mp.update.R;
import com.torsavex.cylavik.mp.update.Utils;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

class ApkV2DownloadListenerNormal implements DownloadListener {
    private final Context context = Common.getInstance().getApplicationContext();
    private final AppUpdateService.UpdateInfo updateInfo;

    /**
     * Set by the cancel receiver and cleared by the retry receiver; while set, progress callbacks
     * leave the notification alone.
     */
    private boolean paused;
    private DownloadTask downloadTask;
    private long downloadedBytes = 0;
    private long startTime = 0;
    private Notification notification;
    private BroadcastReceiver resumeReceiver;
    private BroadcastReceiver cancelReceiver;

    ApkV2DownloadListenerNormal(AppUpdateService.UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask downloadTask, int i, long l) {
    }

    @Override
    public void taskStart(@NonNull final DownloadTask downloadTask) {
        // A retry re-enqueues the same task with this listener, which calls taskStart again; this
        // guard keeps the receivers from being registered twice.
        if (this.downloadTask != null) {
            return;
        }
        this.downloadTask = downloadTask;

        resumeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The status text is changed on the shared notification object; it is shown on the
                // next notify from fetchProgress.
                getNotification().contentView.setTextViewText(R.id.tv_status, "正在下载");
                paused = false;
                ApkV2DownloadListenerNormal.this.downloadTask.enqueue(ApkV2DownloadListenerNormal.this);
            }
        };
        IntentFilter resumeFilter = new IntentFilter();
        resumeFilter.addAction("com.torsavex.cylavik.update.NOTIFICATION_RETRY");
        // Registered on the application context, so the receiver outlives any activity until
        // handleResult unregisters it after a successful download.
        context.registerReceiver(resumeReceiver, resumeFilter);

        cancelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The task used here is the one passed to taskStart, the same one stored in the
                // field.
                if (downloadTask != null) {
                    downloadTask.cancel();
                    paused = true;
                }
                NotificationManager nm = (NotificationManager) ApkV2DownloadListenerNormal.this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The notification is removed right away; the CANCELED end that follows does not
                // post it again, because handleResult skips the failure notice for that cause.
                nm.cancel(1001);
            }
        };
        IntentFilter cancelFilter = new IntentFilter();
        cancelFilter.addAction("com.torsavex.cylavik.update.NOTIFICATION_CANCEL");
        context.registerReceiver(cancelReceiver, cancelFilter);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1001 is shared by every notify and cancel call in this class, so they all act on one
        // notification.
        notificationManager.notify(1001, getNotification());
    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo breakpointInfo, @NonNull ResumeFailedCause resumeFailedCause) {
    }

    @Override
    public void connectEnd(@NonNull DownloadTask downloadTask, int i, int i1, @NonNull Map<String, List<String>> map) {
    }

    @Override
    public void fetchStart(@NonNull DownloadTask downloadTask, int i, long l) {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void fetchProgress(@NonNull DownloadTask downloadTask, int i, long l) {
        if (paused) {
            return;
        }

        downloadedBytes += l;

        long duration = System.currentTimeMillis() - startTime;
        // Megabytes per second, for example 3 MB in 1500 ms gives 2; as float division, a zero
        // duration gives Infinity.
        float speed = ((float) downloadedBytes / (1024 * 1024) / duration) * 1000;

        NotificationUtils.updateProgress(getNotification(), false, updateInfo.fileSize, downloadedBytes, speed);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Posting failures are ignored so that a failed notification update does not break the
            // download callback.
            notificationManager.notify(1001, getNotification());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void taskEnd(@NonNull final DownloadTask task, @NonNull final EndCause cause, @Nullable final Exception exception) {
        // The MD5 check reads the whole file, so the result is handled off the callback thread.
        ThreadManager.runInBackground(new Runnable() {
            @Override
            public void run() {
                handleResult(task, cause, exception);
            }
        });
    }

    private void handleResult(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception exception) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, String> param = new ArrayMap<>();
        param.put("type", "normal");
        try {
            if (cause != EndCause.COMPLETED) {
                param.put("message", "end error, cause=" + cause.name());
                param.put("real", "real=" + exception);
                throw new IllegalStateException();
            }

            if (task.getFile() == null) {
                param.put("message", "task get file == null");
                throw new IllegalStateException();
            }

            int checkFileMd5State = Utils.checkFileMd5(task.getFile(), updateInfo.md5);
            if (checkFileMd5State != 0) {
                param.put("message", "md5 error");
                throw new IllegalStateException();
            }

            // The receivers are removed only on success; on failure they stay registered so the
            // retry and cancel actions still work.
            if (cancelReceiver != null) context.unregisterReceiver(cancelReceiver);
            if (resumeReceiver != null) context.unregisterReceiver(resumeReceiver);
            updateInfo.ignored = true;
            // The application context has no activity task, which the FLAG_ACTIVITY_NEW_TASK set
            // in Utils.buildInstallIntent allows for; a null intent means the permission dialog
            // was shown instead.
            Intent intent = Utils.getInstallIntent(task.getFile().getAbsolutePath());
            if (intent != null) {
                context.startActivity(intent);
            }
            notificationManager.cancel(1001);
            param.put("step", "30000");
            param.put("message", "ok");
        } catch (Exception e) {
            param.put("step", "30001");
            if (!(e instanceof IllegalStateException)) {
                param.put("message", e.getMessage());
            }
            // A user cancel has already removed the notification, so only other failures mark it
            // as failed and post it again.
            if (cause != EndCause.CANCELED) {
                NotificationUtils.markDownloadFailed(getNotification());
                try {
                    notificationManager.notify(1001, getNotification());
                } catch (Exception ignored) {

                }
            }
        }

        param.put("update_type", "v2");
        Report.reportMap("92150312", param);
    }

    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo breakpointInfo) {
    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask downloadTask, @NonNull Map<String, List<String>> map) {
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask downloadTask, int i, @NonNull Map<String, List<String>> map) {
    }

    @Override
    public void connectStart(@NonNull DownloadTask downloadTask, int i, @NonNull Map<String, List<String>> map) {
    }

    /**
     * Synchronized because the receivers, the progress callback and the background result handler
     * can all reach it; the notification is created once, sized from updateInfo.fileSize, and then
     * reused.
     */
    private synchronized Notification getNotification() {
        if (notification == null) {
            notification = NotificationUtils.createNotification(updateInfo.fileSize);
        }
        return notification;
    }
}
