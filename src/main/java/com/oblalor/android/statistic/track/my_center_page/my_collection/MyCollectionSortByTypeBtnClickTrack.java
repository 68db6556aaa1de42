/*
 * A click statistic event for the MY page's collection list. It is tied to the activity by the
 * activity's hash code and class name, and carries the chosen order type.
 */
package com.oblalor.android.statistic.track.my_center_page.my_collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class MyCollectionSortByTypeBtnClickTrack extends BaseStatisticTrack {

    public MyCollectionSortByTypeBtnClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    /**
     * Stores the type under "order_type" and returns this for chaining.
     */
    public MyCollectionSortByTypeBtnClickTrack setOrderType(String type) {
        putParams("order_type", type);
        return this;
    }

    @Override
    public String getEventId() {
        // Fixed event id for this click.
        return "1215310001000007";
    }
}
