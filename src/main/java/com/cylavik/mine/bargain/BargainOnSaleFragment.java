/*
 * Reports the on-sale bargain tab's shown cars with the current page, page size and car ids, and
 * marks this tab as status 1.
 */
package com.cylavik.mine.bargain;

import com.oblalor.android.statistic.track.my_center_page.bargain.BargainOnSaleShowTrack;

import java.util.ArrayList;

public class BargainOnSaleFragment extends BaseBargainFragment {
    @Override
    public void commitBargainShowTrack() {
        BargainOnSaleShowTrack track = new BargainOnSaleShowTrack(this);
        track.withCarIds(mCurrentPage, mPageSize, (ArrayList) mCarIds);
        track.asyncCommit();
    }

    @Override
    public int getTabStatus() {
        return 1;
    }
}
