/*
 * Download listener for a forced update. It shows a progress dialog while the APK downloads, then
 * checks the result on a background thread. It passes only when the task completed, produced a
 * file and that file's MD5 matches updateInfo.md5. On success it marks the update as handled,
 * stores the file path, reopens the update dialog and launches the installer. On failure it marks
 * the info as shown and reopens the update dialog. Both outcomes send one report with a step value
 * and a message.
 */
package com.torsavex.cylavik.mp.update.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Report;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.cylavik.mp.update.Utils;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

class ApkV2DownloadListenerForce implements DownloadListener {
    private final Activity activity;
    private final NewUpdateForceV2Dialog dialog;
    private final AppUpdateService.UpdateInfo updateInfo;
    private final Context context = Common.getInstance().getApplicationContext();

    private long downloadedBytes = 0;
    private long startTime = 0;

    /**
     * The dialog is created here, on the constructing thread, and owned by the given activity;
     * callbacks later show, update and dismiss this same instance.
     */
    ApkV2DownloadListenerForce(Activity activity, AppUpdateService.UpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
        dialog = new NewUpdateForceV2Dialog(activity, updateInfo);
        dialog.setOwnerActivity(activity);
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask downloadTask, int i, long l) {
    }

    @Override
    public void taskStart(@NonNull DownloadTask downloadTask) {
        dialog.show();
    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo breakpointInfo, @NonNull ResumeFailedCause resumeFailedCause) {
    }

    @Override
    public void connectEnd(@NonNull DownloadTask downloadTask, int i, int i1, @NonNull Map<String, List<String>> map) {
    }

    @Override
    public void fetchStart(@NonNull DownloadTask downloadTask, int i, long l) {
        // Reset each time a block fetch starts, while downloadedBytes is not reset here, so the
        // speed is measured from the latest start.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void fetchProgress(@NonNull DownloadTask downloadTask, int i, long l) {
        downloadedBytes += l;

        long duration = System.currentTimeMillis() - startTime;
        // Gives megabytes per second: for example 2 MB downloaded over 500 ms gives 2 / 500 * 1000
        // = 4. This is float division, so a zero duration gives Infinity rather than an exception.
        float speed = ((float) downloadedBytes / (1024 * 1024) / duration) * 1000;

        dialog.updateProgress(updateInfo.fileSize, downloadedBytes, speed);
    }

    @Override
    public void taskEnd(@NonNull final DownloadTask task, @NonNull final EndCause cause, @Nullable final Exception exception) {
        // The MD5 check reads the whole file, so the result is handled off the callback thread.
        ThreadManager.runInBackground(new Runnable() {
            @Override
            public void run() {
                reportResult(task, cause, exception);
            }
        });
    }

    private void reportResult(@NonNull final DownloadTask task, @NonNull EndCause cause, @Nullable Exception exception) {
        Map<String, String> param = new ArrayMap<>();
        param.put("type", "force");
        try {
            // Each failure records its own message and then throws IllegalStateException; the
            // catch block keeps that message and adds only the failure step.
            if (cause != EndCause.COMPLETED) {
                param.put("message", "end error, cause=" + cause.name());
                param.put("real", "real=" + exception);
                throw new IllegalStateException();
            }

            if (task.getFile() == null) {
                param.put("message", "task get file == null");
                throw new IllegalStateException();
            }

            // Any non-zero code from Utils.checkFileMd5, missing file or mismatch, counts as a
            // failure here.
            int checkFileMd5State = Utils.checkFileMd5(task.getFile(), updateInfo.md5);
            if (checkFileMd5State != 0) {
                param.put("message", "md5 error");
                throw new IllegalStateException();
            }

            // The flags and path are written on the update info before the dialog is reopened with
            // it, so the dialog sees the downloaded file.
            updateInfo.ignored = true;
            updateInfo.extraInfo = task.getFile().getAbsolutePath();
            param.put("step", "30000");
            param.put("message", "ok");
            // Dialog and activity calls must happen on the UI thread, so they are posted there
            // from the background thread.
            ThreadManager.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Common.getService(AppUpdateService.class).showUpdateDialog(activity, updateInfo);
                    // This can return null when install permission is missing, in which case Utils
                    // shows the settings dialog and nothing is started here.
                    Intent intent = Utils.getInstallIntent(task.getFile().getAbsolutePath());
                    if (intent != null && activity != null) {
                        activity.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            param.put("step", "30001");
            // Only unexpected exceptions replace the message with their own; the
            // IllegalStateExceptions thrown above carry none.
            if (!(e instanceof IllegalStateException)) {
                param.put("message", e.getMessage());
            }
            updateInfo.shownOnce = true;
            ThreadManager.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Common.getService(AppUpdateService.class).showUpdateDialog(activity, updateInfo);
                }
            });
        }

        param.put("update_type", "v2");
        // Sent after both outcomes, with the step and message set by whichever branch ran.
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
}
