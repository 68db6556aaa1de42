/*
 * Base class for custom statistic tracks: each constructor hands its track type, page, event type
 * and event id to StatisticTrack, then adds the fixed STATICS_APP_ID and the IM SDK app id as
 * parameters.
 */
package com.cylavik.im.model.commstatic;

import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.statistic.StatisticTrack;

/**
 * 统计自定义埋点基类
 */

public abstract class CustomStatisticTrack extends StatisticTrack {
    public CustomStatisticTrack(StatisticTrackType trackType, IPageType pageType, int eventType, String eventId) {
        super(trackType, pageType, eventType, eventId);
        putParams("appid", StaticsConstants.STATICS_APP_ID);
        putParams("sdkAppId", String.valueOf(IMLibManager.getInstance().getAppId()));
    }
    @Override
    public void asyncCommit() {
        super.asyncCommit();
    }
}
