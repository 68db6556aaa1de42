/*
 * Builds a statistics event for the live-stream dialog on the detail page, under a fixed event id,
 * with the track type chosen by the caller. The constructor fills every parameter at once, so the
 * object is complete when built.
 */
package com.oblalor.android.statistic.track.live_subscribe;

import android.app.Activity;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车辆详情页 - 直播弹窗
 */
public class DetailLiveDialogTrack extends BaseStatisticTrack {
    @Override
    public String getEventId() {
        return "901545644626";
    }

    public DetailLiveDialogTrack(Activity activity, StatisticTrack.StatisticTrackType trackType, String carId, String sceneId, String groupId, String type, String page, String play_status) {
        super(trackType, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        putParams("carid", carId); // 车源id
        putParams("sceneId", sceneId); // 场景id
        putParams("groupId", groupId);
        putParams("page", page);
        putParams("play_status", play_status);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the type key out.
        // The keys above are put as given, even when null.
        if (!TextUtils.isEmpty(type)) {
            putParams("type", type);
        }
    }

}
