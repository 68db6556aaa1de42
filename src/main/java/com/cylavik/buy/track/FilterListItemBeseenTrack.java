/*
 * Records a be-seen event on an activity's filter list page, with the car count as an optional
 * chained parameter.
 */
package com.cylavik.buy.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * buy页车源曝光
 */
public class FilterListItemBeseenTrack extends BaseStatisticTrack {

    public FilterListItemBeseenTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.BESEEN,
                PageType.FILTER_LIST,
                activity.hashCode(),
                activity.getClass().getName());
    }

    public FilterListItemBeseenTrack setCarAmount(int carAmount) {
        // Stored as decimal text, so 12 becomes "12"; this goes through putParams rather than
        // putParam.
        putParams("caramount", String.valueOf(carAmount));
        return this;
    }

    @Override
    public String getEventId() {
        return "901545643531";
    }
}
