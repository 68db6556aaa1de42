/*
 * Builds a list page click event keyed by an Activity's hash code and class name instead of a
 * fragment's.
 */
package com.cylavik.buy.track;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class ListFilterSpotConfigItemClickTrack extends BaseStatisticTrack {
    public ListFilterSpotConfigItemClickTrack(Activity context, String spotConfigName) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, context.hashCode(),
                context.getClass().getName());
        // A null or empty config name leaves bright_spot_config unset, so the event then carries
        // no parameters.
        if (!TextUtils.isEmpty(spotConfigName)) {
            putParams("bright_spot_config", spotConfigName);
        }
    }

    @Override
    public String getEventId() {
        return "92575275";
    }
}
