// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by Maven Central): a
// pull-to-refresh container. It holds one content view with a header above it and a footer below
// it; pulling the content down past the header height and letting go starts a refresh, pulling it
// up past the footer height at the end of the content starts a load-more, and finishRefresh /
// finishLoadMore let it spring back.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Drags are taken only through onInterceptTouchEvent and onTouchEvent, and this stub plays no part
 * in nested scrolling, unlike the library's SmartRefreshLayout, which implements
 * NestedScrollingParent and NestedScrollingChild; a nested-scrolling child's overscroll therefore
 * never becomes a pull here.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, com.scwang.smartrefresh.layout.a.h {
    private static final float DRAG_RATE = 0.5f;
    private static final int REBOUND_DURATION = 250;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;
    private ScrollBoundaryDecider mBoundaryDecider;

    /** Content offset: positive while the header shows, negative while the footer shows. */
    private float mDragRate = DRAG_RATE;
    private float mShortQ;
    private boolean mEnableFooterTranslationContent = true;
    private float mShortCf;
    private float mShortDf;
    private int mShortC;
    private final boolean[] mShortFlags = new boolean[6];
    private int mSpinner;
    private int mHeaderHeight;
    private int mFooterHeight;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    /** The header and footer that have been handed the kernel already. */
    private RefreshHeader mInitializedHeader;
    private RefreshFooter mInitializedFooter;
    private final Paint mBackgroundPaint = new Paint();
    private int mHeaderBackgroundColor;
    private int mFooterBackgroundColor;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel a() {
            requestLayout();
            return this;
        }

        @Override
        public RefreshKernel b(int backgroundColor) {
            mHeaderBackgroundColor = backgroundColor;
            invalidate();
            return this;
        }

        @Override
        public RefreshKernel c(int backgroundColor) {
            mFooterBackgroundColor = backgroundColor;
            invalidate();
            return this;
        }

        @Override
        public RefreshKernel i() {
            requestLayout();
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshHeaderCreater(final DefaultRefreshHeaderCreater creater) {
        sHeaderCreator = creater == null ? null : creater::createRefreshHeader;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public static void setDefaultRefreshFooterCreater(final DefaultRefreshFooterCreater creater) {
        sFooterCreator = creater == null ? null : creater::createRefreshFooter;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no header child and no creator set, this stub leaves mHeader null, so a pull never
        // refreshes; the same holds for the footer and load-more. The library instead adds a
        // default header and footer of its own in that case.
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            if (mHeader != null) {
                addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            if (mFooter != null) {
                addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                    mContent = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int maxContentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            boolean edge = (mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView());
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            int childHeightSpec;
            if (edge) {
                childHeightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            } else {
                childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (edge) {
                if (child == mHeader.getView()) {
                    mHeaderHeight = child.getMeasuredHeight();
                } else {
                    mFooterHeight = child.getMeasuredHeight();
                }
            } else {
                maxContentHeight = Math.max(maxContentHeight, child.getMeasuredHeight());
            }
        }
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height
                : Math.min(maxContentHeight + getPaddingTop() + getPaddingBottom(),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : height);
        setMeasuredDimension(resolveSize(innerWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top + mSpinner - h, left + w, top + mSpinner);
            } else if (mFooter != null && child == mFooter.getView()) {
                int contentBottom = getMeasuredHeight() - getPaddingBottom();
                child.layout(left, contentBottom + mSpinner, left + w, contentBottom + mSpinner + h);
            } else {
                child.layout(left, top + mSpinner, left + w, top + mSpinner + h);
            }
        }
        if (mHeader != null && mInitializedHeader != mHeader) {
            mInitializedHeader = mHeader;
            mHeader.onInitialized(mKernel, mHeaderHeight, mHeaderHeight * 2);
        }
        if (mFooter != null && mInitializedFooter != mFooter) {
            mInitializedFooter = mFooter;
            mFooter.onInitialized(mKernel, mFooterHeight, mFooterHeight * 2);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mSpinner > 0 && mHeaderBackgroundColor != 0) {
            mBackgroundPaint.setColor(mHeaderBackgroundColor);
            canvas.drawRect(0, getPaddingTop(), getWidth(), getPaddingTop() + mSpinner, mBackgroundPaint);
        } else if (mSpinner < 0 && mFooterBackgroundColor != 0) {
            mBackgroundPaint.setColor(mFooterBackgroundColor);
            int bottom = getHeight() - getPaddingBottom();
            canvas.drawRect(0, bottom + mSpinner, getWidth(), bottom, mBackgroundPaint);
        }
        super.dispatchDraw(canvas);
    }

    private boolean canRefresh() {
        if (!mEnableRefresh || mHeader == null || mContent == null) {
            return false;
        }
        return mBoundaryDecider != null ? mBoundaryDecider.canRefresh(mContent) : !mContent.canScrollVertically(-1);
    }

    /**
     * In this stub, load-more starts only from a pull past the footer height or from autoLoadMore,
     * unlike the library, which by default also starts it on its own once the content is scrolled
     * to its end.
     */
    private boolean canLoadMore() {
        if (!mEnableLoadMore || mFooter == null || mContent == null) {
            return false;
        }
        return mBoundaryDecider != null ? mBoundaryDecider.canLoadMore(mContent) : !mContent.canScrollVertically(1);
    }

    private boolean isBusy() {
        return mState == RefreshState.Refreshing || mState == RefreshState.Loading
                || mState == RefreshState.RefreshFinish || mState == RefreshState.LoadFinish;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || isBusy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && canRefresh()) || (dy < -mTouchSlop && canLoadMore())) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            // Touches that no child took: start a drag here once they pass the touch slop.
            if (isBusy() || !isEnabled()) {
                return false;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownY = mLastY = ev.getY();
                return canRefresh() || canLoadMore();
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && canRefresh()) || (dy < -mTouchSlop && canLoadMore())) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
            }
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset follows the finger linearly, scaled only by mDragRate, with no upper
                // bound. The library instead damps the pull beyond the header or footer height, so
                // the content slows toward a maximum.
                int offset = mSpinner + Math.round((ev.getY() - mLastY) * mDragRate);
                mLastY = ev.getY();
                if (offset > 0 && !canRefresh()) {
                    offset = 0;
                } else if (offset < 0 && !canLoadMore()) {
                    offset = 0;
                }
                moveSpinner(offset, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (spinner > 0 && mHeader != null) {
            float percent = mHeaderHeight == 0 ? 0 : spinner * 1f / mHeaderHeight;
            if (dragging) {
                mHeader.onPulling(percent, spinner, mHeaderHeight, mHeaderHeight * 2);
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onHeaderPulling(mHeader, percent, spinner, mHeaderHeight, mHeaderHeight * 2);
                }
                setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else {
                mHeader.onReleasing(percent, spinner, mHeaderHeight, mHeaderHeight * 2);
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onHeaderReleasing(mHeader, percent, spinner, mHeaderHeight, mHeaderHeight * 2);
                }
            }
        } else if (spinner < 0 && mFooter != null) {
            float percent = mFooterHeight == 0 ? 0 : -spinner * 1f / mFooterHeight;
            // Footer pulling and releasing are never reported to mMultiPurposeListener in this
            // stub; the library reports footer moves to that listener as it does header moves.
            if (dragging) {
                mFooter.onPulling(percent, -spinner, mFooterHeight, mFooterHeight * 2);
                setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            } else {
                mFooter.onReleasing(percent, -spinner, mFooterHeight, mFooterHeight * 2);
            }
        }
        requestLayout();
        invalidate();
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.RefreshReleased);
            mHeader.onReleased(this, mHeaderHeight, mHeaderHeight * 2);
            animateSpinner(mHeaderHeight, () -> {
                setState(RefreshState.Refreshing);
                mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(this);
                }
            });
        } else if (mState == RefreshState.ReleaseToLoad) {
            setState(RefreshState.LoadReleased);
            mFooter.onReleased(this, mFooterHeight, mFooterHeight * 2);
            animateSpinner(-mFooterHeight, () -> {
                setState(RefreshState.Loading);
                mFooter.onStartAnimator(this, mFooterHeight, mFooterHeight * 2);
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(this);
                }
            });
        } else {
            setState(mSpinner > 0 ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    private void animateSpinner(int to, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(REBOUND_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue(), false));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (!mCanceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(final OnLoadmoreListener listener) {
        mLoadMoreListener = listener == null ? null : listener::onLoadmore;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    /**
     * Whether the content moves up together with the footer while loading more.
     */
    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        // This stub stores the flag but never reads it, so the content always moves with the
        // spinner while the footer shows. In the library, false keeps the content in place and
        // moves only the footer.
        mEnableFooterTranslationContent = enabled;
        return this;
    }

    /**
     * Settings that FixSmartRefreshLayout and the IM chat screens set under the library's shortened
     * names (Q, c to h); which settings they are can't be told from the callers, so the stand-in
     * only keeps the values.
     */
    public SmartRefreshLayout Q(float value) {
        mShortQ = value;
        return this;
    }

    public SmartRefreshLayout c(int value) {
        mShortC = value;
        return this;
    }

    public SmartRefreshLayout c(float value) {
        mShortCf = value;
        return this;
    }

    public SmartRefreshLayout d(float value) {
        mShortDf = value;
        return this;
    }

    public SmartRefreshLayout c(boolean enabled) {
        return keepShort(0, enabled);
    }

    public SmartRefreshLayout d(boolean enabled) {
        return keepShort(1, enabled);
    }

    public SmartRefreshLayout e(boolean enabled) {
        return keepShort(2, enabled);
    }

    public SmartRefreshLayout f(boolean enabled) {
        return keepShort(3, enabled);
    }

    public SmartRefreshLayout g(boolean enabled) {
        return keepShort(4, enabled);
    }

    public SmartRefreshLayout h(boolean enabled) {
        return keepShort(5, enabled);
    }

    private SmartRefreshLayout keepShort(int index, boolean enabled) {
        mShortFlags[index] = enabled;
        return this;
    }

    /**
     * Share of the finger's movement that the content follows while dragging (default 0.5).
     */
    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        mBoundaryDecider = decider;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing && mHeader != null) {
            setState(RefreshState.RefreshFinish);
            int delay = mHeader.onFinish(this, true);
            postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(0, delay));
        } else if (mState != RefreshState.None && mSpinner > 0) {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, Math.max(0, delayed));
        return this;
    }

    /** Refreshes as if the header had been pulled down and released; false when it can't. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh || mHeader == null) {
            return false;
        }
        setState(RefreshState.ReleaseToRefresh);
        release();
        return true;
    }

    /** Whether a refresh is running (header released and not finished yet). */
    public boolean isRefreshing() {
        // This stub also counts RefreshReleased, the rebound toward the header height before
        // onRefresh. The library's isRefreshing is true only in Refreshing.
        return mState == RefreshState.Refreshing || mState == RefreshState.RefreshReleased;
    }

    /** Loads more as if the footer had been pulled up and released; false when it can't. */
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mFooter == null) {
            return false;
        }
        setState(RefreshState.ReleaseToLoad);
        release();
        return true;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading && mFooter != null) {
            setState(RefreshState.LoadFinish);
            int delay = mFooter.onFinish(this, true);
            postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(0, delay));
        } else if (mState != RefreshState.None && mSpinner < 0) {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadMore();
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    // ---- Shortened names used by the app's list screens (com.cylavik mine/collect/pricecut/liveroom,
    // com.oblalor sell-car progress and subscribe lists, com.torsavex MineFragment and the toolkit group
    // detail). Different app versions shortened the same calls to different letters; each letter below
    // is used by all of its callers in one way, as their if/else branches and comments show.

    /** a(OnRefreshListener): the refresh listener (CollectFragment, FavoritesCFragment, BaseLiveListFragment). */
    public SmartRefreshLayout a(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    /** a(OnLoadMoreListener): the load-more listener (same callers). */
    public SmartRefreshLayout a(OnLoadMoreListener listener) {
        return setOnLoadMoreListener(listener);
    }

    /** U(OnRefreshListener): the refresh listener (MineFragment, GZToolkitGroupDetailFragment). */
    public SmartRefreshLayout U(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    /**
     * a(boolean): load-more on or off; callers pass whether another page is left
     * (BaseCollectionFragment: "a(true/false) toggles load-more").
     */
    public SmartRefreshLayout a(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    /** b(boolean): pull-down refresh on or off (BaseCollectionFragment.setPullDownRefreshEnable, edit modes). */
    public SmartRefreshLayout b(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    /** f(), g(), o(), s(): end the refresh (the branch taken when the request was a refresh). */
    public SmartRefreshLayout f() {
        return finishRefresh();
    }

    public SmartRefreshLayout g() {
        return finishRefresh();
    }

    @Override
    public SmartRefreshLayout o() {
        return finishRefresh();
    }

    public SmartRefreshLayout s() {
        return finishRefresh();
    }

    /** h(), m(), n(): end the load-more (the branch taken when the request was a next page). */
    public SmartRefreshLayout h() {
        return finishLoadMore();
    }

    public SmartRefreshLayout m() {
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout n() {
        return finishLoadMore();
    }

    /**
     * d(), e(): end the load-more in the screens that choose by request type (SellCarsProgressActivity,
     * FavoritesFragment, SubscribeListActivity); the car-compare lists call them once data has come,
     * whichever of the two was running, so the stand-in ends a running refresh too.
     */
    public SmartRefreshLayout d() {
        return endRunning();
    }

    public SmartRefreshLayout e() {
        return endRunning();
    }

    private SmartRefreshLayout endRunning() {
        if (mState == RefreshState.Refreshing || mState == RefreshState.RefreshReleased || mSpinner > 0) {
            return finishRefresh();
        }
        return finishLoadMore();
    }

    /** setRefreshEnabled / setLoadMoreEnabled: the names CarRankDetailFragment turns both off with. */
    public SmartRefreshLayout setRefreshEnabled(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    public SmartRefreshLayout setLoadMoreEnabled(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    /** B(): whether a refresh is running (MineFragment reads it before ending the refresh). */
    public boolean B() {
        return isRefreshing();
    }

    /** j(): whether a load-more is running (BaseLiveListFragment ends the load-more only then). */
    public boolean j() {
        return mState == RefreshState.Loading || mState == RefreshState.LoadReleased;
    }

    /** The shortened-name face (layout.a.h) that FragmentHistoryOrder casts this view to. */
    @Override
    public void b(final com.scwang.smartrefresh.layout.d.c_2 listener) {
        setOnRefreshListener(listener == null ? null : layout -> listener.a_(this));
    }

    @Override
    public void b(final com.scwang.smartrefresh.layout.d.a_2 listener) {
        setOnLoadMoreListener(listener == null ? null : layout -> listener.a(this));
    }

    /** x(): ends the load-more. */
    @Override
    public void x() {
        finishLoadMore();
    }

    /** y(): ends the refresh. */
    @Override
    public void y() {
        finishRefresh();
    }
}
