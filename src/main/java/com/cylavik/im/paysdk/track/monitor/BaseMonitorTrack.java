/*
 * Monitor-type pay record with a fixed event id. Subclasses supply the category, status and app
 * data, and reportMonitorParams writes them along with the request and session fields.
 */
package com.cylavik.im.paysdk.track.monitor;

import android.app.Activity;

import com.cylavik.im.paysdk.PayManagerInner;
import com.cylavik.im.paysdk.track.BaseStatisticTrack;
import com.cylavik.im.paysdk.track.PageType;

public abstract class BaseMonitorTrack extends BaseStatisticTrack {
    @Override
    public String getEventId() {
        // Fixed id returned for every monitor subclass, overriding the one from StatisticTrack.
        return "901628757800";
    }


    /**
     * Unlike putTrackParams, orderInfo goes under "payMode" here and no "mti" is written.
     */
    public void reportMonitorParams(String requestSn, String orderInfo) {
        putParams("p_mti", PayManagerInner.getInstance().getParentMti());
        putParams("requestSn", requestSn);
        putParams("incident_id", PayManagerInner.getInstance().getIncidentId());
        putParams("category", getCategory());
        putParams("status", getStatus2());
        putParams("appData", getAppData());
        putParams("payMode", orderInfo);
    }

    /**
     * These abstract methods are package-private, so only subclasses in this package can implement
     * them.
     */
    abstract String getCategory();

    abstract String getStatus2();

    abstract String getAppData();

    public BaseMonitorTrack(Activity activity) {
        super(StatisticTrackType.MONITOR, PageType.PAY, activity.hashCode(), activity.getClass().getName());
    }
}
