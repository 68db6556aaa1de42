/*
 * Records a CLICK event on the direct-login page type with a fixed event id. The activity supplies
 * the page id through its hashCode and the page name through its full class name, so it must be
 * non-null.
 */
package com.oblalor.android.statistic.track.login_behavior;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class NeedLoginBtnClickTrack extends BaseStatisticTrack {

    public NeedLoginBtnClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DIRECT_LOGIN, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92307332";
    }
}
