/*
 * Reports when live list anchor views are seen, and only while AB experiment "573" is open. The
 * constructor stores the fragment and page type, then registers the event name, tracking id and an
 * empty parameter list with ExpBinding. createTrack later builds a CommonBeseenTrack from the
 * fragment and page type. bindView adds each view as a node keyed by its position. When no
 * RecyclerView is known yet, it waits for the view's next layout before doing so.
 */
package com.cylavik.exposuretrack.auto;

import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.statistic.StatisticTrack;
import com.cylavik.track.exposure.bussiness.ExpBinding;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

public class ExposureTrack$LiveListAnchor extends ExpBinding {

    /**
     * 埋点Name 事件ID
     */
    public String eventName = "LiveListAnchor";

    /**
     * 埋点ZID
     */
    public String trackId = "901545644902";

    public PageType pageType;

    public ExposureTrack$LiveListAnchor(ExpandFragment fragment, PageType mPageType) {
        // With the experiment closed, the binding stays unconfigured: fragment and pageType remain
        // null, so createTrack returns null.
        if (!isExposureEnabled()) {
            return;
        }
        this.fragment = fragment;
        pageType = mPageType;
        ready = false;
        isTopLevel = true;
        // paramNames is already set at this point even though it is declared at the end, because
        // field initializers run before the constructor body.
        setFixedFields(eventName, trackId, ready, paramNames);
    }

    @Override
    protected StatisticTrack createTrack() {
        if (fragment != null && pageType != null) {
            return new CommonBeseenTrack(pageType, fragment.getClass());
        }
        return null;
    }

    /**
     * 实验开关
     *
     * @return true - 实验中
     */
    public boolean isExposureEnabled() {
        String exp = "0";
        // The experiment is re-checked on every call, including each bindView, rather than cached
        // at construction.
        if (Common.getInstance().getService(AbTestService.class).isExperimentOpen("573")) {
            exp = "1";
        }
        return TextUtils.equals("1", exp);
    }


    /**
     * 绑定View
     *
     * @param view view
     */
    public void bindView(final View view, final int position) {
        if (!isExposureEnabled()) {
            return;
        }
        if (recyclerView == null) {
            // Without a RecyclerView the node cannot be placed yet. The listener waits for the
            // view's next layout, binds it through the one-argument bindView, and only then adds
            // the node.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    bindView(view);
                    // Removing itself makes this a one-shot listener, so repeated layouts do not
                    // add the node again.
                    view.removeOnLayoutChangeListener(this);
                    if (listItemContainer != null) {
                        // The position is also passed as text, for example 3 as "3".
                        addNode(eventName, view, position, -1, String.valueOf(position));
                    }
                }
            });
        }

        // This check is separate from the one above because registering the listener does no
        // binding itself; the node is added later in the callback.
        if (recyclerView == null) {
            return;
        }

        if (listItemContainer != null) {
            addNode(eventName, view, position, -1, String.valueOf(position));
        }

    }

    public String[] paramNames = new String[]{};
}
