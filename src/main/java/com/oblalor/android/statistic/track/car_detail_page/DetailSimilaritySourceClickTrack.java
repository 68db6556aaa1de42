/*
 * Records a click on the detail page, setting position, price, similar ids, car id and page key
 * together in the constructor.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class DetailSimilaritySourceClickTrack extends BaseStatisticTrack {

    public DetailSimilaritySourceClickTrack(Activity activity, int position, String similarIds,
                                            String price, String carId, String pageKey) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        // Concatenating with "" converts the int to text, so position 2 is stored as "2".
        putParams("position", "" + position);
        putParams("price", price);
        // similarIds is stored under the shorter key "similar".
        putParams("similar", similarIds);
        putParams("carid", carId);
        putParams("pagekey", pageKey);
    }

    @Override
    public String getEventId() {
        return "";
    }


}
