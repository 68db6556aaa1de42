/*
 * Records a BESEEN exposure on the index page for an activity. It sets the same findCar flag as
 * ImHookHomeCLickTrack but uses a different track type and event id.
 */
package com.oblalor.android.statistic.track.im_hook;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.service.AbTestServiceImpl;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class ImHookHomeExposureTrack extends BaseStatisticTrack {

    public ImHookHomeExposureTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.INDEX, activity.hashCode(), activity.getClass().getName());
        // The flag is evaluated once when the event is built, so a later change in the A/B test
        // does not alter this instance.
        putParams("findCar", AbTestServiceImpl.getInstance().isFindCarOpen() ? "1" : "0");
    }

    @Override
    public String getEventId() {
        return "92479010";
    }

}
