/*
 * Builds a click statistic on the direct-login page, tied to the calling activity by its identity
 * hash and class name, with a fixed event id and no extra parameters.
 */
package com.oblalor.android.statistic.track.login_behavior;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 快捷登录_一键登录点击事件
 */
public class OneKeyLoginClickTrack extends BaseStatisticTrack {

    public OneKeyLoginClickTrack(Activity activity) {
        // The activity's identity hash and class name tell apart which screen instance produced
        // the click.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DIRECT_LOGIN, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92717102";
    }
}
