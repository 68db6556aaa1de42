/*
 * Builds a fragment's root view from the bits in mFragmentFlags: the content view goes into a
 * FrameLayout with hidden empty and loading views, an optional SwipeRefreshLayout and an optional
 * title bar on top. The title bar, empty view and loading view are created lazily from the
 * injected BaseUiComponent, so the injection in onAttachImpl must happen before the view is
 * created. Enter and exit animations come from argument ids: -1 means the default slide, 0 means
 * none, and any other value is an animation resource. The fragment listens to its own animations
 * and forwards each event to the in or out listener, chosen by the mIsEnter value saved when the
 * animation was created. Sub fragments skip both the wrapping and the animations.
 */
package common.mvvm.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import common.base.LogHelper;
import common.mvvm.ExpandInjection;
import common.mvvm.R;
import common.mvvm.view.widget.EmptyView;
import common.mvvm.view.widget.LoadingView;
import common.widget.TitleBar;

import javax.inject.Inject;

/**
 * 页面基类
 *
 */
public abstract class BaseUiFragment extends SlidingFragment implements AnimationListener {
    /**
     * Marks bits 8 to 15 as this class's flag range; the four flags below use bits 8 to 11, and
     * each is tested as (mFragmentFlags & FLAG) == FLAG.
     */
    public static final int FLAG_BASE_UI_MASK = 0xFF00;
    public static final int FLAG_WITH_TITLE = 1 << 8;               // 0x0100
    public static final int FLAG_FIT_STATUS_BAR = 1 << 9;           // 0x0200
    /**
     * When this flag is unset, the root is made clickable so it consumes touches instead of
     * letting them reach views underneath.
     */
    public static final int FLAG_ENABLE_PASS_CLICK = 1 << 10;         // 0x0400
    public static final int FLAG_WITH_REFRESH = 1 << 11;            // 0x0800

    /**
     * Argument keys read in onCreateImpl; a missing key reads as -1, which means the default
     * slide.
     */
    public static final String ANIMATION_ID_IN = "animation_id_in";
    public static final String ANIMATION_ID_OUT = "animation_id_out";

    /**
     * Set by ExpandInjection in onAttachImpl; every default generate* method reads it, so it must
     * be set before the view is built.
     */
    @Inject
    BaseUiComponent mBaseUiComponent;

    /**
     * Told about every visibility change in onVisibilityImpl.
     */
    @Inject
    FragmentLifecycleCallbacks mFragmentLifecycleCallbacks;

    /**
     * Targets for forwarded animation events; when null, that direction's events are dropped.
     */
    private AnimationListener mAnimationListenerIn;
    private AnimationListener mAnimationListenerOut;

    private FrameLayout mRoot;
    /**
     * Holds the unwrapped content view for both sub and normal fragments, so adjustContentView can
     * skip it.
     */
    View mRealContentView;
    private TitleBar mTitleBar;
    private TitleBar.TitleBarListener mTitleBarListener;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private EmptyView mEmptyView;
    private LoadingView mLoadingView;

    /**
     * Saved in onCreateAnimationImpl and read by the three animation callbacks; a later animation
     * overwrites it.
     */
    private boolean mIsEnter;

    /**
     * Forwards each title bar event to mTitleBarListener and drops it when none is set, so the
     * outer listener can be swapped at any time.
     */
    private TitleBar.TitleBarListener mInnerTitleBarListener = new TitleBar.TitleBarListener() {
        @Override
        public void onTitleBarEvent(ITitleBarItem item) {
            if (mTitleBarListener != null) {
                mTitleBarListener.onTitleBarEvent(item);
            }
        }
    };

    /**
     * Registered on the SwipeRefreshLayout in internalCreateView; a pull gesture calls this
     * fragment's onRefresh.
     */
    private SwipeRefreshLayout.OnRefreshListener mInnerOnRefreshListener =() -> onRefresh();

