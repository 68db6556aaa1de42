/*
 * Builds a detail-page click event for a push, keyed to either an activity or the application, and
 * it can carry a push type parameter.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 推送点击
 */
public class PushClickTrack extends BaseStatisticTrack {
    public PushClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    /**
     * Lets the event be built where no activity exists, using the application's hash code and
     * class name instead.
     */
    public PushClickTrack(Application application) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, application.hashCode(), application.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212230009000000";
    }

    /**
     * 推送类型，为空时不记录
     */
    public PushClickTrack setPushType(String pushType) {
        // TextUtils.isEmpty treats null and "" alike, so neither one adds a pushType key.
        if (!TextUtils.isEmpty(pushType)) {
            putParams("pushType", pushType);
        }
        return this;
    }
}
