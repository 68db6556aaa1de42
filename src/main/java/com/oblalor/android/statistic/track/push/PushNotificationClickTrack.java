/*
 * Builds a push-page click statistic that records the notification message under the message key.
 */
package com.oblalor.android.statistic.track.push;

import android.content.Context;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class PushNotificationClickTrack extends BaseStatisticTrack {

    public PushNotificationClickTrack(Context context, String message) {
        // Any Context is accepted, so the hash and class name come from whatever component handles
        // the click, not necessarily an activity.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, context.hashCode(), context.getClass().getName());
        putParams("message",message);
    }

    @Override
    public String getEventId() {
        return "1217330727000002";
    }
}