    // 重新设置除标题栏和内容视图以外的子视图的顶部边距
    public void adjustContentView() {
        // Needs mRoot, so call it only after internalCreateView on a non-sub fragment;
        // getTitleBar() creates the bar if none exists yet.
        int count = mRoot.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mRoot.getChildAt(i);
            // Only the empty view, the loading view or the SwipeRefreshLayout get new MATCH_PARENT
            // params with a freshly computed margin; in non-refresh mode the content view keeps
            // the margin it had.
            if (child != getTitleBar().getView() && child != mRealContentView) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = generateRealContentViewTopMargin();
                child.setLayoutParams(params);
            }
        }
        mRoot.requestLayout();
    }

    @Override
    @CallSuper
    public void onAttachImpl(Context context) {
        super.onAttachImpl(context);
        // Runs at attach time so both @Inject fields are filled before onCreate, visibility events
        // or view creation use them.
        ExpandInjection.inject(this);
    }

    @Override
    public final Animation onCreateAnimationImpl(int transit, boolean enter, int nextAnim) {
        // Sub fragments get no custom animation.
        if ((mFragmentFlags & FLAG_SUB_FRAGMENT) == FLAG_SUB_FRAGMENT) {
            return null;
        }

        // Despite the method names, these return Animation objects, or null when the id is 0.
        Animation animation = enter ? getAnimationListenerIn() : getAnimationListenerOut();
        if (animation == null) {
            return null;
        }

        // Saved before the animation is returned so the start, repeat and end callbacks go to the
        // right listener.
        this.mIsEnter = enter;
        animation.setAnimationListener(this);
        return animation;
    }

    @Override
    @CallSuper
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Without arguments, the animation ids keep their current values.
        Bundle args = getArguments();
        if (args != null) {
            mAnimationIdIn = args.getInt(ANIMATION_ID_IN, -1);
            mAnimationIdOut = args.getInt(ANIMATION_ID_OUT, -1);
        }
    }

    @Override
    @CallSuper
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();

        // Clearing these fields makes the next view creation call the generate* methods again for
        // fresh views; mRoot and mSwipeRefreshLayout are replaced only when internalCreateView
        // runs again.
        if (mTitleBar != null) {
            mTitleBar = null;
        }

        mEmptyView = null;
        mLoadingView = null;
    }

    @Override
    @CallSuper
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        mFragmentLifecycleCallbacks.onVisibilityChanged(this, visibility);

        // Only VISIBLE activates the title bar; other visibility values leave its active state
        // alone.
        if ((mFragmentFlags & FLAG_WITH_TITLE) == FLAG_WITH_TITLE) {
            if (visibility == View.VISIBLE) {
                getTitleBar().setActive(true);
            }
        }
    }

    // 下拉刷新进度条的颜色
    protected int[] getColorSchemeResources() {
        // Returns color resource ids, passed to setColorSchemeResources; override it to change the
        // spinner colors.
        return new int[]{android.R.color.black};
    }

    /**
     * Used only when the enter id is -1; override it to change the default enter animation.
     */
    protected Animation generateAnimationIn() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_right_in);
    }

    protected Animation generateAnimationOut() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_right_out);
    }

    /**
     * Called at most once per view lifetime, by getEmptyView.
     */
    protected EmptyView generateEmptyView() {
        return mBaseUiComponent.getEmptyView();
    }

    protected LoadingView generateLoadingView() {
        return mBaseUiComponent.getLoadingView();
    }

    /**
     * With FLAG_WITH_TITLE and a title bar height of H, this returns H so the children start below
     * the bar; without the flag it returns 0.
     */
    protected int generateRealContentViewTopMargin() {
        if ((mFragmentFlags & FLAG_WITH_TITLE) == FLAG_WITH_TITLE) {
            return getTitleBar().getTitleBarHeight();
        } else {
            return 0;
        }
    }

    protected TitleBar generateTitleBar() {
        return mBaseUiComponent.getTitleBar();
    }

    /**
     * Loads a new Animation on every call. Example: an id of 0 returns null, so
     * onCreateAnimationImpl returns null and no animation plays.
     */
    public final Animation getAnimationListenerIn() {
        if (mAnimationIdIn == -1) {
            return generateAnimationIn();
        } else if (mAnimationIdIn == 0) {
            return null;
        } else {
            return AnimationUtils.loadAnimation(getContext(), mAnimationIdIn);
        }
    }

    public final Animation getAnimationListenerOut() {
        if (mAnimationIdOut == -1) {
            return generateAnimationOut();
        } else if (mAnimationIdOut == 0) {
            return null;
        } else {
            return AnimationUtils.loadAnimation(getContext(), mAnimationIdOut);
        }
    }

    /**
     * The same instance is returned until onDestroyViewImpl clears it.
     */
    public final EmptyView getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = generateEmptyView();
        }

        return mEmptyView;
    }

    @Override
    protected int getLazyLoadDelayedTime() {
        // Builds an enter animation only to check it for null: with no enter animation (id 0, or
        // the default generator returns null) the delay is 50, otherwise 300.
        return getAnimationListenerIn() == null ? 50 : 300;
    }

    public final LoadingView getLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = generateLoadingView();
        }
        return mLoadingView;
    }

    public View getRealContentView() {
        return mRealContentView;
    }

    public ViewGroup getRootLayout() {
        return mRoot;
    }

    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    /**
     * The cast is unchecked; if the caller's T does not match the bar's runtime class, a
     * ClassCastException is thrown where the result is assigned.
     */
    public final <T extends TitleBar> T getTitleBar() {
        if (mTitleBar == null) {
            mTitleBar = generateTitleBar();
        }
        return (T) mTitleBar;
    }

    // 根据标志位组装根布局：内容、空视图、加载视图、下拉刷新和标题栏
    @Override
    View internalCreateView(View realContentView, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null argument means the subclass builds the content through onCreateViewImpl.
        if (realContentView == null) {
            realContentView = onCreateViewImpl(inflater, container, savedInstanceState);
        }
        mRealContentView = realContentView;

        // Sub fragments pass the content through unwrapped; mRoot stays null, so getRootLayout
        // returns null and adjustContentView cannot be used.
        if ((mFragmentFlags & FLAG_SUB_FRAGMENT) == FLAG_SUB_FRAGMENT) {
            return super.internalCreateView(realContentView, inflater, container, savedInstanceState);
        } else {
            mRoot = new FrameLayout(getContext());
            // 未开启点击穿透时，根布局拦截点击
            if ((mFragmentFlags & FLAG_ENABLE_PASS_CLICK) == 0) {
                mRoot.setClickable(true);
            }
            // One params object is shared by every top-level child added below, so they all get
            // the same top margin, computed once here.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = generateRealContentViewTopMargin();

            // Both views start hidden; subclasses show them when needed.
            getEmptyView().setVisibility(View.GONE);
            getLoadingView().setVisibility(View.GONE);

            // Refresh layout tree: root holds the swipe layout, then the loading view, then the
            // title bar; the swipe layout holds a frame with the content and empty views. Children
            // added later draw on top.
            if ((mFragmentFlags & FLAG_WITH_REFRESH) == FLAG_WITH_REFRESH) {
                mSwipeRefreshLayout = new SwipeRefreshLayout(getContext());
                mSwipeRefreshLayout.setOnRefreshListener(mInnerOnRefreshListener);
                mSwipeRefreshLayout.setColorSchemeResources(getColorSchemeResources());

                mRoot.addView(mSwipeRefreshLayout, params);
                mRoot.addView(getLoadingView(), params);

                // Inner children fill their parent with no margin, because the margin is already
                // applied to the swipe layout.
                ViewGroup.LayoutParams paramsSwipe = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                FrameLayout framelayout = new FrameLayout(getContext());
                framelayout.addView(realContentView, paramsSwipe);
                framelayout.addView(getEmptyView(), paramsSwipe);

                mSwipeRefreshLayout.addView(framelayout, paramsSwipe);

                // The bar is attached to the activity before its view is taken, and it is added
                // last so it draws above every other child.
                if ((mFragmentFlags & FLAG_WITH_TITLE) == FLAG_WITH_TITLE) {
                    getTitleBar().attach(getActivity());
                    mRoot.addView(getTitleBar().getView());
                }

                return super.internalCreateView(mRoot, inflater, container, savedInstanceState);

            } else {
                // Without refresh, the content, empty and loading views share the margin; loading
                // is added after empty, so it draws over it.
                mRoot.addView(realContentView, params);

                mRoot.addView(getEmptyView(), params);
                mRoot.addView(getLoadingView(), params);

                if ((mFragmentFlags & FLAG_WITH_TITLE) == FLAG_WITH_TITLE) {
                    getTitleBar().attach(getActivity());
                    mRoot.addView(getTitleBar().getView());
                }

                return super.internalCreateView(mRoot, inflater, container, savedInstanceState);
            }
        }
    }

    /**
     * Returns false when no refresh layout exists, either because the flag is unset or because
     * this is a sub fragment.
     */
    public final boolean isRefreshing() {
        if (mSwipeRefreshLayout == null) {
            return false;
        }

        return mSwipeRefreshLayout.isRefreshing();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogHelper.log("%s:%s", getClass().getSimpleName(), "onAnimationEnd " + mIsEnter);
        if ((mFragmentFlags & FLAG_SUB_FRAGMENT) == FLAG_SUB_FRAGMENT) {
            return;
        }

        if (mIsEnter) {
            if (mAnimationListenerIn != null) {
                mAnimationListenerIn.onAnimationEnd(animation);
            }
            // Resetting to -1 makes an argument id last for one animation only. Example: with
            // ANIMATION_ID_IN set to 0, the first entry has no animation, and later entries use
            // generateAnimationIn.
            mAnimationIdIn = -1;

        } else {
            if (mAnimationListenerOut != null) {
                mAnimationListenerOut.onAnimationEnd(animation);
            }
            mAnimationIdOut = -1;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        LogHelper.log("%s:%s", getClass().getSimpleName(), "onAnimationRepeat " + mIsEnter);
        if ((mFragmentFlags & FLAG_SUB_FRAGMENT) == FLAG_SUB_FRAGMENT) {
            return;
        }

        if (mIsEnter) {
            if (mAnimationListenerIn != null) {
                mAnimationListenerIn.onAnimationRepeat(animation);
            }

        } else {
            if (mAnimationListenerOut != null) {
                mAnimationListenerOut.onAnimationRepeat(animation);
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        LogHelper.log("%s:%s", getClass().getSimpleName(), "onAnimationStart " + mIsEnter);
        if ((mFragmentFlags & FLAG_SUB_FRAGMENT) == FLAG_SUB_FRAGMENT) {
            return;
        }

        if (mIsEnter) {
            if (mAnimationListenerIn != null) {
                mAnimationListenerIn.onAnimationStart(animation);
            }
        } else {
            if (mAnimationListenerOut != null) {
                mAnimationListenerOut.onAnimationStart(animation);
            }
        }
    }

    public void setAnimationListenerIn(AnimationListener animationListenerIn) {
        this.mAnimationListenerIn = animationListenerIn;
    }

    public void setAnimationListenerOut(AnimationListener animationListenerOut) {
        this.mAnimationListenerOut = animationListenerOut;
    }

    /**
     * Does nothing when no refresh layout exists.
     */
    public final void setRefreshing(boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * Holds one listener; a new call replaces the old one, and null stops forwarding.
     */
    public void setTitleBarListener(TitleBar.TitleBarListener listener) {
        this.mTitleBarListener = listener;
    }
}
