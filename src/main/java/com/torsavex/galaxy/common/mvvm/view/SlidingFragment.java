/*
 * Extends ExpandFragment so that a page marked slidable in its arguments has its content placed
 * inside an ExpandSlidingPaneLayout, next to a placeholder view. safeCreate turns the
 * "fragment_args_slidable" argument into bit 0x10 of flags. createView then wraps the content when
 * that bit is set and bit 1 is clear. Slide events tint the placeholder and are passed on to an
 * optional external listener.
 */
package com.torsavex.galaxy.common.mvvm.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.torsavex.galaxy.common.mvvm.view.widget.ExpandSlidingPaneLayout;

public class SlidingFragment extends ExpandFragment implements SlidingPaneLayout.PanelSlideListener {

    private SlidingPaneLayout slidingLayout;
    private SlidingPaneLayout.PanelSlideListener externalListener;
    private SlidingPaneLayout.PanelSlideListener internalListener = new SlidingPaneLayout.PanelSlideListener() {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            SlidingFragment.this.onPanelSlide(panel, slideOffset);
        }

        @Override
        public void onPanelOpened(View panel) {
            SlidingFragment.this.onPanelClosed(panel);
        }

        @Override
        public void onPanelClosed(View panel) {
            SlidingFragment.this.onPanelOpened(panel);
        }
    };
    private View placeholderView;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Passes 16 for a slidable page and 0 otherwise, which matches the 0x10 bit that
            // getSlidableFlag tests. Without arguments, flags are left as they were.
            applySoftInputMode(args.getBoolean("fragment_args_slidable", false) ? 16 : 0);
        }
    }

    @Override
    View createView(View view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            // The content is built here when no subclass passed one in, so the wrapping below has
            // content to hold.
            view = createContentView(inflater, container, savedInstanceState);
        }

        // Wraps only when bit 1 is clear and bit 0x10 is set. For example, flags 0x10 wraps, while
        // 0x11 and 0x01 do not.
        if ((flags & 1) != 1
                && getSlidableFlag() == 16) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            slidingLayout = new ExpandSlidingPaneLayout(getContext());
            slidingLayout.setPanelSlideListener(internalListener);
            slidingLayout.setSliderFadeColor(Color.TRANSPARENT);
            // The placeholder is the first child, the pane that lies behind. The content is added
            // second and becomes the sliding pane. With the fade colour transparent, only the tint
            // from onPanelSlide shows through.
            slidingLayout.addView(getPlaceholderView(), params);
            slidingLayout.addView(view, params);
            view = slidingLayout;
        }

        // The result, wrapped or not, still passes through ExpandFragment's createView.
        return super.createView(view, inflater, container, savedInstanceState);
    }

    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
        // Released together with the view, so getPlaceholderView builds a fresh one the next time
        // a view is created.
        this.placeholderView = null;
    }

    public final View getPlaceholderView() {
        if (this.placeholderView == null) {
            this.placeholderView = createPlaceholderView();
        }
        return this.placeholderView;
    }

    protected View createPlaceholderView() {
        // 1.侧滑效果中透过两者区域的背景色
        // 2.包裹根视图的占位视图
        return new View(getContext());
    }

    void applySoftInputMode(int softInputMode) {
        updateFlags(softInputMode, 16);
    }

    public final int getSlidableFlag() {
        return flags & 0x10;
    }

    public final void setExternalListener(SlidingPaneLayout.PanelSlideListener listener) {
        externalListener = listener;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        if (externalListener != null) {
            externalListener.onPanelSlide(panel, slideOffset);
        }
        if (placeholderView != null) {
            // Alpha falls from 150 at offset 0 to 0 at offset 1. For example, offset 0.4 gives (1
            // - 0.4) * 150 = 90.
            placeholderView.setBackgroundColor(Color.argb((int)((1 - slideOffset) * 150), 0, 0, 0));
        }
    }

    @Override
    public void onPanelOpened(View panel) {
        if (externalListener != null) {
            externalListener.onPanelOpened(panel);
        }
    }

    @Override
    public void onPanelClosed(View panel) {
        if (externalListener != null) {
            externalListener.onPanelClosed(panel);
        }
        // The external listener is notified first, and then popSelf runs.
        popSelf();
    }

}
