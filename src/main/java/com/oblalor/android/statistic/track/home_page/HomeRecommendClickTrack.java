/*
 * Builds a home-page click statistic for a recommended car, tied to the hosting fragment by its
 * identity hash and class name. Chained setters attach the car id, its list position and the
 * is_baomai flag.
 */
package com.oblalor.android.statistic.track.home_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class HomeRecommendClickTrack extends BaseStatisticTrack {

    public HomeRecommendClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    //车辆id
    public HomeRecommendClickTrack setCarId(String carId) {
        // The key is the lower-case carid, not carId.
        putParams("carid", carId);
        return this;
    }

    //车辆位置
    public HomeRecommendClickTrack setPosition(int position) {
        // The position is turned into text, and any exception thrown while storing it is swallowed
        // so the chain still returns this.
        try {
            putParams("position", String.valueOf(position));
        } catch (Exception ignored) {

        }
        return this;
    }

    public HomeRecommendClickTrack setIsBaomai(String isBaomai) {
        putParams("is_baomai", isBaomai);
        return this;
    }


    @Override
    public String getEventId() {
        return "";
    }
}
