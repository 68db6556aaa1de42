/*
 * Listener that ignores progress and success. For a forced update it shows the upgrade prompt
 * again after a cancel or a failure, passing itself so later cancels and failures trigger the
 * prompt again.
 */
package com.torsavex.awesome.upgradeview2;

import android.app.Activity;
import android.content.DialogInterface;

import com.torsavex.awesome.upgrade2.download.DownloadStateListener;
import com.torsavex.awesome.upgrade2.model.UpgradeInfoModel;

final class DownloadStateListenerImpl implements DownloadStateListener {
    private Activity activity;
    private UpgradeInfoModel upgradeInfo;
    private DialogInterface.OnDismissListener dismissListener;
    private UpgradeViewManager manager;

    public DownloadStateListenerImpl(Activity activity, UpgradeInfoModel upgradeInfo,
                                     DialogInterface.OnDismissListener dismissListener, UpgradeViewManager manager) {
        this.activity = activity;
        this.upgradeInfo = upgradeInfo;
        this.dismissListener = dismissListener;
        this.manager = manager;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void setFileSize(long size) {

    }

    @Override
    public void onFinish(String filePath) {
    }

    @Override
    public void onCancel() {
        // A non-forced update stays closed after a cancel.
        if (upgradeInfo != null && upgradeInfo.forceUpdate) {
            manager.showUpgradeWithChecks(activity, upgradeInfo, null, dismissListener, this);
        }
    }

    @Override
    public void onFailure(int errorCode, Object msg) {
        // Each failure counts as a shown prompt, whether or not the update is forced.
        manager.incrementShownCount();
        // 如果是强制更新则需要重新弹出，直到更新为止
        if (upgradeInfo != null && upgradeInfo.forceUpdate) {
            manager.showUpgradeWithChecks(activity, upgradeInfo, null, dismissListener, this);
        }
    }

    @Override
    public long getFileSize() {
        // Reports an expected size of 0, and setFileSize discards its value.
        return 0;
    }
}
