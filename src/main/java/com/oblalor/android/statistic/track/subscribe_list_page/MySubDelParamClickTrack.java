/*
 * A CLICK event on the SUBSCRIPTION page, bound to the given activity by hashCode and class name.
 */
package com.oblalor.android.statistic.track.subscribe_list_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class MySubDelParamClickTrack extends BaseStatisticTrack {
    public MySubDelParamClickTrack(Activity activity, String filter) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SUBSCRIPTION, activity.hashCode(), activity.getClass().getName());
        // The filter string is sent under the key "mybook_delete_filter". That key does not follow
        // the class name, so readers of the data must match on this exact key.
        putParams("mybook_delete_filter", filter);
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "0000000000000314";
    }
}
