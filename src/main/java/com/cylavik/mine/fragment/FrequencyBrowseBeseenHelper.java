/*
 * Sends exposure tracking for cars shown in a RecyclerView. bindScrollTracking stores the page
 * source and adds a scroll listener. Each time scrolling stops, the visible positions from
 * RecyclerExpUtils go to trackExposure. trackExposure commits one CommonBeseenTrack per position
 * that lies inside carModels and is not in the array reported the time before. setCarModels must
 * supply the list that adapter positions index into, and exposedPositions is the state carried
 * from one scroll to the next.
 */
package com.cylavik.mine.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.RecyclerExpUtils;

import java.util.ArrayList;
import java.util.List;

public class FrequencyBrowseBeseenHelper {

    List<BrowseService.BrowseCarModel> carModels = new ArrayList<>();

    RecyclerExpUtils expUtils;

    RecyclerView recyclerView;

    private String trackPageSource;

    /**
     * Positions reported by the last trackExposure call; it is null until the first call, so the
     * first idle scroll reports every position it gets.
     */
    int[] exposedPositions;

    public FrequencyBrowseBeseenHelper(RecyclerView mHotRecyclerView) {
        this.recyclerView = mHotRecyclerView;
        expUtils = new RecyclerExpUtils(recyclerView);
    }

    public void bindScrollTracking(String trackPageSource) {
        this.trackPageSource = trackPageSource;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 滑动状态发生改变
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] visibleRange = expUtils.getVisiblePositions();
                    trackExposure(visibleRange);
                    exposedPositions = visibleRange;
                }
            }

            /**
             * 在滑动过程中
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void setCarModels(List<BrowseService.BrowseCarModel> carModels) {
        this.carModels = carModels;
    }

    /**
     * 三层埋点
     */
    public void trackExposure(int[] pos) {
        // Arrays with fewer than two entries report nothing and leave exposedPositions as it was.
        if (pos == null || pos.length < 2) {
            return;
        }
        for (int index = 0; index < pos.length; index++) {
            int p = pos[index];
            // Example with six car models, previous {2,3,4} and new {3,4,5,6}: 3 and 4 are skipped
            // as already reported, 5 is tracked, and 6 is skipped because it is not below size 6.
            if (p >= carModels.size() || (exposedPositions != null && isPositionExposed(p))) {
                continue;
            }
            BrowseService.BrowseCarModel browseCarModel = carModels.get(p);
            // The position p, as a string, is the last part of the Mti value, and the car's clueId
            // is sent as carid.
            new CommonBeseenTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                    .setPageSource(trackPageSource)
                    .setMti(MtiTrackCarExchangeConfig.build("buy_browse-history", "frequent_browse", "car", "" + p))
                    .putParams("carid", browseCarModel.clueId)
                    .asyncCommit();
        }
        // Saved after the loop, so every entry of this range is checked against the previous one.
        exposedPositions = pos;
    }

    private boolean isPositionExposed(int pos) {
        if (exposedPositions == null) {
            return false;
        }
        for (int i = 0; i < exposedPositions.length; i++) {
            if (exposedPositions[i] == pos) {
                return true;
            }
        }
        return false;
    }
}
