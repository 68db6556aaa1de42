/*
 * Click event for clearing the cache on the MY page. It is identified by the activity's hash code
 * and class name and sent with a fixed event id.
 */
package com.torsavex.cylavik.bls.common.track;

import android.app.Activity;

import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 清除缓存点击打点
 */

public class ClearCacheClickTrack extends BaseStatisticTrack {

    public ClearCacheClickTrack(Activity activity) {
        super(StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1215230015000003";
    }
}
