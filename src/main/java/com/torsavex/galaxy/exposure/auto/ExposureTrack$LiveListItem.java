/*
 * Exposure binding for the LiveListItem track that adds one node per list item view with three
 * string parameters for sceneId, groupId and state. It checks manual AB test 573 both at
 * construction and at each bind. While recyclerView is still null, it defers the node to the
 * view's first layout.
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

public class ExposureTrack$LiveListItem extends ExpBinding {
    public ExposureTrack$LiveListItem(ExpandFragment fragment, PageType pageType) {
        if (!isEnabled()) {
            return;
        }
        this.fragment = fragment;
        this.pageType = pageType;
        paused = false;
        plainNodes = true;
        // Declared field initializers run before this body, so setFixedFields receives all three
        // paramKeys.
        setFixedFields(trackName, trackId, paused, paramKeys);
    }

    public boolean isEnabled() {
        String manualAbForSearchResult = Common.getInstance().getService(AbTestService.class).isManualAbTestOn("573") ? "1" : "0";
        return TextUtils.equals("1", manualAbForSearchResult);
    }

    @Override
    protected StatisticTrack getTrack() {
        if (fragment == null || pageType == null) {
            return null;
        }
        // Returns null whenever the test was off at construction, since fragment and pageType were
        // then never set.
        return new CommonBeseenTrack(pageType, fragment.getClass());
    }

    public String trackName = "LiveListItem";
    public String trackId = "901545643632";
    public String[] paramKeys = {"sceneId", "groupId", "state"};

    public PageType pageType;

    public void bind(final View view, final int position, final String value1, final String value2, final String value3) {
        if (!isEnabled()) {
            return;
        }
        if (recyclerView == null) {
            // Each bind made before recyclerView is set registers its own listener.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    bindView(view);
                    view.removeOnLayoutChangeListener(this);
                    if (itemContainer == null) {
                        return;
                    }
                    // Position 2 with values a, b and c passes -1, "2", "a", "b", "c" after the
                    // view and position.
                    addNode(trackName, view, position, -1, String.valueOf(position), value1, value2, value3);
                }
            });
        }
        if (recyclerView == null) {
            return;
        }
        if (itemContainer == null) {
            return;
        }
        addNode(trackName, view, position, -1, String.valueOf(position), value1, value2, value3);
    }
}
