/*
 * Click event for clearing the cache on the MY page. The activity's hashCode and class name
 * identify the page that raised it, and getEventId gives its fixed id.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class ClearCacheClickTrack extends BaseStatisticTrack {

    public ClearCacheClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1215230015000003";
    }

}
