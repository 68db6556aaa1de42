/*
 * Records a CLICK on the index page for an activity, with a findCar flag taken from the A/B test
 * service and a fixed event id from getEventId.
 */
package com.oblalor.android.statistic.track.im_hook;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.service.AbTestServiceImpl;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class ImHookHomeCLickTrack extends BaseStatisticTrack {

    public ImHookHomeCLickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, activity.hashCode(), activity.getClass().getName());
        // The flag is "1" when isFindCarOpen returns true and "0" otherwise, and it is read once
        // at construction.
        putParams("findCar", AbTestServiceImpl.getInstance().isFindCarOpen() ? "1" : "0");
    }

    @Override
    public String getEventId() {
        return "92330572";
    }

}
