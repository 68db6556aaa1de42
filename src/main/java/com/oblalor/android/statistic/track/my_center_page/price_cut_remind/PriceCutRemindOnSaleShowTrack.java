/*
 * Show event for on-sale cars in the price-cut reminder list, keyed to the hosting Fragment;
 * callers chain setCarIds with a window of the id list before reporting.
 */
package com.oblalor.android.statistic.track.my_center_page.price_cut_remind;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;

/**
 * Track:降价提醒在售曝光
 */
public class PriceCutRemindOnSaleShowTrack extends BaseStatisticTrack {
    public PriceCutRemindOnSaleShowTrack(Fragment fragment) {
        // Uses the Fragment's hash code and class name as the page key; a null Fragment throws
        // here.
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.MY, fragment.hashCode(), fragment
                .getClass().getName());
    }

    /**
     * 设置车源ID
     * @param surveyList 车源ID列表
     */
    public PriceCutRemindOnSaleShowTrack setCarIds(int offset, int count, ArrayList<String> surveyList) {
        // The carids value is whatever StatisticUtil.joinWithOffset returns for this offset, count
        // and list, so a changed window changes which ids are reported; returning this lets the
        // call chain.
        putParams("carids", StatisticUtil.joinWithOffset(offset, count, surveyList));
        return this;
    }

    @Override
    public String getEventId() {
        // Fixed id for this exposure event.
        return "1215230019000000";
    }
}
