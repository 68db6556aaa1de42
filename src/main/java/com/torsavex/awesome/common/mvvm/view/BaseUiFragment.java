/*
 * Wraps a subclass's content view in a FrameLayout together with an empty view, a loading view, an
 * optional title bar and an optional SwipeRefreshLayout, all chosen by bits in flags. Enter and
 * exit animations come from resource ids read from the arguments and are reset to the default
 * slide animation once they have played. The views come from a BaseUiComponent and a
 * FragmentLifecycleCallbacks, taking the public mX fields when set and the injected ones
 * otherwise. Bit 1 of flags turns off both the wrapping and the animations.
 */
package com.torsavex.awesome.common.mvvm.view;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.mvvm.R;
import com.torsavex.awesome.common.mvvm.view.widget.EmptyView;
import com.torsavex.awesome.common.mvvm.view.widget.LoadingView;
import com.torsavex.awesome.common.mvvm.view.widget.TitleBar;

import javax.inject.Inject;

/**
 * Sliding fragment that wraps its content with a title bar, a loading view,
 * an empty view and an optional pull-to-refresh layout.
 */
public abstract class BaseUiFragment extends SlidingFragment implements Animation.AnimationListener {

    /**
     * Filled by BaseUiFragment_MembersInjector; a non-null mUiComponent or mLifecycleCallbacks
     * takes precedence.
     */
    @Inject
    BaseUiComponent injectedUiComponent;
    @Inject
    FragmentLifecycleCallbacks injectedLifecycleCallbacks;

    // Shows the title bar
    public static final int FLAG_WITH_TITLE = 0x100;

    public static final int FLAG_FIT_STATUS_BAR = 0x200;

    // Lets clicks pass through the content layout
    public static final int FLAG_ENABLE_PASS_CLICK = 0x400;

    /**
     * Makes createView put the content inside a SwipeRefreshLayout.
     */
    public static final int FLAG_WITH_REFRESH = 0x800;

    /**
     * 0xFF << 8 is 0xFF00, the bit range that holds the four flags above.
     */
    public static final int FLAG_BASE_UI_MASK = 0xFF << 8;

    /**
     * Argument keys holding animation resource ids: a missing key becomes -1 (default slide), 0
     * means no animation, and any other value is loaded as a resource.
     */
    public static final String ANIMATION_ID_IN = "animation_id_in";

    public static final String ANIMATION_ID_OUT = "animation_id_out";

    public BaseUiComponent mUiComponent;
    public FragmentLifecycleCallbacks mLifecycleCallbacks;

    // The vital views
    private TitleBar titleBar;
    private FrameLayout contentLayout;
    private LoadingView loadingView;
    private EmptyView emptyView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The unwrapped content view; getContentView2 returns it.
     */
    View contentView2;

    /**
     * Set in createAnimation so the shared listener callbacks know whether to forward to the in or
     * the out listener.
     */
    private boolean animatingIn;
    private Animation.AnimationListener animationInListener;
    private Animation.AnimationListener animationOutListener;

    private TitleBar.TitleBarListener titleBarListener = new TitleBar.TitleBarListener() {

    };

    public BaseUiFragment() {}

    @CallSuper
    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        // Uses mLifecycleCallbacks when set, else the injected callbacks.
        (mLifecycleCallbacks != null ? mLifecycleCallbacks : injectedLifecycleCallbacks)
                .onFragmentEvent(this, visibility);

