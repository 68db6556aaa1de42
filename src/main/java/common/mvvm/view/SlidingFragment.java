/*
 * Optionally wraps the fragment's content in a SlidingPaneLayout with a shadow pane behind it, so
 * the user can swipe the content away and finish() is called. Slideability comes from the
 * FRAGMENT_ARGS_SLIDABLE argument read in onCreateImpl, is kept as a flag bit, and is checked in
 * internalCreateView when the view is built; a fragment whose sub-fragment bits are set is not
 * wrapped. Slide events go from the layout through an internal listener to this class's panel
 * callbacks, which forward to an optional external listener and darken the shadow view as the
 * panel moves.
 */
package common.mvvm.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.utils.ReflectionUtils;
import common.widget.ExpandSlidingPaneLayout;

public class SlidingFragment extends ExpandFragment implements SlidingPaneLayout.PanelSlideListener {

    /**
     * Boolean argument key; when it is absent the fragment is marked not slideable.
     */
    public static final String FRAGMENT_ARGS_SLIDABLE = "fragment_args_slidable";

    /**
     * A single bit, 0x10, inside mFragmentFlags; getSlideable therefore returns either 0 or 0x10.
     */
    public static final int FLAG_SLIDEABLE_NON = 0x00000000;
    public static final int FLAG_SLIDEABLE = 0x00000010;
    public static final int FLAG_SLIDEABLE_MASK = 0x00000010;

    private SlidingPaneLayout.PanelSlideListener mPanelSlideListener;

    private View mShadowView;

    private SlidingPaneLayout mSlidingPaneLayout;

    /**
     * Swaps the events: the layout's closed goes to this class's onPanelOpened and its opened to
     * onPanelClosed. In SlidingPaneLayout, open means the content pane has moved aside to show the
     * first child, the shadow view, so a full swipe reaches onPanelClosed and finish().
     */
    private SlidingPaneLayout.PanelSlideListener mSlideListener = new SlidingPaneLayout.PanelSlideListener() {
        @Override
        public void onPanelClosed(View panel) {
            SlidingFragment.this.onPanelOpened(panel);
        }

        @Override
        public void onPanelOpened(View panel) {
            SlidingFragment.this.onPanelClosed(panel);
        }

        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            SlidingFragment.this.onPanelSlide(panel, slideOffset);
        }
    };

    public final void enableSlideable(boolean enabled) {
        // Sets SlidingPaneLayout's private mCanSlide field by reflection on mSlidingPaneLayout,
        // which is assigned only when internalCreateView has built the sliding wrapper.
        ReflectionUtils.setFieldValue(ReflectionUtils.findField(SlidingPaneLayout.class, "mCanSlide"), mSlidingPaneLayout, enabled);
    }

    /* package */ void setSlideable(int flags) {
        setFlags(flags, FLAG_SLIDEABLE_MASK);
    }

    protected View generateShadowView() {
        return new View(getContext());
    }

    public final View getShadowView() {
        // Created lazily and reused until onDestroyViewImpl clears it.
        if (mShadowView == null) {
            mShadowView = generateShadowView();
        }
        return mShadowView;
    }

    public final int getSlideable() {
        return mFragmentFlags & FLAG_SLIDEABLE_MASK;
    }

    @Override
    /* package */ View internalCreateView(View container, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        if (container == null) {
            // onCreateView passes a null container, so the content is built here through
            // onCreateViewImpl.
            container = onCreateViewImpl(inflater, parent, savedInstanceState);
        }

        // Wraps only when the sub-fragment bits are not all set and the slide bit is set.
        boolean slideable = (mFragmentFlags & FLAG_SUB_FRAGMENT) != FLAG_SUB_FRAGMENT && getSlideable() == FLAG_SLIDEABLE;
        if (!slideable) {
            return super.internalCreateView(container, inflater, parent, savedInstanceState);
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSlidingPaneLayout = new ExpandSlidingPaneLayout(getContext());
        mSlidingPaneLayout.setPanelSlideListener(mSlideListener);
        // A fade colour of 0 is transparent, so the content pane is never tinted; dimming comes
        // from the shadow view in onPanelSlide.
        mSlidingPaneLayout.setSliderFadeColor(0);
        // Order matters: the shadow view goes in first as the back pane, and the content second as
        // the pane that slides.
        mSlidingPaneLayout.addView(getShadowView(), params);
        mSlidingPaneLayout.addView(container, params);
        return super.internalCreateView(mSlidingPaneLayout, inflater, parent, savedInstanceState);
    }

    @Override
    @CallSuper
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments the flags stay as they were.
        if (args != null) {
            setSlideable(args.getBoolean(FRAGMENT_ARGS_SLIDABLE, false) ? FLAG_SLIDEABLE : FLAG_SLIDEABLE_NON);
        }
    }

    @Override
    @CallSuper
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        // Forces a new shadow view for the next view and makes onPanelSlide skip shading until
        // then.
        mShadowView = null;
    }

    @Override
    public void onPanelClosed(View panel) {
        if (mPanelSlideListener != null) {
            mPanelSlideListener.onPanelClosed(panel);
        }
        finish();
    }

    @Override
    public void onPanelOpened(View panel) {
        if (mPanelSlideListener != null) {
            mPanelSlideListener.onPanelOpened(panel);
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        if (mPanelSlideListener != null) {
            mPanelSlideListener.onPanelSlide(panel, slideOffset);
        }

        if (mShadowView == null) {
            return;
        }
        // Alpha falls linearly with the offset: 0 gives 150, 0.5 gives 75, and 1 gives 0, fully
        // transparent.
        mShadowView.setBackgroundColor(Color.argb((int) (150 * (1.0f - slideOffset)), 0, 0, 0));
    }

    public final void setPanelSlideListener(SlidingPaneLayout.PanelSlideListener listener) {
        mPanelSlideListener = listener;
    }
}
