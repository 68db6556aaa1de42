/*
 * Monitor event recorded when a phone call is placed. It has no page type, is identified by the
 * context's hash code and class name, and carries the outcome as the "status" parameter.
 */
package com.torsavex.cylavik.bls.common.track;

import android.content.Context;

import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 点击拨打电话打点
 */
public class CallPhoneMonitorTrack extends BaseStatisticTrack {

    public CallPhoneMonitorTrack(Context context, PhoneStatus status) {
        super(StatisticTrackType.MONITOR, null, context.hashCode(), context.getClass().getName());
        putParams("status", status.getStatus());
    }

    @Override
    public String getEventId() {
        return "1800000000000001";
    }

    /**
     * Each outcome maps to the one-character code sent as "status"; for example, TIME_OUT sends
     * "4".
     */
    public enum PhoneStatus {
        SUCCESS("1"),                           // 成功
        NO_NETWORK("2"),                        // 无网络
        NO_DATA("3"),                           // 无数据
        TIME_OUT("4"),                          // 网络超时、卡顿
        FAIL("5");                              // 请求失败

        private String mStatus;

        PhoneStatus(String status) {
            mStatus = status;
        }

        public String getStatus() {
            return mStatus;
        }
    }
}
