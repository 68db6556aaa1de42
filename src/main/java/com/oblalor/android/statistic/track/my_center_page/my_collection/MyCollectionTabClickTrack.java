/*
 * A click statistic event for the MY page's collection tabs. It is tied to the activity by the
 * activity's hash code and class name, and carries the tab id.
 */
package com.oblalor.android.statistic.track.my_center_page.my_collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class MyCollectionTabClickTrack extends BaseStatisticTrack {

    public MyCollectionTabClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    /**
     * Stores the id under "tab_id" and returns this for chaining.
     */
    public MyCollectionTabClickTrack setTabId(String tabId) {
        putParams("tab_id", tabId);
        return this;
    }

    @Override
    public String getEventId() {
        // Fixed event id for this click.
        return "1215310001000001";
    }
}
