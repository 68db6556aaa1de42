/*
 * Records a click on the car detail page with the car id set at construction and an optional
 * is_baomai value set by a chained setter.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class DaikuanClickTrack extends BaseStatisticTrack {
    public DaikuanClickTrack(Activity activity, String carId) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        // The car id is stored before any setter runs.
        putParams("carid", carId);
    }

    @Override
    public String getEventId() {
        return "";
    }

    /**
     * Stores the string unchanged and returns this for chaining.
     */
    public DaikuanClickTrack setIsBaomai(String isBaomai) {
        putParams("is_baomai", isBaomai);
        return this;
    }
}
