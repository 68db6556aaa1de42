/*
 * Click event for an item in the price-cut reminder recommendation list, tied to the creating
 * Activity; setCarId attaches the tapped car and returns the track for chaining.
 */
package com.oblalor.android.statistic.track.my_center_page.price_cut_remind;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Track：点击降价提醒的推荐列表的item
 */
public class PriceCutRemindRecommendItemClickTrack extends BaseStatisticTrack {
    public PriceCutRemindRecommendItemClickTrack(Activity activity) {
        // Page key is the Activity's hash code plus class name; a null Activity throws.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(),
                activity.getClass().getName());
    }

    /**
     * 设置车源ID
     */
    public PriceCutRemindRecommendItemClickTrack setCarId(int identifier, String carId) {
        // Stored as carId + "@" + identifier, e.g. "B5" and 2 give "B5@2"; a null carId yields
        // "null@2" by string concatenation.
        putParams("carid", carId + "@" +identifier);
        return this;
    }

    @Override
    public String getEventId() {
        // Constant id for this click.
        return "1215230019000005";
    }
}
