/*
 * Reports the sold bargain tab's shown cars with the current page, page size and car ids, and
 * marks this tab as status 2.
 */
package com.cylavik.mine.bargain;

import com.oblalor.android.statistic.track.my_center_page.bargain.BargainSoldShowTrack;

import java.util.ArrayList;

public class BargainSoldFragment extends BaseBargainFragment {
    @Override
    public void commitBargainShowTrack() {
        BargainSoldShowTrack track = new BargainSoldShowTrack(this);
        track.withCarIds(mCurrentPage, mPageSize, (ArrayList) mCarIds);
        track.asyncCommit();
    }

    @Override
    public int getTabStatus() {
        return 2;
    }
}
