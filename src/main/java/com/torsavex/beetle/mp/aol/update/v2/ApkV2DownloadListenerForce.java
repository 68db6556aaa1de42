/*
 * Runs the blocking update flow. It is a download listener that shows a non-cancelable progress
 * dialog over the given activity when the task starts, and feeds that dialog the running byte
 * count and speed on each fetch callback. When the task ends, it checks the outcome on a pool
 * thread. A completed task whose file exists and passes the MD5 check marks the update info
 * finished and records the file path; then, on the UI thread, it dismisses the dialog, reopens the
 * update dialog through the app update service and starts the install intent. Any other outcome
 * flags the download as failed and only reopens the update dialog, and each ending sends one
 * report.
 */
package com.torsavex.beetle.mp.aol.update.v2;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Report;
import com.torsavex.awesome.common.base.ThreadManager;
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

class ApkV2DownloadListenerForce implements DownloadListener {

    private final Activity activity;
    private final IAppUpdateService.UpdateInfo updateInfo;
    /**
     * Created in the constructor and owned by this listener; every later call on it goes through
     * taskStart, fetchProgress or the UI-thread runnables.
     */
    private final NewUpdateForceV2Dialog dialog;

    /**
     * Accumulates bytes across all blocks and all fetchProgress calls and is never reset, while
     * startTime is overwritten by each fetchStart.
     */
    private long downloadedBytes = 0;
    private long startTime = 0;

    ApkV2DownloadListenerForce(Activity activity, IAppUpdateService.UpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
        dialog = new NewUpdateForceV2Dialog(activity, updateInfo);
        // The dialog's show() and dismiss() return without effect when no owner activity is set,
        // so this must happen before taskStart calls show().
        dialog.setOwnerActivity(activity);
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        dialog.show();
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
        // With several blocks, each block's fetchStart moves this forward, so speed is measured
        // from the latest block start while downloadedBytes keeps the total.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
        downloadedBytes += increaseBytes;
        // Speed in MB/s, for example 2,097,152 bytes after 4,000 ms gives 2 / 4000 * 1000 = 0.5;
        // float division means an elapsed of 0 gives Infinity or NaN rather than an exception.
        long elapsed = System.currentTimeMillis() - startTime;
        long downloaded = downloadedBytes;
        // 计算速度
        dialog.updateProgress(updateInfo.mFileSize, downloaded, downloaded / 1024f / 1024f / elapsed * 1000);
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
        // Moves the end handling off the callback thread, so hashing the whole file for the MD5
        // check does not run there.
        ThreadManager.runOnPool(new Runnable() {
            @Override
            public void run() {
                handleDownloadEnd(task, cause, realCause);
            }
        });
    }

    /*********************handle result start ***********************/

    private void handleDownloadEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        // Each failing check writes its own message before throwing, so the report says which step
        // stopped the flow.
        Map map = new ArrayMap<>();
        map.put("type", "force");
        try {
            if (cause != EndCause.COMPLETED) {
                map.put("message", "end error, cause=" + cause.name());
                map.put("real", "real=" + realCause);
                // The exception only carries control to the catch block; because it is an
                // IllegalStateException, the catch keeps the message already set here.
                throw new IllegalStateException();
            }
            if (task.getFile() == null) {
                map.put("message", "task get file == null");
                throw new IllegalStateException();
            }
            File downloadFile = task.getFile();
            int md5 = Utils.verifyFileMd5(downloadFile, updateInfo.mMd5);
            // verifyFileMd5 signals a match with 0; any other value counts as a mismatch.
            if (md5 != 0) {
                map.put("message", "md5 error");
                throw new IllegalStateException();
            }
            updateInfo.mDownloadFinish = true;
            updateInfo.mFilePath = downloadFile.getAbsolutePath();
            map.put("step", "30000");
            map.put("message", "ok");
            // Dismissing the dialog and starting activities must run on the UI thread, so the
            // success steps are posted there from the pool thread.
            ThreadManager.runOnUi(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Common.getService(IAppUpdateService.class).showUpdateDialog(activity, updateInfo);
                    Intent i = Utils.getInstallIntent(downloadFile.getAbsolutePath());
                    // Installation starts only when an install intent could be built and the
                    // activity reference is present.
                    if (i != null && activity != null) {
                        activity.startActivity(i);
                    }
                }
            });
        } catch (Exception e) {
            map.put("step", "30001");
            // Only an unexpected exception replaces the message, with its own getMessage(), which
            // may be null.
            if (!(e instanceof IllegalStateException)) {
                map.put("message", e.getMessage());
            }
            updateInfo.mDownloadError = true;
            ThreadManager.runOnUi(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Common.getService(IAppUpdateService.class).showUpdateDialog(activity, updateInfo);
                }
            });
        }
        // Added on both paths, so every task end sends exactly one report with the type, step,
        // message and this marker.
        map.put("update_type", "v2");
        Report.report("92150313", map);
    }
}
