package com.oblalor.android.utils;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.android.update.UpdateManager;

/**
 * 推送打开时检测版本升级: when the app is opened from a push or an open-api link, checks for a new
 * app version through the app update service, the same quiet check MainActivity runs at start
 * (the dialog shows only when there is a new version).
 */
public class PushCheckUpgradeManager {

    public PushCheckUpgradeManager() {
    }

    /**
     * Checks on the activity in front; nothing happens while no activity is shown.
     */
    public void checkUpgrade() {
        Activity activity = Common.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        UpdateManager.getInstance().checkUpdate(activity);
    }
}
