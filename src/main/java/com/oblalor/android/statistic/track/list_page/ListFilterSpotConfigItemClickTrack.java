/*
 * Records a list-page CLICK from an activity for one bright-spot config item, under a fixed event
 * id.
 */
package com.oblalor.android.statistic.track.list_page;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class ListFilterSpotConfigItemClickTrack extends BaseStatisticTrack {
    public ListFilterSpotConfigItemClickTrack(Activity activity, String id) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, activity.hashCode(), activity.getClass().getName());
        // A null or empty id leaves bright_spot_config out rather than sending it empty.
        if (!TextUtils.isEmpty(id)) {
            putParams("bright_spot_config", id);
        }
    }

    @Override
    public String getEventId() {
        return "92575275";
    }
}
