/*
 * Click on the city selection tip, identified by the activity's hash code and class name under the
 * given page type. Its event id is the same as the show event's.
 */
package com.torsavex.cylavik.bls.common.track;

import android.app.Activity;

import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 城市选择提示点击打点
 */
public class SelectCityTipsClickTrack extends BaseStatisticTrack {

    public SelectCityTipsClickTrack(Activity activity, PageType pageType) {
        super(StatisticTrackType.CLICK, pageType, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545642716";
    }
}
