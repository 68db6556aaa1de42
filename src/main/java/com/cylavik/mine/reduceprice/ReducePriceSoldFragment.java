/*
 * Sets the shared price-cut list to kind "2" and sends the sold show track with the current page
 * number, page size and that page's clue ids.
 */
package com.cylavik.mine.reduceprice;

import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindSoldShowTrack;

import java.util.ArrayList;

public class ReducePriceSoldFragment extends BaseReducePriceFragment {

    @Override
    public void trackShow() {
        new PriceCutRemindSoldShowTrack(this)
                .setCarIds(pageNo, pageSize, (ArrayList<String>) clueIds)
                .send();
    }

    @Override
    public String logResumeCost() {
        return "2";
    }
}
