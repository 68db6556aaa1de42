/*
 * Shows an app-upgrade prompt on whichever activity is currently resumed. checkUpgrade captures
 * that activity into a field and runs checkUpgradeVersion on its UI thread. checkUpgradeVersion
 * builds a fresh UpgradeDialogManager and runs a version check; its callback either stores the
 * returned UpgradeInfo and shows a two-button upgrade dialog, or shows a one-button notice.
 * Tapping the upgrade button calls startUpgrade, which depends on the manager and info fields set
 * earlier in that same flow. Every dialog and upgrade call is skipped when the activity is
 * finishing or, on API 17 and later, destroyed.
 */
package com.oblalor.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.cylavik.framework.core.base.GlobalConfig;

import common.base.Common;

import tech.cylavik.component.internetenvsetting.HostChangedManager;
import tech.cylavik.component.upgrade.UpgradeInfo;
import tech.cylavik.component.upgrade.UpgradeListener;
import tech.cylavik.component.upgrade_with_ui.UpgradeDialogManager;

public class PushCheckUpgradManager {

    /**
     * A new instance is created on every checkUpgradeVersion call, so startUpgrade must only run
     * after a version check has set it.
     */
    private UpgradeDialogManager upgradeDialogManager;
    /**
     * Set only in the version-check callback when an upgrade is reported, then handed to the
     * install or online-upgrade call.
     */
    private UpgradeInfo upgradeInfo;
    /**
     * Taken from the resumed activity in checkUpgrade and used by every later dialog and upgrade
     * call.
     */
    private Activity activity;

    /**
     * Prefers a local upgrade: when doLocalUpgrade returns true a force-install dialog is shown
     * with the stored info, otherwise an online upgrade is started; both branches bail out if the
     * activity has gone away.
     */
    private void startUpgrade() {
        if (upgradeDialogManager.doLocalUpgrade(activity)) {
            if (activity != null) {
                // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
                // the isFinishing check alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (activity.isDestroyed()) {
                        return;
                    }
                }
                if (activity.isFinishing()) {
                    return;
                }
                upgradeDialogManager.showForceInstallDialog(activity, false, upgradeInfo);
            }
        } else {
            if (activity != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (activity.isDestroyed()) {
                        return;
                    }
                }
                if (activity.isFinishing()) {
                    return;
                }
                upgradeDialogManager.doOnlineUpgrade(activity, false, upgradeInfo, null);
            }
        }
    }

    /**
     * Initialises the manager with the configured app key, icon and the currently selected host
     * environment before checking, so the check runs against that environment.
     */
    private void checkUpgradeVersion() {
        upgradeDialogManager = new UpgradeDialogManager();
        upgradeDialogManager.init(activity, GlobalConfig.upgradeAppKey, R.drawable.cylavik_icon);
        upgradeDialogManager.setEnvironment(HostChangedManager.getInstance().getEnvironment());
        upgradeDialogManager.checkVersion(activity, false, new UpgradeListener() {
            @Override
            public void onUpgrade(Context context, boolean isUpgrade, UpgradeInfo upgradeInfo) {
                // isUpgrade chooses the dialog: true stores the info for startUpgrade and offers
                // the upgrade, false shows the single-button notice.
                if (isUpgrade) {
                    PushCheckUpgradManager.this.upgradeInfo = upgradeInfo;
                    showUpgradeDialog();
                } else {
                    showNotHandleDialog();
                }
            }
        });
    }

    /**
     * Type 1 dialog with only a confirm button whose listener is empty.
     */
    private void showNotHandleDialog() {
        SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(activity);
        dialogBuilder.setType(1);
        dialogBuilder.setTitle(activity.getString(R.string.title_push_not_handle));
        dialogBuilder.setMessage(activity.getString(R.string.content_push_not_handle_upgrade));
        dialogBuilder.setPositiveButton(activity.getString(R.string.btn_common_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The dialog is built first but shown only if the activity is still alive.
        Dialog dialog = dialogBuilder.build();
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
            if (activity.isFinishing()) {
                return;
            }
            dialog.show();
        }
    }

    /**
     * Type 2 dialog with the same title and message as the notice; the positive button starts the
     * upgrade and the negative listener is empty.
     */
    private void showUpgradeDialog() {
        SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(activity);
        dialogBuilder.setType(2);
        dialogBuilder.setTitle(activity.getString(R.string.title_push_not_handle));
        dialogBuilder.setMessage(activity.getString(R.string.content_push_not_handle_upgrade));

        dialogBuilder.setPositiveButton(activity.getString(R.string.tips_to_upgrade), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpgrade();
            }
        });
        dialogBuilder.setNegativeButton(activity.getString(R.string.collection_btn_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        Dialog dialog = dialogBuilder.build();
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
            if (activity.isFinishing()) {
                return;
            }
            dialog.show();
        }
    }

    /**
     * Returns without doing anything when no activity is resumed; otherwise runOnUiThread runs the
     * check at once if already on the UI thread, or posts it there.
     */
    public void checkUpgrade() {
        activity = Common.getInstance().getResumedActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkUpgradeVersion();
            }
        });
    }
}
