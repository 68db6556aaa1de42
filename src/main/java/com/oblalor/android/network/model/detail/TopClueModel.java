/*
 * Popup texts plus a throttle. enableOpen allows the popup only when it has content and an
 * interval. saveDialogTime stamps the current time, and the next enableOpen call measures from
 * that stamp.
 */
package com.oblalor.android.network.model.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.bra.Bra;

public class TopClueModel {

    private static final String KEY_TOP_CLUE_LAST_TIME = "top_clue_last_time";

    private static final String KEY_BRA_TOP_CLUE_MODEL = "top_clue_model";
    @JSONField(name = "text")
    public String mCotent;

    @JSONField(name = "refuse_btn")
    public String cancelBtn;
    @JSONField(name = "accept_btn")
    public String positiveBtn;

    @JSONField(name = "portrait")
    public String mAvatarUrl;

    @JSONField(name = "interval")
    public String mInterval;

    public boolean enableOpen() {
        if (TextUtils.isEmpty(mCotent)) {
            return false;
        }

        if (TextUtils.isEmpty(mInterval)) {
            return false;
        }
        try {
            // The time is stored as a string and parsed back here. With nothing saved, the default
            // "0" lets any normal interval pass.
            long lastTime = Long.parseLong(Bra.open(KEY_BRA_TOP_CLUE_MODEL).getString(KEY_TOP_CLUE_LAST_TIME, "0"));
            // mInterval is in seconds. For "3600" with a save 30 minutes ago, the elapsed
            // 1,800,000 ms is not over 3,600,000, so the result is false.
            long interval = Long.parseLong(mInterval) * 1000L;
            return Math.abs(System.currentTimeMillis() - lastTime) > interval;
        } catch (Exception e) {
            return false;
        }
    }

    public void saveDialogTime() {
        Bra.open(KEY_BRA_TOP_CLUE_MODEL).put(KEY_TOP_CLUE_LAST_TIME, String.valueOf(System.currentTimeMillis()));
    }

}
