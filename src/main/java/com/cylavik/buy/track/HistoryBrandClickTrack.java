/*
 * Builds a click event tagged with the city page type, using a Pop instance rather than a fragment
 * for its hash code and class name. setHistoryBrand stores the brand under the key "historyband"
 * and returns this for chaining.
 */
package com.cylavik.buy.track;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 【点击】弹窗（点击历史品牌）
 */
public class HistoryBrandClickTrack extends BaseStatisticTrack {
    public HistoryBrandClickTrack(Pop fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, fragment.hashCode(),
                fragment.getClass().getName());
    }

    public HistoryBrandClickTrack setHistoryBrand(String historyBrand) {
        putParams("historyband", historyBrand);
        return this;
    }

    @Override
    public String getEventId() {
        return "0000000000000309";
    }
}
