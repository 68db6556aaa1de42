/*
 * CLICK event on the MY page for a recommended item, tied to the given Fragment by hash code and
 * class name. Each setter adds one param and returns this, so page number, position, car id and
 * is_baomai can be chained onto one track.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class MyCenterRecommendClickTrack extends BaseStatisticTrack {

    public MyCenterRecommendClickTrack(Fragment reference) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, reference.hashCode(), reference.getClass().getName());
    }

    public MyCenterRecommendClickTrack setPageNo(int pageNo) {
        // An exception from putParams is caught and ignored here and in setPosition, leaving that
        // param out; setCarId and setBaomai have no such catch.
        try {
            putParams("pageno", String.valueOf(pageNo));
        } catch (Exception exception) {

        }
        return this;
    }

    public MyCenterRecommendClickTrack setPosition(int position) {
        try {
            putParams("position", String.valueOf(position));
        } catch (Exception exception) {

        }
        return this;
    }

    public MyCenterRecommendClickTrack setCarId(String carId) {
        putParams("carid", carId);
        return this;
    }

    public MyCenterRecommendClickTrack setBaomai(String baomai) {
        putParams("is_baomai", baomai);
        return this;
    }

    @Override
    public String getEventId() {
        return "1215230001000011";
    }
}
