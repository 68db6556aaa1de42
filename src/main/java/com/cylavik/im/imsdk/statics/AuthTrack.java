/*
 * Builds a monitor-type statistic record on the IMAUTH page, tagged with the source object's hash
 * code and class name. It carries the result fields passed in and is reported under
 * IM_AUTH_EVENT_ID.
 */
package com.cylavik.im.imsdk.statics;

import com.cylavik.im.model.commstatic.CustomStatisticTrack;
import com.cylavik.im.model.commstatic.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * @desc IM通讯初始化上报
 */
public class AuthTrack extends CustomStatisticTrack {
    public AuthTrack(Object source, String isSuccess, String imUserId, String netStatus, String errCode) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.IMAUTH, source.hashCode(), source.getClass().getName());
        putParams("is_success", isSuccess);
        putParams("im_userid", imUserId);
        putParams("net_status", netStatus);
        putParams("errcode", errCode);
        // errCode is stored under both the errcode and im_errcode keys.
        putParams("im_errcode", errCode);
    }

    @Override
    public String getEventId() {
        return EventConstants.IM_AUTH_EVENT_ID;
    }
}
