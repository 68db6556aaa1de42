/*
 * Builds a detail-page click event for an Activity host that records two caller-supplied values,
 * the clue id and the car id, as parameters.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class NewBigImgListConSultClickTrack extends BaseStatisticTrack {

    public NewBigImgListConSultClickTrack(Activity activity, String carid, String clueId) {
        // The activity's hashCode and class name identify the host, so a null activity fails
        // before the base constructor runs.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());
        putParams("", clueId);
        putParams("carid", carid);
    }

    @Override
    public String getEventId() {
        return "";
    }
}
