/*
 * Wraps a fragment's content view in a frame that adds an empty view and a loading view, plus a
 * title bar and a swipe-to-refresh layer chosen by bits of the inherited flags. These views come
 * from lazily cached create hooks whose defaults read the injected uiComponent; safeDestroyView
 * drops the caches so the next view gets fresh ones. Enter and exit animations come from ids in
 * the arguments, and this fragment listens to each animation it returns. Visibility dispatches are
 * forwarded to the injected lifecycleCallbacks.
 */
package com.torsavex.galaxy.common.mvvm.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.mvvm.ExpandInjection;
import com.torsavex.galaxy.common.mvvm.R;
import com.torsavex.galaxy.common.mvvm.view.widget.EmptyView;
import com.torsavex.galaxy.common.mvvm.view.widget.LoadingView;
import com.torsavex.galaxy.common.mvvm.view.widget.TitleBar;

import javax.inject.Inject;

public abstract class BaseUiFragment extends SlidingFragment implements Animation.AnimationListener {
    @Inject
    BaseUiComponent uiComponent;
    @Inject
    FragmentLifecycleCallbacks lifecycleCallbacks;

    private FrameLayout container;
    private TitleBar titleBar;
    private LoadingView loadingView;
    private EmptyView emptyView;
    private SwipeRefreshLayout refreshLayout;
    View rootView2;

    private boolean isEnter;
    private Animation.AnimationListener enterListener;
    private Animation.AnimationListener exitListener;

    private TitleBar.TitleBarListener titleBarListener = new TitleBar.TitleBarListener() {
    };

