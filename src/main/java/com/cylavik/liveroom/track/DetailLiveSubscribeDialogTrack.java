/*
 * Builds the analytics event for the live-subscribe dialog on the detail page. It passes the
 * DETAIL page type, the activity's hash code and the activity's class name to the base track, and
 * getEventId returns a fixed id.
 */
package com.cylavik.liveroom.track;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Description: 详情页直播预约弹窗
 */
public class DetailLiveSubscribeDialogTrack extends BaseStatisticTrack {
    public DetailLiveSubscribeDialogTrack(Activity activity, StatisticTrack.StatisticTrackType type, String carId,
                                          String subscribeType, boolean isSubscribe) {
        super(type, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        putParams("carid", carId);
        // Only one of "type" or "open" is sent. A non-empty subscribeType wins; otherwise "open"
        // reports isSubscribe, so a null subscribeType with isSubscribe true sends open=1.
        if (!TextUtils.isEmpty(subscribeType)) {
            putParams("type", subscribeType);
        } else {
            putParams("open", isSubscribe ? "1" : "0");
        }
    }

    @Override
    public String getEventId() {
        return "901545644627";
    }
}
