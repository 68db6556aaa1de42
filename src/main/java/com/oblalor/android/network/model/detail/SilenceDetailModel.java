/*
 * Holds the texts for a collection reminder dialog and a static throttle that decides when to show
 * it. saveShowAgainTime records when the dialog was handled and how long to wait.
 * isShowCollectDialog reads both values back from the same named store and allows the dialog once
 * that wait has passed.
 */
package com.oblalor.android.network.model.detail;

import android.content.SharedPreferences;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.bra.Bra;

/**
 * 静默收藏数据模型
 */
public class SilenceDetailModel {

    @JSONField(name = "noticeHarassTime")
    public long mNoticeHarassTime;

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "content")
    public String mContent;

    @JSONField(name = "titleIcon")
    public String mTitleIcon;

    @JSONField(name = "contentIcon")
    public String mContentIcon;

    @JSONField(name = "selected")
    public int mSelected;

    @JSONField(name = "leftButton")
    public String mLeftButton;

    @JSONField(name = "rightButton")
    public String mRightButton;

    @JSONField(name = "reminderContent")
    public String mReminderContent;

    private static final String DETAIL_COLLECTION_DIALOG_CACHE = "detail_collection_dialog_cache";
    private static final String SHOW_COLLECTION_DIALOG_TIME = "show_collection_dialog_time";          //上次显示收藏提醒弹窗的时间
    private static final String SHOW_COLLECTION_DIALOG_DURATION = "show_collection_dialog_duration";         //距离下次显示收藏提醒的时间

    /**
     * 保存
     */
    public static void saveShowAgainTime(boolean isAgain, long noticeHarassTime) {
        Bra bra = Bra.open(DETAIL_COLLECTION_DIALOG_CACHE);
        // When isAgain is false the stored wait is 0, so the next check passes as soon as any time
        // has elapsed.
        bra.put(SHOW_COLLECTION_DIALOG_DURATION, isAgain ? noticeHarassTime : 0L);
        bra.put(SHOW_COLLECTION_DIALOG_TIME, System.currentTimeMillis());
    }

    /**
     * 判断是否显示收藏提醒弹窗
     *
     * @return true:显示，false:不显示
     */
    public static boolean isShowCollectDialog() {
        SharedPreferences preferences = Bra.open(DETAIL_COLLECTION_DIALOG_CACHE);
        long curTime = System.currentTimeMillis();
        long showTime = preferences.getLong(SHOW_COLLECTION_DIALOG_TIME, 0L);
        long hideDurationTime = preferences.getLong(SHOW_COLLECTION_DIALOG_DURATION, 0L);
        // The wait is in seconds, while the elapsed time is in milliseconds. With a wait of 86400
        // saved at time T, this stays false until more than 86,400,000 ms after T. With nothing
        // saved, both values are 0, so it returns true.
        return hideDurationTime * 1000L < curTime - showTime;
    }
}