    /**
     * Calls refresh() on a swipe; it is only attached when bit 0x800 builds the refresh layer.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        refresh();
    };

    @Override
    public void safeAttach(Context context) {
        super.safeAttach(context);
        // Injection follows the superclass attach; uiComponent and lifecycleCallbacks are read
        // later, when views are built and when visibility is dispatched.
        ExpandInjection.inject(this);
    }

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key leaves -1, which selects the default animation.
            animIdIn = getArguments().getInt("animation_id_in", -1);
            animIdOut = getArguments().getInt("animation_id_out", -1);
        }
    }

    @Override
    View createView(View contentView, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = createContentView(inflater, container, savedInstanceState);
        }
        // rootView2 holds the bare content view even after it is nested in the container;
        // relayoutChildren uses it to skip the content.
        this.rootView2 = contentView;
        // flag 0x1: the content view is used as is, without the container
        if ((flags & 0x1) == 0x1) {
            return super.createView(contentView, inflater, container, savedInstanceState);
        }
        this.container = new FrameLayout(getContext());
        // With bit 0x400 clear the container is clickable, so touches on its empty areas are
        // consumed instead of reaching views below.
        if ((flags & 0x400) == 0) {
            this.container.setClickable(true);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The top margin is the title bar height when bit 0x100 is set, and 0 otherwise.
        params.topMargin = getContentTopMargin();
        // Both state views start hidden; because they are added after the content, they draw above
        // it when shown.
        getEmptyView().setVisibility(View.GONE);
        getLoadingView().setVisibility(View.GONE);
        //如果需要实现SwipeRefreshLayout的功能，则在这里多加一层嵌套
        if ((flags & 0x800) == 0x800) {
            refreshLayout = new SwipeRefreshLayout(getContext());
            refreshLayout.setOnRefreshListener(refreshListener);
            refreshLayout.setColorSchemeResources(getRefreshColors());
            // The margin sits on the refresh layer, so the inner frame holding the content and
            // empty view needs none. The loading view stays a direct child of the container,
            // outside the refresh layer.
            this.container.addView(refreshLayout, params);
            this.container.addView(getLoadingView(), params);
            ViewGroup.LayoutParams matchParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout layoutView = new FrameLayout(getContext());
            layoutView.addView(contentView, matchParams);
            layoutView.addView(getEmptyView(), matchParams);
            refreshLayout.addView(layoutView, matchParams);
            // The title bar is added last in both branches, so it draws above every other child.
            if ((flags & 0x100) == 0x100) {
                //-----bind title bar
                getTitleBar().bindActivity(getActivity());
                this.container.addView(getTitleBar().getView());
            }

        } else {
            // Drawing order is content at the bottom, then the empty view, then the loading view
            // on top.
            this.container.addView(contentView, params);
            this.container.addView(getEmptyView(), params);
            this.container.addView(getLoadingView(), params);
            if ((flags & 0x100) == 0x100) {
                //-----bind title bar
                getTitleBar().bindActivity(getActivity());
                this.container.addView(getTitleBar().getView());
            }


        }
        return super.createView(this.container, inflater, container, savedInstanceState);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public View getRootView2() {
        return rootView2;
    }

    /**
     * Built once by createTitleBar and cached until safeDestroyView; the cast is unchecked, so
     * asking for the wrong subtype fails with a ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public final <T extends TitleBar> T getTitleBar() {
        if (titleBar == null) {
            titleBar = createTitleBar();
        }
        return (T) titleBar;
    }

    protected TitleBar createTitleBar() {
        return uiComponent.getTitleBar();
    }

    protected int getContentTopMargin() {
        int topMargin = 0;
        if ((flags & 0x100) == 0x100) {
            topMargin = getTitleBar().getTitleBarHeight();
        }
        return topMargin;
    }

    /**
     * Gives every direct child except the title bar view and rootView2 a new MATCH_PARENT layout
     * with the current getContentTopMargin, then requests a layout pass. It needs the container
     * from createView, which is never built when bit 0x1 is set.
     */
    public void relayoutChildren() {
        int count = container.getChildCount();
        View child = null;
        for (int index = 0; index < count; ++index) {
            child = container.getChildAt(index);
            if (child != getTitleBar().getView() && child != rootView2) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.topMargin = getContentTopMargin();
                child.setLayoutParams(params);
            }
        }
        container.requestLayout();
    }

    /**
     * Cached like the title bar; the default instance comes from uiComponent through
     * createLoadingView.
     */
    @SuppressWarnings("unchecked")
    public final LoadingView getLoadingView() {
        if (loadingView == null) {
            loadingView = createLoadingView();
        }
        return loadingView;
    }

    protected LoadingView createLoadingView() {
        return uiComponent.getLoadingView();
    }

    @SuppressWarnings("unchecked")
    public final EmptyView getEmptyView() {
        if (emptyView == null) {
            emptyView = createEmptyView();
        }
        return emptyView;
    }

    protected EmptyView createEmptyView() {
        return uiComponent.getEmptyView();
    }

    /**
     * These are color resource ids, not color values, since setColorSchemeResources receives them.
     */
    protected int[] getRefreshColors() {
        return new int[]{android.R.color.black};
    }

    public final boolean isRefreshing() {
        // False when no refresh layer exists, that is when bit 0x800 was clear or bit 0x1 was set
        // as the view was built; setRefreshing then does nothing.
        return refreshLayout == null ? false : refreshLayout.isRefreshing();
    }

    public final void setRefreshing(boolean isShow) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(isShow);
        }
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        lifecycleCallbacks.onVisibility(this, visibility);
        // Visibility 0 means visible; a page with a title bar (bit 0x100) forces the bar visible
        // on each such dispatch.
        if ((flags & 0x100) == 0x100 && visibility == 0) {
            getTitleBar().setTitleBarVisible(true);
        }
    }

    @Override
    protected int getLazyLoadDelay() {
        // Example: animIdIn 0 gives no animation and a delay of 50; -1 loads the default slide and
        // gives 300. getEnterAnimation loads a new Animation just for this test.
        return getEnterAnimation() == null
                ? 50
                : 300;
    }

    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
        // Dropping the cached views makes the next createView ask the create hooks again.
        if (titleBar != null) {
            titleBar= null;
        }
        emptyView = null;
        loadingView = null;
    }

    protected Animation createEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_right_in);
    }

    protected Animation createExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_right_out);
    }

    // -1 uses the default animation, 0 disables the animation
    public final Animation getEnterAnimation() {
        // A custom id applies until an enter animation ends, when onAnimationEnd resets animIdIn
        // to -1. An id of 0 is never reset that way, since no animation runs.
        return animIdIn == -1
                ? createEnterAnimation()
                : animIdIn == 0
                ? null
                : AnimationUtils.loadAnimation(getContext(), animIdIn);
    }

    public final Animation getExitAnimation() {
        return animIdOut == -1
                ? createExitAnimation()
                : animIdOut == 0
                ? null
                : AnimationUtils.loadAnimation(getContext(), animIdOut);
    }


    @Override
    public final Animation createAnimation(int transit, boolean enter, int nextAnim) {
        // With bit 0x1 set no animation is returned, and the listener callbacks below return early
        // on the same bit.
        if ((flags & 0x1) == 0x1) {
            return null;
        }
        Animation animation = enter
                ? getEnterAnimation()
                : getExitAnimation();
        if (animation == null) {
            return null;
        }
        // isEnter is a single field for both directions, so the callbacks report on whichever
        // animation was created last.
        isEnter = enter;
        animation.setAnimationListener(this);
        return animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        LogHelper.debug("%s:%s", getClass().getSimpleName(), "onAnimationStart " + isEnter);
        if ((flags & 0x1) == 0x1) {
            return;
        }
        if (isEnter) {
            if (enterListener != null) {
                enterListener.onAnimationStart(animation);
            }
        } else {
            if (exitListener != null) {
                exitListener.onAnimationStart(animation);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogHelper.debug("%s:%s", getClass().getSimpleName(), "onAnimationEnd " + isEnter);
        if ((flags & 0x1) == 0x1) {
            return;
        }
        // Forwards by isEnter, then returns that direction to its default animation.
        if (isEnter) {
            if (enterListener != null) {
                enterListener.onAnimationEnd(animation);
            }
            animIdIn = -1;
        } else {
            if (exitListener != null) {
                exitListener.onAnimationEnd(animation);
            }
            animIdOut = -1;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        LogHelper.debug("%s:%s", getClass().getSimpleName(), "onAnimationRepeat " + isEnter);
        if ((flags & 0x1) == 0x1) {
            return;
        }
        if (isEnter) {
            if (enterListener != null) {
                enterListener.onAnimationRepeat(animation);
            }
        } else {
            if (exitListener != null) {
                exitListener.onAnimationRepeat(animation);
            }
        }
    }
}
