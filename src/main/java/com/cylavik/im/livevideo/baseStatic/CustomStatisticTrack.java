/*
 * Base for statistic events. On construction it forwards the event settings to StatisticTrack and
 * adds an "appid" parameter, so every subclass event reports the same app id.
 */
package com.cylavik.im.livevideo.baseStatic;

import com.cylavik.statistic.StatisticTrack;

public abstract class CustomStatisticTrack extends StatisticTrack {
    public CustomStatisticTrack(StatisticTrackType statisticTrackType, IPageType pageType, int priority,
                                String event_id) {
        super(statisticTrackType, pageType, priority, event_id);
        // Because this runs in the constructor, the app id is already present before a subclass
        // adds its own parameters or commits.
        super.putParams("appid", StaticsConstants.STATICS_APP_ID);
    }

    @Override
    public void asyncCommit() {
        super.asyncCommit();
    }
}
