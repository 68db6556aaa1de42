/*
 * Drives a forced-update download. A progress dialog is shown when the task starts, and each fetch
 * updates it with the running byte count and the speed. When the task ends, the result is checked
 * on a background thread. If the task completed, returned a file and the MD5 matches, the shared
 * UpdateInfo is marked finished and the install intent is launched; any failure flags UpdateInfo
 * as errored instead. On both paths the progress dialog is then replaced by an UpdateDialog on the
 * UI thread, and the outcome is reported.
 */
package com.cylavik.android.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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
 * 强制更新下载监听器
 *
 */
class ApkDownloadListenerForce implements DownloadListener {

    private final Activity activity;
    private final UpdateInfo updateInfo;
    private Context context = Common.getInstance().getAppContext();
    private final UpdateForceDialog forceDialog;

    /**
     * Running total over every fetchProgress call. It is only ever added to, so it counts all
     * bytes this listener has seen.
     */
    private long downloadedBytes = 0;
    /**
     * Set in fetchStart; the speed shown in the dialog is measured from this time.
     */
    private long startTime = 0;

    ApkDownloadListenerForce(Activity activity, UpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
        forceDialog = new UpdateForceDialog(activity, updateInfo);
        forceDialog.setOwnerActivity(activity);
    }

    @Override
    public void taskStart(DownloadTask task) {
        forceDialog.show();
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
        downloadedBytes += increaseBytes;
        long usedTime = System.currentTimeMillis() - startTime;
        // Bytes are converted to MB, divided by elapsed milliseconds, then multiplied by 1000 to
        // give MB/s. For example, 5,242,880 bytes after 2000 ms gives 5 / 2000 * 1000 = 2.5.
        float speed = downloadedBytes / 1048576.0f / usedTime * 1000.0f;
        // The percentage uses the size advertised in UpdateInfo, not the content length reported
        // in fetchEnd.
        forceDialog.updateProgress(updateInfo.mFileSize, downloadedBytes, speed);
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
        // Result handling, which includes hashing the file, runs in the background rather than on
        // the download callback thread.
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
        Map<String, String> map = new ArrayMap<>();
        try {
            // The do/while(false) block runs once. Each failed check stores its message and throws
            // IllegalStateException, which jumps straight to the catch.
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

                // Any nonzero comparison result is treated as a mismatch.
                int checkResult = com.cylavik.android.update.Utils.compareMd5(file, updateInfo.mMd5);
                if (checkResult != 0) {
                    map.put("message", "md5 error");
                    throw new IllegalStateException();
                }

                // These fields are set before installing, so the UpdateDialog created later
                // receives an UpdateInfo that already holds the finished flag and the file path.
                updateInfo.mDownloadFinish = true;
                updateInfo.mFilePath = file.getAbsolutePath();

                Intent intent = Utils.getInstallIntent(file.getAbsolutePath());
                // A null intent skips the install launch but is still reported as success.
                if (intent != null) {
                    context.startActivity(intent);
                }
                map.put("step", "30000");
                map.put("message", "ok");
            } while (false);
        } catch (Exception e) {
            map.put("step", "30001");
            // An IllegalStateException has already left its specific message in the map. Any other
            // exception, such as one from starting the install activity, replaces it with its own
            // message.
            if (!(e instanceof IllegalStateException)) {
                map.put("message", e.getMessage());
            }
            updateInfo.mDownloadError = true;
        }

        // This runs on both paths: the progress dialog is dismissed and an UpdateDialog takes its
        // place, showing the updated state.
        ThreadManager.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                forceDialog.dismiss();
                new UpdateDialog(activity, updateInfo).show();
            }
        });
        // Reported from the background thread, with step 30000 on success or 30001 on failure.
        Report.reportMap("92150312", map);
    }

}
