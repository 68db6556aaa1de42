/*
 * Drives the update progress dialog from download events and forwards each event to an optional
 * downstream listener. onStart shows a dialog that cannot be cancelled and starts a one-second
 * timer; onProgress only records the percent, and each tick estimates speed and refreshes the
 * dialog on the main thread. On finish the file's MD5 is checked, then the path is saved and the
 * package installed. Cancel or failure stop the timer and close the dialog, and the finished,
 * failed and cancelled flags make the result depend on event order.
 */
package com.torsavex.awesome.upgradeview2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.torsavex.awesome.upgrade2.download.DownloadStateListener;
import com.torsavex.awesome.upgrade2.model.ResultModel;
import com.torsavex.awesome.upgrade2.model.UpgradeInfoModel;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 用于更新提醒弹窗
 */
final class DialogDownloadListenerImpl implements DownloadStateListener {
    private Handler handler = new Handler(Looper.getMainLooper());

    private Activity activity;
    private UpgradeInfoModel upgradeInfo;
    private long fileSize;
    private int progress;
    private boolean finished;//已结束
    private boolean failed;//失败
    private boolean cancelled;//取消

    // 进度弹窗
    private UpgradeProgressDialog progressDialog = null;
    private DownloadStateListener downstreamListener;//监听器

    private ScheduledExecutorService scheduler;
    private long lastDownloadedBytes;
    private int speedKbps;

    /**
     * Runs on the scheduler thread and posts its work to the main Handler, so fields and dialog
     * are touched there. Bytes are estimated from the percent. For example, a size of 10485760
     * going from 30 to 40 percent in one tick moves from 3145728 to 4194304 bytes, a delta of
     * 1048576, shown as 1024 KB/S.
     */
    private Runnable speedUpdater = new Runnable() {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    long downloadedBytes = ((long) ((progress / 100.f) * fileSize));
                    speedKbps = ((int) ((downloadedBytes - lastDownloadedBytes) / 1024));
                    lastDownloadedBytes = downloadedBytes;
                    if (progressDialog != null) {
                        progressDialog.setCurrentProgress(progress);
                        progressDialog.setProgressText(buildProgressText());
                        progressDialog.setSpeedText(buildSpeedText());
                    }
                }
            });
        }
    };
    private UpgradeViewManager viewManager;

    public DialogDownloadListenerImpl(Activity activity, UpgradeInfoModel upgradeInfo, String filePath, UpgradeViewManager tipManager) {
        this.viewManager = tipManager;
        this.activity = activity;
        this.upgradeInfo = upgradeInfo;
    }

    public void setDownstreamListener(DownloadStateListener downloadStateListener) {
        downstreamListener = downloadStateListener;
    }

    @Override
    public void onStart() {
        Log.info("upgrade2_debug", "dialog.onStart()");

        progressDialog = new UpgradeProgressDialog(activity);
        progressDialog.setTitleText("更新中");
        progressDialog.setMaxProgress(100);
        progressDialog.setCurrentProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        startSpeedTimer();
        onProgress(0);

        if (downstreamListener != null) {
            downstreamListener.onStart();
        }
    }

    @Override
    public void onProgress(int progress) {
        // Stored only; the dialog picks it up on the next timer tick, up to a second later.
        this.progress = progress;

        if (downstreamListener != null) {
            downstreamListener.onProgress(progress);
        }
    }

    @Override
    public void onFinish(String filePath) {
        Log.info("upgrade2_debug", "dialog.onFinish()");

        // Set before any check, so a later onCancel or onFailure leaves the saved download path in
        // place. That includes the 606 sent from a failed verification here.
        finished = true;
        stopSpeedTimer();

        // A failure or cancel that came earlier has already closed the dialog and cleared the
        // path, so nothing more runs.
        if (failed || cancelled) {
            // 出错拦截器显示
            return;
        }

        // 校验文件
        ResultModel check = viewManager.getUpgradeManager().verifyFile(upgradeInfo.md5, filePath);
        if (check.success) {
            //文件保存记录
            viewManager.getUpgradeManager().saveDownloadPath(filePath);

            if (downstreamListener != null) {
                downstreamListener.onFinish(filePath);
            }

            //下载完毕,直接先取消 progress
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            //准备升级
            viewManager.getUpgradeManager().installApk(activity, viewManager.getProviderAuthorities(), filePath);

            // 安装成功弹窗
            if (activity != null && !activity.isFinishing()) {
                viewManager.showInstallCompleteDialog(activity, upgradeInfo);
            }


        } else {
            // Reuses the failure path with code 606 and the verifier's message, which also shows
            // the error toast.
            onFailure(606, check.message);
        }
    }

    @Override
    public void onCancel() {
        Log.info("upgrade2_debug", "dialog.onCancel()");

        cancelled = true;
        stopSpeedTimer();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Only an unfinished download has its saved path reset to an empty string.
        if (!finished) {
            viewManager.getUpgradeManager().saveDownloadPath("");
        }

        if (downstreamListener != null) {
            downstreamListener.onCancel();
        }
    }

    @Override
    public void onFailure(int errorCode, Object msg) {
        Log.info("upgrade2_debug", "dialog.onFailure(" + errorCode + ", " + msg + ")");

        failed = true;
        stopSpeedTimer();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!finished) {
            viewManager.getUpgradeManager().saveDownloadPath("");
        }

        if (downstreamListener != null) {
            downstreamListener.onFailure(errorCode, msg);
        }

        viewManager.showToast(activity, "升级异常" + "[" + errorCode + "][" + msg + "]");
    }

    @Override
    public void setFileSize(long size) {
        fileSize = size;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }


    ///////////////////////////////////////////////////////////////////////////
    // 辅助方法
    ///////////////////////////////////////////////////////////////////////////
    private String buildProgressText() {
        // Sizes use upgradeInfo.fileSize in mebibytes, not the size passed to setFileSize. For
        // example, 20971520 bytes at 45 percent gives 9.0 of 20.0, shown as 9.0M/20.0M.
        float totalSize = ((float) upgradeInfo.fileSize) / (1024 * 1024);
        float downloadedSize = (progress / 100.f) * totalSize;

        // 避免出现下载大小超出文件大小的情况
        if (downloadedSize > totalSize) {
            downloadedSize = totalSize;
        }

        return String.format("%.1f", downloadedSize) + "M/" + String.format("%.1f", totalSize) + "M";
    }

    private String buildSpeedText() {
        // The speed text is blank once progress reaches 100.
        if (isComplete()) {
            return "";
        }

        return speedKbps + "KB/S";
    }

    private boolean isComplete() {
        return progress >= 100;
    }


    private void startSpeedTimer() {
        // Shutting down any earlier scheduler first keeps repeated onStart calls from leaving two
        // timers running. The first tick runs immediately.
        stopSpeedTimer();

        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleAtFixedRate(speedUpdater, 0, 1000, TimeUnit.MILLISECONDS);
    }

    private void stopSpeedTimer() {
        if (scheduler != null && !scheduler.isShutdown()) {
            // shutdownNow stops further ticks, but a refresh already posted to the Handler can
            // still run once afterwards.
            scheduler.shutdownNow();
        }
    }
}
