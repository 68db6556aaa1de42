/*
 * Show event for sold cars in the price-cut reminder list, keyed to the hosting Fragment; callers
 * chain setCarIds with an offset, a count and the id list before reporting.
 */
package com.oblalor.android.statistic.track.my_center_page.price_cut_remind;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;

/**
 * Track:降价提醒已售曝光
 */
public class PriceCutRemindSoldShowTrack extends BaseStatisticTrack {
    public PriceCutRemindSoldShowTrack(Fragment fragment) {
        // Uses the Fragment's hash code and class name as page identity; a null Fragment throws.
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.MY, fragment.hashCode(), fragment
                .getClass().getName());
    }

    /**
     * 设置车源ID
     * @param surveyList 车源ID列表
     */
    public PriceCutRemindSoldShowTrack setCarIds(int offset, int count, ArrayList<String> surveyList) {
        // carids holds the result of StatisticUtil.joinWithOffset over this offset, count and
        // list, built by the same call as the on-sale exposure; returning this allows chaining.
        putParams("carids", StatisticUtil.joinWithOffset(offset, count, surveyList));
        return this;
    }

    @Override
    public String getEventId() {
        // Constant id for the sold exposure event.
        return "1215230019000001";
    }
}
