/*
 * Reports exposure events for car items in a RecyclerView. attachScrollListener stores the parent
 * page name and, whenever scrolling comes to rest, asks RecyclerExpUtils for the mostly visible
 * positions and passes them to trackExposure. trackExposure sends one stats event per position
 * that has a car model and was absent from the previous idle pass, then remembers the new set.
 * Until setCarModels supplies the list, the empty list means nothing is reported.
 */
package com.torsavex.cylavik.bl.customer.history;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.ArrayList;
import java.util.List;

public class FrequencyBrowseBeseenHelper {

    /**
     * Positions seen at the last idle pass; only these are skipped, so an item that scrolls away
     * and back is reported again.
     */
    int [] exposedIndexes;

    List<BrowseService.BrowseCarModel> carModels = new ArrayList<>();

    RecyclerView recyclerView;

    RecyclerExpUtils expUtils;

    private String pageName;

    public FrequencyBrowseBeseenHelper(RecyclerView rv) {
        this.recyclerView = rv;
        expUtils = new RecyclerExpUtils(recyclerView);
    }

    private boolean isExposed(int index) {
        if (exposedIndexes == null) {
            return false;
        }
        for (int i = 0; i < exposedIndexes.length; i ++) {
            if (exposedIndexes[i] == index) {
                return true;
            }
        }
        return false;
    }
    public void trackExposure(int[] index) {
        // Null or one-element arrays are ignored and leave exposedIndexes untouched here.
        if (index == null || index.length < 2) {
            return;
        }
        // For example, with a previous set [0, 1, 2] and index [1, 2, 3, 4], only positions 3 and
        // 4 are reported, each with its position in the mti and the car's clueId.
        for (int i = 0; i < index.length; i++) {
            int position = index[i];
            // 没有超出列表长度，且该位置此前未曝光
            if (position < carModels.size() && (exposedIndexes == null || !isExposed(position))) {
                BrowseService.BrowseCarModel carModel = carModels.get(position);
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(),"", BrowseRecordFragment.class.getName())
                        .setPMti(pageName)
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "frequent_browse", "car", position + ""))
                        .put("carid", carModel.clueId).getParams());
            }
        }
        exposedIndexes = index;
    }

    public void attachScrollListener(String pageName) {
        this.pageName = pageName;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final int[] positions = expUtils.getVisiblePositions();
                    trackExposure(positions);
                    // This assignment also runs when trackExposure returned early, so a null or
                    // one-element result replaces the remembered set and the next pass reports all
                    // its positions again.
                    exposedIndexes = positions;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i1) {
                super.onScrolled(recyclerView, i, i1);
            }
        });
    }

    public void setCarModels(List<BrowseService.BrowseCarModel> carModels) {
        this.carModels = carModels;
    }
}
