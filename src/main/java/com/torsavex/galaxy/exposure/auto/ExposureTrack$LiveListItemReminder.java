/*
 * Exposure binding for the LiveListItemReminder track that adds one node per item view carrying
 * sceneId, groupId and source values. Nothing is set up or bound unless manual AB test 573 is on.
 * While recyclerView is unknown, the node is added from a self-removing layout listener once
 * bindView has run on the view.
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

public class ExposureTrack$LiveListItemReminder extends ExpBinding {
    public ExposureTrack$LiveListItemReminder(ExpandFragment fragment, PageType pageType) {
        if (!isEnabled()) {
            return;
        }
        this.fragment = fragment;
        this.pageType = pageType;
        paused = false;
        plainNodes = true;
        // setFixedFields sees the declared trackId and keys, since field initializers run before
        // this body.
        setFixedFields(trackName, trackId, paused, paramKeys);
    }

    public boolean isEnabled() {
        String manualAbForSearchResult = Common.getInstance().getService(AbTestService.class).isManualAbTestOn("573") ? "1" : "0";
        // The AB service is re-queried on every call, so a test switched on after construction
        // lets bind proceed while fragment and pageType stay null.
        return TextUtils.equals("1", manualAbForSearchResult);
    }

    @Override
    protected StatisticTrack getTrack() {
        if (fragment == null || pageType == null) {
            return null;
        }
        return new CommonBeseenTrack(pageType, fragment.getClass());
    }

    public String trackName = "LiveListItemReminder";
    public String trackId = "901545643868";
    public String[] paramKeys = {"sceneId", "groupId", "source"};

    public PageType pageType;

    public void bind(final View view, final int position, final String value1, final String value2, final String value3) {
        if (!isEnabled()) {
            return;
        }
        if (recyclerView == null) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    bindView(view);
                    view.removeOnLayoutChangeListener(this);
                    // If bindView leaves itemContainer null, this item is never added, because the
                    // listener was already removed.
                    if (itemContainer == null) {
                        return;
                    }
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
        // Reached only when both recyclerView and itemContainer are set; the position string, for
        // example "5" for position 5, comes before value1 to value3.
        addNode(trackName, view, position, -1, String.valueOf(position), value1, value2, value3);
    }
}
