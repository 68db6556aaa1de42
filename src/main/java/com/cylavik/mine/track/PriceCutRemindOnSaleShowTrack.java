/*
 * Describes a show statistic for a range of on-sale cars in a fragment on the My page; callers
 * attach the visible range with addCarIds before committing the event.
 */
package com.cylavik.mine.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;

/**
 * 卖车降价提醒-在售车源埋点
 */
public class PriceCutRemindOnSaleShowTrack extends BaseStatisticTrack {
    public PriceCutRemindOnSaleShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.MY, fragment.hashCode(),
                fragment.getClass().getName());
    }

    /**
     * Stores under key carids the string StatisticUtil.formatCarIds builds from the first and last
     * positions and the id list, then returns this so the call can be chained.
     */
    public PriceCutRemindOnSaleShowTrack addCarIds(int firstCarPosition, int lastCarPosition,
                                          ArrayList<String> ids) {
        putParams("carids", StatisticUtil.formatCarIds(firstCarPosition, lastCarPosition, ids));
        return this;
    }

    @Override
    public String getEventId() {
        return "1215230019000000";
    }
}
