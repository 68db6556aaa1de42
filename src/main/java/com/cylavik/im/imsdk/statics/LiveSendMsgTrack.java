/*
 * Builds a monitor-type statistic record on the VIDEO page for a failed send, tagged with the
 * source object's hash code and class name. It stores six caller-supplied strings under fixed keys
 * and is reported under LIVE_SEND_MSG_FAIL_EVENT_ID.
 */
package com.cylavik.im.imsdk.statics;

import com.cylavik.im.model.commstatic.CustomStatisticTrack;
import com.cylavik.im.model.commstatic.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * @desc 发送消息失败上报
 */
public class LiveSendMsgTrack extends CustomStatisticTrack {
    public LiveSendMsgTrack(Object source, String sceneId, String errCode, String groupId,
                            String userType, String errMsg, String imUid) {
        // source must be non-null, because its hashCode and getClass are called before any
        // parameter is stored.
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO, source.hashCode(), source.getClass().getName());
        putParams("SCENEID", sceneId);
        putParams("Guagua_live_errorCode", errCode);
        putParams("Guagua_live_groupId", groupId);
        putParams("Guagua_live_userType", userType);
        putParams("Guagua_live_errorMessage", errMsg);
        putParams("Guagua_live_IMUid", imUid);
    }

    @Override
    public String getEventId() {
        return EventConstants.LIVE_SEND_MSG_FAIL_EVENT_ID;
    }
}
