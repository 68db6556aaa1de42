/*
 * Turns a page into a swipe-to-dismiss screen. When the slidable argument is set and the
 * sub-fragment bit is clear, the content is placed inside an ExpandSlidingPaneLayout above a panel
 * view. Pane callbacks reach this class through an inverted listener, so sliding the content away
 * ends in onPanelClosed, which notifies an optional external listener and then pops the page.
 * During the slide, the panel view is dimmed in proportion to the remaining offset.
 */
package com.torsavex.awesome.common.mvvm.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.torsavex.awesome.common.mvvm.view.widget.ExpandSlidingPaneLayout;

/**
 * Fragment that can be wrapped in a sliding pane and dismissed by sliding.
 */
public class SlidingFragment extends ExpandFragment implements
        SlidingPaneLayout.PanelSlideListener {
    /**
     * Single optional external listener that is notified before this class acts; setting it again
     * replaces the previous one.
     */
    private SlidingPaneLayout.PanelSlideListener panelListener;
    public static final String FRAGMENT_ARGS_SLIDABLE = "fragment_args_slidable";
    private SlidingPaneLayout slidingPane;
    private View panelView;
    // sliding the pane open closes this fragment, so open/close are swapped
    private SlidingPaneLayout.PanelSlideListener internalListener = new SlidingPaneLayout.PanelSlideListener() {
        public void onPanelClosed(View panel) {
            SlidingFragment.this.onPanelOpened(panel);
        }

        public void onPanelOpened(View panel) {
            SlidingFragment.this.onPanelClosed(panel);
        }

        public void onPanelSlide(View panel, float slideOffset) {
            SlidingFragment.this.onPanelSlide(panel, slideOffset);
        }
    };

    /**
     * Uses bit 16 of ExpandFragment's flags, clear of the visibility and sub-fragment bits.
     */
    public static final int FLAG_SLIDEABLE_MASK = 16;
    public static final int FLAG_SLIDEABLE_NON = 0;
    public static final int FLAG_SLIDEABLE = 16;

    @Override
    View createView(View createdView, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createdView = (createdView == null ? this.createContentView(
                inflater, container, savedInstanceState) : createdView);
        // Wraps only when bit 1 is clear and bit 16 is set; otherwise the plain content goes to
        // ExpandFragment.
        if ((flags & FLAG_SUB_FRAGMENT) != FLAG_SUB_FRAGMENT && (this.getSlideableFlag() != FLAG_SLIDEABLE_NON)) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            this.slidingPane = new ExpandSlidingPaneLayout(this.getContext());
            this.slidingPane.setPanelSlideListener(this.internalListener);
            // A fade colour of 0 disables the pane's fade overlay, so onPanelSlide's dimming is
            // the only shading.
            this.slidingPane.setSliderFadeColor(0);
            // The first child is the pane's fixed side and the second is the sliding side, so the
            // content slides over the panel view.
            this.slidingPane.addView(this.getPanelView(), params);
            this.slidingPane.addView(createdView, params);
            return super.createView(this.slidingPane, inflater, container, savedInstanceState);
        } else {
            return super.createView(createdView, inflater, container, savedInstanceState);
        }
    }

    /**
     * @param bundle
     * @hide
     */
    @Override
    @CallSuper
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        Bundle args = this.getArguments();
        if (args != null) {
            // A missing or false boolean clears bit 16, while true sets it.
            this.setSlideable(args.getBoolean(FRAGMENT_ARGS_SLIDABLE, false) ? FLAG_SLIDEABLE : FLAG_SLIDEABLE_NON);
        }
    }

    @CallSuper
    public void destroyView() {
        super.destroyView();
        // Cleared so the next createView builds a fresh panel instead of reusing a view from the
        // destroyed hierarchy.
        this.panelView = null;
    }

    protected View createPanelView() {
        return new View(this.getContext());
    }

    public final int getSlideableFlag() {
        return (this.flags & FLAG_SLIDEABLE_MASK);
    }

    public final View getPanelView() {
        if (this.panelView == null) {
            this.panelView = this.createPanelView();
        }

        return this.panelView;
    }

    public final void setPanelSlideListener2(SlidingPaneLayout.PanelSlideListener listener) {
        this.panelListener = listener;
    }

    void setSlideable(int flagValue) {
        this.setFlags(flagValue, FLAG_SLIDEABLE_MASK);
    }

    public void onPanelClosed(View panel) {
        if (this.panelListener != null) {
            this.panelListener.onPanelClosed(panel);
        }
        // Reached when the pane itself opens, because the internal listener swaps the callbacks,
        // so the page pops only after the external listener has been told.
        this.popSelf();
    }

    public void onPanelOpened(View panel) {
        if (this.panelListener != null) {
            this.panelListener.onPanelOpened(panel);
        }

    }

    public void onPanelSlide(View panel, float slideOffset) {
        if (this.panelListener != null) {
            this.panelListener.onPanelSlide(panel, slideOffset);
        }
        if (this.panelView != null) {
            // The alpha is 150·(1 − offset): 150 at offset 0, 75 at offset 0.5 and 0 when fully
            // slid, fading from dark to transparent black.
            this.panelView.setBackgroundColor(Color.argb((int) (150f * (1 - slideOffset)), 0, 0, 0));
        }

    }
}
