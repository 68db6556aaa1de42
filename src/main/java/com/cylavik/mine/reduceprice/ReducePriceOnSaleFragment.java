/*
 * Sets the shared price-cut list to kind "1", which alone makes the base class report onNoData,
 * and sends the on-sale show track for each loaded page's clue ids.
 */
package com.cylavik.mine.reduceprice;

import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindOnSaleShowTrack;

import java.util.ArrayList;

public class ReducePriceOnSaleFragment extends BaseReducePriceFragment {

    @Override
    public void trackShow() {
        new PriceCutRemindOnSaleShowTrack(this)
                .setCarIds(pageNo, pageSize, (ArrayList<String>) clueIds)
                .send();
    }

    @Override
    public String logResumeCost() {
        return "1";
    }
}
