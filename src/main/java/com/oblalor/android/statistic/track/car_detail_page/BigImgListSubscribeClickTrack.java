/*
 * Records a click on the detail page, storing the card type and car id passed to the constructor.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class BigImgListSubscribeClickTrack extends BaseStatisticTrack {
    /**
     * Same base arguments as the other detail clicks: CLICK, DETAIL, and the activity's hash code
     * and class name.
     */
    public BigImgListSubscribeClickTrack(Activity activity, String carId, String cardType) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        putParams("", cardType);
        // The car id is stored as passed, with no formatting.
        putParams("carid", carId);
    }

    @Override
    public String getEventId() {
        return "";
    }
}
