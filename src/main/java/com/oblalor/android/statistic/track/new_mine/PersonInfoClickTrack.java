/*
 * Records a click event on the MY page, tied to the calling activity by its hash code and class
 * name, with user_status set to "1" when userStatus is true and "0" otherwise.
 */
package com.oblalor.android.statistic.track.new_mine;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class PersonInfoClickTrack extends BaseStatisticTrack {
    public PersonInfoClickTrack(Activity context, boolean userStatus) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, context.hashCode(), context.getClass().getName());
        putParams("user_status", userStatus ? "1" : "0");
    }

    @Override
    public String getEventId() {
        return "901545642987";
    }

}