        if ((this.flags & FLAG_WITH_TITLE) == FLAG_WITH_TITLE) {
            if (visibility == View.VISIBLE) {
                // Runs on every change to VISIBLE, so the title bar returns to dark mode whenever
                // the fragment is shown again.
                getTitleBar().setDarkMode(true);
            }
        }
    }

    @Override
    View createView(View bindingView, LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        if (bindingView == null) bindingView = createContentView(inflater, container, savedInstanceState);
        this.contentView2 = bindingView;
        // Flag 1: return the content view without wrapping it
        if ((flags & 1) == 1) {
            // The raw content goes to the base class with no title, empty or loading view.
            return super.createView(contentView2, inflater, container, savedInstanceState);
        }

        contentLayout = new FrameLayout(getContext());
        if ((flags & FLAG_ENABLE_PASS_CLICK) == 0) {
            // A clickable container consumes touches itself, so they don't reach views beneath the
            // fragment.
            contentLayout.setClickable(true);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // With a title bar the content starts below it; the title bar is added last so it draws
        // above the other children.
        layoutParams.topMargin = getContentTopMargin();

        // Both start hidden; nothing shows them until a caller does.
        getEmptyView().setVisibility(View.GONE);
        getLoadingView().setVisibility(View.GONE);
        if ((flags & FLAG_WITH_REFRESH) == FLAG_WITH_REFRESH) {
            swipeRefreshLayout = new SwipeRefreshLayout(getContext());
            swipeRefreshLayout.setOnRefreshListener(refreshListener);
            swipeRefreshLayout.setColorSchemeResources(getRefreshColors());
            contentLayout.addView(swipeRefreshLayout, layoutParams);

            contentLayout.addView(getLoadingView(), layoutParams);
            ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // SwipeRefreshLayout takes one child, so content and empty view share an inner
            // FrameLayout and pull-to-refresh works over either; the loading view stays outside
            // and covers the refresh layout.
            ViewGroup delegate = new FrameLayout(getContext());
            delegate.addView(contentView2, layoutParams2);
            delegate.addView(getEmptyView(), layoutParams2);
            swipeRefreshLayout.addView(delegate, layoutParams2);

            if ((flags & FLAG_WITH_TITLE) == FLAG_WITH_TITLE) {
                getTitleBar().attachActivity(getActivity());
                contentLayout.addView(getTitleBar().getView());
            }
            return super.createView(contentLayout, inflater, container, savedInstanceState);
        }

        // Without refresh the children stack in the order content, empty view, loading view, so
        // loading draws over everything below the title bar.
        contentLayout.addView(contentView2, layoutParams);
        contentLayout.addView(getEmptyView(), layoutParams);
        contentLayout.addView(getLoadingView(), layoutParams);
        if ((flags & FLAG_WITH_TITLE) == FLAG_WITH_TITLE) {
            getTitleBar().attachActivity(getActivity());
            contentLayout.addView(getTitleBar().getView());
        }
        return super.createView(contentLayout, inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void attachContext(Context context) {
        super.attachContext(context);
    }

    @Override
    public final Animation createAnimation(int transit, boolean enter, int nextAnim) {
        // Returning null lets the framework run no animation; the same happens when the resource
        // id is 0.
        if ((flags & 1) == 1)
            return null;
        Animation animation = null;
        if (enter) {
            animation = getAnimationIn();
        } else {
            animation = getAnimationOut();
        }
        if (animation == null) return null;
        animatingIn = enter;
        // This fragment listens to its own animation and forwards the events, so flags and state
        // are checked before any listener runs.
        animation.setAnimationListener(this);
        return animation;
    }

    @CallSuper
    @Override
    public void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        // Reads the fragment arguments, not the parameter; without arguments the states keep their
        // current values.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.pendingState = arguments.getInt(ANIMATION_ID_IN, -1);
            this.lastState = arguments.getInt(ANIMATION_ID_OUT, -1);
        }
        onArgumentsParsed();
    }

    @CallSuper
    @Override
    public void destroyView() {
        super.destroyView();
        if (titleBar != null) {
            titleBar = null;
        }
        // Dropped so the next createView asks the component for fresh views.
        emptyView = null;
        loadingView = null;
    }

    protected Animation createSlideInAnimation() {
       return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_right_in);
    }

    protected Animation createSlideOutAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_right_out);
    }

    private BaseUiComponent uiComponent() {
        return mUiComponent != null ? mUiComponent : injectedUiComponent;
    }

    protected EmptyView createEmptyView() {
        return uiComponent().getEmptyView();
    }

    // Hook invoked after the arguments have been read
    public void onArgumentsParsed() {}

    protected LoadingView createLoadingView() {
        return uiComponent().getLoadingView();
    }

    protected int getContentTopMargin() {
        // Example: with FLAG_WITH_TITLE and a title bar height of 120 px the content gets a 120 px
        // top margin; without the flag it gets 0.
        return (flags & FLAG_WITH_TITLE) == FLAG_WITH_TITLE ? getTitleBar().getTitleBarHeight() : 0;
    }

    protected TitleBar createTitleBar() {
        return uiComponent().getTitleBar();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogHelper.d("%s:%s", getClass().getSimpleName(), "onAnimationEnd " + animatingIn);
        if ((flags & 1) == 1) {
            return ;
        }
        if (animatingIn) {
            if (animationInListener != null) animationInListener.onAnimationEnd(animation);
            // Finish the animation_id_in
            this.pendingState = -1;
        } else {
            if (animationOutListener != null) animationOutListener.onAnimationEnd(animation);
            // Finish the animation_id_out
            this.lastState = -1;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        LogHelper.d("%s:%s", getClass().getSimpleName(), "onAnimationRepeat " + animatingIn);
        if ((flags & 1) == 1) {
            return ;
        }
        if (animatingIn) {
            if (animationInListener != null) animationInListener.onAnimationRepeat(animation);
        } else {
            if (animationOutListener != null) animationOutListener.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        LogHelper.d("%s:%s", getClass().getSimpleName(), "onAnimationStart " + animatingIn);
        if ((flags & 1) == 1) {
            return ;
        }
        if (animatingIn) {
            if (animationInListener != null) animationInListener.onAnimationStart(animation);
        } else {
            if (animationOutListener != null) animationOutListener.onAnimationStart(animation);
        }
    }

    public final Animation getAnimationIn() {
        // Each call builds a new Animation, so the delay check and createAnimation get separate
        // instances.
        return pendingState == -1 ? createSlideInAnimation() :
                pendingState == 0 ? null : AnimationUtils.loadAnimation(getContext(), pendingState);
    }

    public final Animation getAnimationOut() {
        return lastState == -1 ? createSlideOutAnimation() :
                lastState == 0 ? null : AnimationUtils.loadAnimation(getContext(), lastState);
    }

    protected int[] getRefreshColors() {
        // Color resource ids for the refresh spinner, passed to setColorSchemeResources.
        return new int[]{android.R.color.black};
    }

    public final EmptyView getEmptyView() {
        if (emptyView == null) {
            emptyView = createEmptyView();
        }
        return emptyView;
    }

    public final LoadingView getLoadingView() {
        if (loadingView == null) {
            loadingView = createLoadingView();
        }
        return loadingView;
    }

    public View getContentView2() {
        return contentView2;
    }

    @Override
    protected int getLazyDelay() {
        // 50 when there is no enter animation (id 0), 300 otherwise.
        return getAnimationIn() == null ? 50 : 300;
    }

    public ViewGroup getRootContainer() {
        // Null until createView builds the wrapper.
        return contentLayout;
    }

    public final <T extends TitleBar> T getTitleBar() {
        if (titleBar == null) {
            titleBar = createTitleBar();
        }
        // Unchecked cast: a T that doesn't match the component's title bar fails with
        // ClassCastException where the result is used.
        return (T) titleBar;
    }

    /**
     * Pull-to-refresh runs through onSwipeRefresh into safeInvoke.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        // Refresh in here
        onSwipeRefresh();
    };

    private void onSwipeRefresh() {
        safeInvoke();
    }

}
