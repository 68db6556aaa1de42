/*
 * Monitor event that records the result of a one-key login service call. The constructor fills the
 * code, message, type and device model, and the setters, each returning this so calls can be
 * chained, add operator, timestamp and uid.
 */
package com.cylavik.framework.service.login;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.cylavik.statistic.StatisticTrack;
import com.mobile.base.phoneinfo.PhoneInfoHelper;

public class TrackOneKeyLoginService extends BaseStatisticTrack {
    /**
     * @param type 类型
     * @param loginResultCode 错误码
     * @param loginResultMsg 错误信息
     */
    public TrackOneKeyLoginService(String type, String loginResultCode, String loginResultMsg) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
        // String.valueOf turns a null code into the text "null", while msg and type are stored as
        // given.
        putParams("code", String.valueOf(loginResultCode));
        putParams("msg", loginResultMsg);
        putParams("type", type);
        // 手机型号
        putParams("model", PhoneInfoHelper.deviceModel);
    }

    @Override
    public String getEventId() {
        // The id is fixed by this override, whatever the base class holds.
        return "92653656";
    }

    /**
     * 运营商字段
     * @param operatorsType operatorsType
     */
    public TrackOneKeyLoginService setOperator(String operatorsType) {
        // Operator, timestamp and uid are optional and only present when their setter is called.
        putParams("operator", operatorsType);
        return this;
    }
    /**
     * 请求时间字段,代码类型：String
     * @param time time
     */
    public TrackOneKeyLoginService setTimestamp(String time) {
        putParams("timestamp", time);
        return this;
    }

    /**
     * 用户uid,   代码类型：String
     * @param uid uid
     */
    public TrackOneKeyLoginService setUid(String uid) {
        putParams("uid", uid);
        return this;
    }
}
