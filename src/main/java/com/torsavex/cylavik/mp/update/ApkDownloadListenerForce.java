/*
 * Drives the forced update download: taskStart shows a NewUpdateForceDialog, fetchProgress feeds
 * it bytes and speed, and taskEnd moves the end checks to a background thread. There cause, file
 * and md5 are checked in order; success marks updateInfo complete with the APK path and starts the
 * installer, while failure marks it failed. Either way the progress dialog is then replaced on the
 * UI thread by a NewUpdateDialog, and one report event records the outcome.
 */
package com.torsavex.cylavik.mp.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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

class ApkDownloadListenerForce implements DownloadListener {
    private final Context context;
    /**
     * Sum of increaseBytes over every block since this listener was made; it feeds both the
     * progress bar and the speed.
     */
    private long downloadedBytes;
    private long startTime;
    private final AppUpdateService.UpdateInfo updateInfo;
    private final NewUpdateForceDialog forceDialog;
    private final Activity activity;

    ApkDownloadListenerForce(Activity activity,
                             AppUpdateService.UpdateInfo updateInfo) {
        // The context from Common starts the install intent, while the activity owns the dialogs.
        this.context = Common.getInstance().getContext();
        this.downloadedBytes = 0;
        this.startTime = 0;
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.forceDialog = new NewUpdateForceDialog(activity, updateInfo);
        this.forceDialog.setOwnerActivity(activity);
    }

    @Override
    public void taskStart(final DownloadTask task) {
        this.forceDialog.show();
    }

    @Override
    public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        // Example: 5,242,880 bytes after 2000 ms gives 5 MB / 2000 * 1000 = 2.5 for speed.
        this.downloadedBytes += increaseBytes;
        long duration = System.currentTimeMillis() - startTime;
        // MB per second
        float speed = downloadedBytes / 1024f / 1024f / duration * 1000f;
        // The total comes from updateInfo.fileSize, not from the contentLength given to
        // fetchStart.
        forceDialog.updateProgress(updateInfo.fileSize, downloadedBytes, speed);
    }

    @Override
    public void taskEnd(final DownloadTask task, final EndCause cause, final Exception real) {
        // Checks and reporting run on a background thread rather than inside the download
        // callback.
        ThreadManager.runInBackground(new Runnable() {
            @Override
            public void run() {
                handleDownloadEnd(task, cause, real);
            }
        });
    }

    private void handleDownloadEnd(final DownloadTask task, final EndCause cause, final Exception real) {
        final Map<String, String> eventMap = new ArrayMap<>();
        eventMap.put("type", "force");
        try {
            // Each check writes its message and then throws IllegalStateException to jump to the
            // shared catch; a cancelled task, for example, records "end error, cause=CANCELED" and
            // never reaches the file or md5 checks.
            if (cause != EndCause.COMPLETED) {
                eventMap.put("message", "end error, cause=" + cause.name());
                eventMap.put("real", "real=" + real);
                throw new IllegalStateException();
            }

            if (task.getFile() == null) {
                eventMap.put("message", "task get file == null");
                throw new IllegalStateException();
            }

            // Only a return of 0 from checkMd5 counts as a match.
            if (Utils.checkMd5(task.getFile(), updateInfo.md5) != 0) {
                eventMap.put("message", "md5 error");
                throw new IllegalStateException();
            }

            updateInfo.downloadComplete = true;
            updateInfo.apkPath = task.getFile().getAbsolutePath();
            Intent i = Utils.getInstallIntent(task.getFile().getAbsolutePath());
            // With no install intent nothing is launched, yet the outcome is still reported as ok.
            if (i != null) {
                context.startActivity(i);
            }
            eventMap.put("step", "30000");
            eventMap.put("message", "ok");
        } catch (Exception e) {
            eventMap.put("step", "30001");
            // Messages set before an IllegalStateException are kept; any other exception, such as
            // one from startActivity, replaces the message with its own.
            if (!(e instanceof IllegalStateException)) {
                eventMap.put("message", e.getMessage());
            }
            updateInfo.downloadFailed = true;
        }
        // Runs on success and failure alike, so the force dialog is replaced by a NewUpdateDialog
        // built from the updateInfo changed above.
        ThreadManager.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                forceDialog.dismiss();
                new NewUpdateDialog(activity, updateInfo).show();
            }
        });
        // Sent from the background thread for both outcomes, with step 30000 on success and 30001
        // on failure.
        Report.onEvent("92150312", eventMap);
    }

    /**
     * The remaining DownloadListener callbacks are required by the interface and do nothing here.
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
