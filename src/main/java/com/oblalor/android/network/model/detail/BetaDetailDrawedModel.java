/*
 * Maps the content of a beta-experiment dialog and rate-limits how often it may open, using two
 * shared-preference entries. saveDialogTime records the current time and this response's
 * notice_harass_time. enableOpen later compares the time since that saved moment with the saved
 * interval. The interval is therefore read from the previous save, not from the current model's
 * intervalTime, so call saveDialogTime each time the dialog is shown.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.data.preference.SharePreferenceManager;

import common.base.Common;

public class BetaDetailDrawedModel {
    @JSONField(name = "selected")
    public int selected; // 1选中 0未选中

    @JSONField(name = "discount_desc")
    public String discountDesc;

    @JSONField(name = "discount_desc_icon")
    public String discountDescIcon;

    @JSONField(name = "title_icon")
    public String titleIcon;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "reminder_content")
    public String reminderContent;

    @JSONField(name = "left_button")
    public String leftButton;

    @JSONField(name = "right_button")
    public String rightButton;

    /**
     * Interval text in seconds. It only takes effect after saveDialogTime persists it, because
     * enableOpen reads the stored copy.
     */
    @JSONField(name = "notice_harass_time")
    public String intervalTime;

    private static final String KEY_SP_INTERVAL_TIME = "experiment_dialog_interval";
    private static final String KEY_SP_LAST_TIME = "experiment_dialog_last_time";

    /**
     * Example: with the stored interval "60" and last time T, a call at T+61000 ms gives 61000 >
     * 60000 and returns true. With nothing stored, both values default to "0", so it opens. Stored
     * text that cannot be parsed as a long is caught and yields false.
     */
    public boolean enableOpen() {
        boolean enable = false;
        try {
            String lastTime = SharePreferenceManager.getInstance(Common.getInstance().getContext())
                    .getString(KEY_SP_LAST_TIME, "0");
            String intervalTime = SharePreferenceManager.getInstance(Common.getInstance().getContext())
                    .getString(KEY_SP_INTERVAL_TIME, "0");
            long lastTimeLong = Long.parseLong(lastTime);
            long intervalLong = Long.parseLong(intervalTime);
            // Converts the stored seconds to milliseconds so they match currentTimeMillis.
            long INTERVAL = intervalLong * 1000;
            if (System.currentTimeMillis() - lastTimeLong > INTERVAL) {
                enable = true;
            }
        } catch (Exception e) {
            enable = false;
        }
        return enable;
    }

    /**
     * Overwrites both entries, which restarts the wait from now using this model's intervalTime.
     */
    public void saveDialogTime() {
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString2
                (KEY_SP_INTERVAL_TIME, intervalTime);
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString2
                (KEY_SP_LAST_TIME, String.valueOf(System.currentTimeMillis()));
    }
}
