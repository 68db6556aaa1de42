/*
 * Display of the city selection tip under the given page type. It shares its event id with the
 * click event and differs from it only in the SHOW type.
 */
package com.torsavex.cylavik.bls.common.track;

import android.app.Activity;

import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 城市选择提示曝光打点
 */
public class SelectCityTipsShowTrack extends BaseStatisticTrack {

    public SelectCityTipsShowTrack(Activity activity, PageType pageType) {
        super(StatisticTrackType.SHOW, pageType, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545642716";
    }
}
