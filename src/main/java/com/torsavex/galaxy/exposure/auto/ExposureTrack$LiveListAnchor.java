/*
 * Exposure binding for the LiveListAnchor track that adds one node without parameters for each
 * list item view. Construction and bind do nothing unless manual AB test 573 is on. bind adds the
 * node at once when recyclerView is set; otherwise it defers the node to the view's first layout,
 * after bindView has run.
 */
package com.torsavex.galaxy.exposure.auto;

import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.exposure.bussiness.ExpBinding;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.track.PageType;

public class ExposureTrack$LiveListAnchor extends ExpBinding {
    public ExposureTrack$LiveListAnchor(ExpandFragment fragment, PageType pageType) {
        if (!isEnabled()) {
            return;
        }
        this.fragment = fragment;
        this.pageType = pageType;
        paused = false;
        plainNodes = true;
        // Field initializers have already run by this point, so trackName, trackId and paramKeys
        // hold their declared values.
        setFixedFields(trackName, trackId, paused, paramKeys);
    }

    public boolean isEnabled() {
        // The boolean becomes "1" or "0" and is compared to "1", so the result equals
        // isManualAbTestOn; the service is queried again on every call.
        String manualAbForSearchResult = Common.getInstance().getService(AbTestService.class).isManualAbTestOn("573") ? "1" : "0";
        return TextUtils.equals("1", manualAbForSearchResult);
    }

    @Override
    protected StatisticTrack getTrack() {
        if (fragment == null || pageType == null) {
            return null;
        }
        return new CommonBeseenTrack(pageType, fragment.getClass());
    }

    public String trackName = "LiveListAnchor";
    public String trackId = "901545644902";
    public String[] paramKeys = {};

    public PageType pageType;

    public void bind(final View view, final int position) {
        if (!isEnabled()) {
            return;
        }
        if (recyclerView == null) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    bindView(view);
                    // One-shot: the listener is removed after the first layout, so later layouts
                    // do not add the node again.
                    view.removeOnLayoutChangeListener(this);
                    if (itemContainer == null) {
                        return;
                    }
                    addNode(trackName, view, position, -1, String.valueOf(position));
                }
            });
        }
        if (recyclerView == null) {
            return;
        }
        if (itemContainer == null) {
            return;
        }
        // For position 3, the node gets the key string "3" alongside the raw position.
        addNode(trackName, view, position, -1, String.valueOf(position));
    }
}
