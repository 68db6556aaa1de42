/*
 * Records an IM authentication attempt as a monitor statistic on the IM auth page type, identified
 * by the source object's hash code and class name. The same error code is stored under both
 * errcode and im_errcode.
 */
package com.cylavik.im.livechat.statics;

import com.cylavik.im.model.commstatic.CustomStatisticTrack;
import com.cylavik.im.model.commstatic.PageType;
import com.cylavik.statistic.StatisticTrack;

public class AuthTrack extends CustomStatisticTrack {
    public AuthTrack(Object object, String isSuccess, String uid, String netstatus, String errcode) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.IMAUTH, object.hashCode(), object.getClass().getName());
        putParams("is_success", isSuccess);
        putParams("im_userid", uid);
        putParams("net_status", netstatus);
        putParams("errcode", errcode);
        putParams("im_errcode", errcode);
    }

    @Override
    public String getEventId() {
        return EventConstants.IM_AUTH_EVENT_ID;
    }
}
