/*
 * Builds a MONITOR event for a phone call outcome with no page type, keyed to the context's hash
 * code and class name. It records the outcome as a numeric string under "status".
 */
package com.oblalor.android.statistic.track.monitor;

import android.content.Context;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class CallPhoneMonitorTrack extends BaseStatisticTrack {

    public CallPhoneMonitorTrack(Context context, PhoneStatus status) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, context.hashCode(), context.getClass().getName());
        // A null status throws NullPointerException here. For example, TIME_OUT stores "4" and
        // FAIL stores "5".
        putParams("status", status.getStatus());
    }

    @Override
    public String getEventId() {
        return "1800000000000001";
    }

    public enum PhoneStatus{
        SUCCESS("1"), NO_NETWORK("2"), NO_DATA("3"), TIME_OUT("4"), FAIL("5");

        PhoneStatus(String status){
            this.mStatus = status;
        }

        public String getStatus() {
            return mStatus;
        }

        private String mStatus;
    }
}
