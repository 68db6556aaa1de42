/*
 * Abstract base for MONITOR-type pay tracks with a fixed track app id. Subclasses supply the
 * category, status and appData. Callers either use defaultIfNull to write every parameter at once,
 * or use appendCommonParam together with setRequestSn and setPayMode.
 */
package com.torsavex.awesome.pay.sdk.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.pay.sdk.PayManagerInner;
import com.torsavex.awesome.pay.sdk.track.BaseStatisticTrack;
import com.torsavex.awesome.pay.sdk.track.PageType;

public abstract class BaseMonitorTrack extends BaseStatisticTrack {

    public BaseMonitorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.PAY, activity.hashCode(), activity.getClass().getName());
    }

    /**
     * Calls the abstract getters here, so a subclass must set its fields before this runs;
     * WeixinMonitorTrack does so in its constructor.
     */
    public void defaultIfNull(String requestSn, String payMode) {
       putParams("p_mti", PayManagerInner.getInstance().getExtraKey());
       putParams("requestSn", requestSn);
       putParams("incident_id", PayManagerInner.getInstance().getExtraValue());
       putParams("category", getCategory());
       putParams("status", getStatus2());
       putParams("appData", getAppData());
       putParams("payMode", payMode);
    }

    /**
     * The fields of defaultIfNull that the subclass supplies, with p_mti and incident_id; requestSn
     * and payMode are put by their setters.
     */
    public void appendCommonParam() {
       putParams("p_mti", PayManagerInner.getInstance().getExtraKey());
       putParams("incident_id", PayManagerInner.getInstance().getExtraValue());
       putParams("category", getCategory());
       putParams("status", getStatus2());
       putParams("appData", getAppData());
    }

    public void setRequestSn(String requestSn) {
       putParams("requestSn", requestSn);
    }

    public void setPayMode(String payMode) {
       putParams("payMode", payMode);
    }

    @Override
    public String getTrackAppId() {
        // Overrides the base class's track app id with a fixed value for all monitor tracks.
        return "TRACK_APP_ID";
    }

    /**
     * These getters are package-private, so only classes in this package can implement them.
     */
    abstract String getCategory();
    abstract String getStatus2();
    abstract String getAppData();
}
