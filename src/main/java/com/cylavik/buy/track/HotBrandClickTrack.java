/*
 * Builds a click event tagged with the city page type, keyed by a Pop instance's hash code and
 * class name. setHotBrand stores the brand under the key "hotband" and returns this for chaining.
 */
package com.cylavik.buy.track;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 【点击】弹窗（点击热门品牌）
 */
public class HotBrandClickTrack extends BaseStatisticTrack {
    public HotBrandClickTrack(Pop fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, fragment.hashCode(),
                fragment.getClass().getName());
    }

    public HotBrandClickTrack setHotBrand(String hotBrand) {
        putParams("hotband", hotBrand);
        return this;
    }

    @Override
    public String getEventId() {
        return "0000000000000310";
    }
}
