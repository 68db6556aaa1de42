/*
 * Click event on the my page for the feedback chat entry; no parameters, just the creating
 * Activity's identity and a constant event id.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class FeedbackChatClickTrack extends BaseStatisticTrack {

    public FeedbackChatClickTrack(Activity activity) {
        // Page identity is the Activity's hash code and class name; null throws.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(),
                activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Returns the same literal id each time.
        return "92379642";
    }
}
