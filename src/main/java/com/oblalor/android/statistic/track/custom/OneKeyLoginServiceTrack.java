/*
 * Builds a monitor-type statistic describing a one-key login service result, with no page type, a
 * zero id and an empty name because it is not tied to any screen. The constructor records the
 * code, message, type and device model, and each optional setter adds one more field and returns
 * this so they can be chained.
 */
package com.oblalor.android.statistic.track.custom;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.cylavik.statistic.StatisticTrack;
import com.mobile.base.phoneinfo.PhoneInfoHelper;

/**
 * 自定义事件track
 */
public class OneKeyLoginServiceTrack extends BaseStatisticTrack {

    public OneKeyLoginServiceTrack(String type, String resultCode, String resultMsg) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
        // resultCode is a String, so String.valueOf(Object) is used and a null code becomes the
        // text "null", while a null msg is passed on unchanged.
        putParams("code", String.valueOf(resultCode));
        putParams("msg", resultMsg);
        putParams("type", type);
        // The model is read from PhoneInfoHelper's static field at the moment the track is
        // constructed.
        putParams("model", PhoneInfoHelper.deviceModel);
    }

    /**
     * Each setter writes a single key and returns this, so any subset can be chained in any order
     * after construction.
     */
    public OneKeyLoginServiceTrack setOperator(String operator) {
        putParams("operator", operator);
        return this;
    }

    public OneKeyLoginServiceTrack setTimestamp(String timestamp) {
        putParams("timestamp", timestamp);
        return this;
    }

    public OneKeyLoginServiceTrack setUid(String uid) {
        putParams("uid", uid);
        return this;
    }

    public OneKeyLoginServiceTrack setCurrentVersion(String currentVersion) {
        putParams("currentVersion", currentVersion);
        return this;
    }

    public OneKeyLoginServiceTrack setNewVersion(String newVersion) {
        putParams("newVersion", newVersion);
        return this;
    }

    public OneKeyLoginServiceTrack setIsNew(String isNew) {
        putParams("isNew", isNew);
        return this;
    }

    @Override
    public String getEventId() {
        return "92653656";
    }
}
