/*
 * Records a failed live message send as a monitor statistic on the video page type, identified by
 * the source object's hash code and class name. Scene, error code and message, group, user type
 * and IM uid go in as string params, and getEventId ties the report to the send-failure event id.
 */
package com.cylavik.im.livechat.statics;

import com.cylavik.im.model.commstatic.CustomStatisticTrack;
import com.cylavik.im.model.commstatic.PageType;
import com.cylavik.statistic.StatisticTrack;

public class LiveSendMsgTrack extends CustomStatisticTrack {
    public LiveSendMsgTrack(Object object, String sceneId, String errCode,
                            String groupid,String userType, String errMessage,String imuid) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO, object.hashCode(), object.getClass().getName());
        putParams("SCENEID", sceneId);
        putParams("Guagua_live_errorCode", errCode);
        putParams("Guagua_live_groupId", groupid);
        putParams("Guagua_live_userType",userType);
        putParams("Guagua_live_errorMessage",errMessage);
        putParams("Guagua_live_IMUid",imuid);
    }

    @Override
    public String getEventId() {
        return EventConstants.LIVE_SEND_MSG_FAIL_EVENT_ID;
    }
}
