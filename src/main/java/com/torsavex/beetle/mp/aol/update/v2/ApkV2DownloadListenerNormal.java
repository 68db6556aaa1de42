/*
 * Runs the background update flow. It is a download listener that shows progress in an ongoing
 * notification with id 1001 instead of a dialog. The first taskStart stores the task, registers
 * receivers for a retry action and a cancel action, and posts the notification. Retry enqueues the
 * same task again with this listener, and cancel stops the task and removes the notification.
 * Progress updates reuse one lazily built notification. When the task ends, the outcome is checked
 * on a pool thread: success unregisters both receivers, launches the installer and clears the
 * notification, while failure keeps the receivers and shows the failed state so the user can
 * retry. Each ending sends one report.
 */
package com.torsavex.beetle.mp.aol.update.v2;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Report;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.beetle.mp.aol.update.NotificationUtils;
import com.torsavex.beetle.mp.aol.update.R;
import com.torsavex.beetle.mp.aol.update.Utils;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.io.File;
import java.util.List;
import java.util.Map;

class ApkV2DownloadListenerNormal implements DownloadListener {

    private final IAppUpdateService.UpdateInfo updateInfo;
    /**
     * Application context from Common, used to register the receivers, post notifications and
     * start the installer.
     */
    private final Context context;

    /**
     * Captured on the first taskStart; a non-null value also means both receivers are already
     * registered.
     */
    private DownloadTask task;
    /**
     * Written by the retry and cancel receivers and read by fetchProgress and the failure path.
     */
    private boolean cancelled;
    private Notification notification;
    private BroadcastReceiver retryReceiver;
    private BroadcastReceiver cancelReceiver;

    private long downloadedBytes = 0;
    private long startTime = 0;

    ApkV2DownloadListenerNormal(IAppUpdateService.UpdateInfo updateInfo) {
        context = Common.getInstance().getContext();
        this.updateInfo = updateInfo;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        // Retry enqueues this same listener again, which fires taskStart again; returning here
        // keeps the receivers from being registered twice and the stored task from being replaced.
        if (this.task != null) {
            return;
        }
        this.task = task;
        retryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Resets the notification title text from the failed state and clears cancelled
                // before enqueuing again, so that fetchProgress updates resume.
                getNotification().contentView.setTextViewText(R.id.tv_name, "正在下载");
                setCancelled(false);
                getTask().enqueue(ApkV2DownloadListenerNormal.this);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torsavex.cylavik.update.NOTIFICATION_RETRY");
        context.registerReceiver(retryReceiver, filter);
        cancelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (getTask() != null) {
                    getTask().cancel();
                    setCancelled(true);
                }
                NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // Uses the same id as the posted notification, so the progress entry disappears at
                // once.
                notificationManager.cancel(1001);
            }
        };
        IntentFilter cancelFilter = new IntentFilter();
        cancelFilter.addAction("com.torsavex.cylavik.update.NOTIFICATION_CANCEL");
        context.registerReceiver(cancelReceiver, cancelFilter);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // First post under id 1001; every later notify or cancel call uses this id, so there is
        // only one entry to update or remove.
        notificationManager.notify(1001, buildNotification());
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int responseCode, int blockCount, @NonNull Map<String, List<String>> responseHeaders) {

    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaders) {

    }

    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaders) {

    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
        // After a cancel broadcast, callbacks that still arrive do not repost the notification
        // that the cancel removed.
        if (cancelled) {
            return;
        }
        downloadedBytes += increaseBytes;
        long elapsed = System.currentTimeMillis() - startTime;
        long downloaded = downloadedBytes;
        // MB per second; at elapsed == 0 float division gives Infinity or NaN instead of throwing.
        float speed = downloaded / 1024f / 1024f / elapsed * 1000;
        // Changes the shared notification object in place; the notify call below republishes it so
        // the change shows.
        NotificationUtils.updateProgress(buildNotification(), false, updateInfo.mFileSize, downloaded, speed);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A failing notify is swallowed so the download callback does not throw.
        try {
            notificationManager.notify(1001, buildNotification());
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long currentOffset) {

    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause failedCause) {

    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaders) {

    }

    @Override
    public void taskEnd(@NonNull final DownloadTask task, @NonNull final EndCause cause, @Nullable final Exception realCause) {
        // 在工作线程处理
        ThreadManager.runOnPool(new Runnable() {
            @Override
            public void run() {
                handleDownloadEnd(task, cause, realCause);
            }
        });
    }

    /**
     * Synchronized because download callbacks, the pool thread in handleDownloadEnd and the
     * receivers all reach it; the lock ensures only one notification instance is created and
     * shared.
     */
    private synchronized Notification buildNotification() {
        if (notification == null) {
            notification = NotificationUtils.buildProgressNotification(updateInfo.mFileSize);
        }
        return notification;
    }

    /*********************handle result start ***********************/

    private void handleDownloadEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        // Fetched before the try so both the success and failure paths can update notification
        // 1001.
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Map map = new ArrayMap<>();
        map.put("type", "normal");
        try {
            if (cause != EndCause.COMPLETED) {
                map.put("message", "end error, cause=" + cause.name());
                map.put("real", "real=" + realCause);
                throw new IllegalStateException();
            }
            if (task.getFile() == null) {
                map.put("message", "task get file == null");
                throw new IllegalStateException();
            }
            File downloadFile = task.getFile();
            int md5 = Utils.verifyFileMd5(downloadFile, updateInfo.mMd5);
            if (md5 != 0) {
                map.put("message", "md5 error");
                throw new IllegalStateException();
            }
            // Receivers are unregistered only on success; after a failure they stay registered, so
            // the retry broadcast can still restart the task.
            if (cancelReceiver != null) {
                context.unregisterReceiver(cancelReceiver);
            }
            if (retryReceiver != null) {
                context.unregisterReceiver(retryReceiver);
            }
            updateInfo.mDownloadFinish = true;
            Intent i = Utils.getInstallIntent(downloadFile.getAbsolutePath());
            if (i != null) {
                // Started from the application context held by this listener, since this flow has
                // no activity.
                context.startActivity(i);
            }
            notificationManager.cancel(1001);
            map.put("step", "30000");
            map.put("message", "ok");
        } catch (Exception e) {
            // 下载失败
            map.put("step", "30001");
            // Only an unexpected exception replaces the message set by the failed check.
            if (!(e instanceof IllegalStateException)) {
                map.put("message", e.getMessage());
            }
            // The notification switches to its failed state, from which the retry broadcast
            // restarts the task, unless the user cancelled and the notification was already removed.
            if (!cancelled) {
                NotificationUtils.showDownloadFailed(buildNotification());
                try {
                    notificationManager.notify(1001, buildNotification());
                } catch (Exception t) {
                    // do nothing
                }
            }
        }
        // Added on both paths, so each task end sends one report typed "normal".
        map.put("update_type", "v2");
        Report.report("92150313", map);
    }

    /*********************handle result end ***********************/
    /********************** getter setter ************************/

    Context getContext() {
        return context;
    }

    private Notification getNotification() {
        return buildNotification();
    }

    /**
     * Accessors used by the anonymous receivers created in taskStart.
     */
    DownloadTask getTask() {
        return task;
    }

    void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /********************** getter setter end ************************/

}
