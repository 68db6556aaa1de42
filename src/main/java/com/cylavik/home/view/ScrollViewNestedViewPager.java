/*
 * Vertical scroll container that hosts a header area, a tab strip and a RecyclerView feed, and
 * splits each vertical drag between itself and the feed through nested scrolling.
 * onNestedPreScroll moves this view until scrollY reaches the pin threshold from getTopOffset,
 * after which the RecyclerView scrolls, and onNestedFling animates toward that threshold or back
 * up. Crossing the threshold flips tabState through animateTabSwitch, which plays the animator
 * sets built by setupTabAnimations. Two main-thread polling loops detect when scrolling has
 * stopped: one reports scroll states to the exposure listener, the other notifies the stop
 * listener and settles the tab state. On its first size change the view also installs refresh and
 * load-more rules on its SmartRefreshLayout grandparent.
 */
package com.cylavik.home.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.ExposureScrollView;
import com.oblalor.android.view.ScrollViewWithScrollListener;
import com.oblalor.android.view.exposure.INestScrollView;
import com.google.android.material.tabs.TabLayout;
import com.cylavik.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;

public class ScrollViewNestedViewPager extends NestedScrollView implements INestScrollView {
    public static String logTag = ScrollViewNestedViewPager.class.getSimpleName();
    public static String logTagPre = ScrollViewNestedViewPager.class.getSimpleName() + "_pre";
    /**
     * Touches outside this layer hide it and clear the reference in onInterceptTouchEvent.
     */
    public CarItemCloseLayer closeLayer;
    /**
     * Set after the first installScrollBoundary call so the refresh layout gets its decider only
     * once.
     */
    private boolean decidersInstalled = false;
    private TabLayout tabLayout;
    private View primaryView;
    private View secondaryView;
    private AnimatorSet restoreAnimatorSet;
    private AnimatorSet collapseAnimatorSet;
    private View recommendView;
    /**
     * 0 means tabs expanded and 1 means pinned; animateTabSwitch writes it after starting the
     * animations, and resetTabState sets 0 without animating.
     */
    private int tabState = 0;
    /**
     * Message id for the touch listener's own handler, kept apart from the id used by
     * scrollHandler.
     */
    private int scrollCheckWhat = 100001;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, as set in dispatchTouchEvent; it
     * chooses between the dragging and settling states in onScrollChanged.
     */
    private boolean dragging = false;
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;
    private int scrollState = SCROLL_STATE_IDLE;

    private ScrollViewWithScrollListener.OnScrollListener scrollListener;
    private ScrollViewWithScrollListener.OnScrollStopListener scrollStopListener;
    private ScrollViewWithScrollListener.OnScrollChangeListener scrollChangeListener;

    /**
     * Assigned by setRecyclerView and overwritten with the target of every onNestedPreScroll, so
     * it follows whichever feed last scrolled.
     */
    RecyclerView recyclerView;

    /**
     * Polls scrollY every 80 ms after a touch ends or a scroll change happens outside a drag, and
     * reports idle once the position stops moving.
     */
    private final Handler scrollHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        // Integer.MIN_VALUE is never a real scrollY, so the first poll of each cycle always
        // schedules one more check.
        private int lastScrollY = Integer.MIN_VALUE;

        @Override
        public boolean handleMessage(Message msg) {
            // The handler is keyed on SCROLL_STATE_DRAGGING (1) as its message id; any other
            // message is left unhandled.
            if (msg.what != SCROLL_STATE_DRAGGING) {
                return false;
            }
            int currentScrollY = getScrollY();
            // Example: a fling ends at 500 while the previous poll saw 480, so it polls again; 80
            // ms later it sees 500 twice with no finger down and reports idle.
            if (dragging || lastScrollY != currentScrollY) {
                lastScrollY = currentScrollY;
                scheduleScrollCheck();
            } else {
                lastScrollY = Integer.MIN_VALUE;
                setScrollState(SCROLL_STATE_IDLE);
            }
            return true;
        }
    });

    private long lastScrollLogTime = 0L;
    private OverScroller overScroller;
    private int touchSlop;
    private ValueAnimator scrollAnimator;

    /**
     * Adapter position the first visible feed item must pass during a downward fling before the
     * feed is treated as still away from its top in onNestedFling.
     */
    private int itemThreshold = 1;
    ExposureScrollView.OnScrollListener exposureListener;
    /**
     * Written by isBottomReached; a layout manager of another type leaves the previous value in
     * place.
     */
    int lastVisibleItem = 0;

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public ScrollViewNestedViewPager(@NonNull Context context) {
        super(context);
        initScroller();
    }

    public ScrollViewNestedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public ScrollViewNestedViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

    /**
     * Measuring with UNSPECIFIED specs gives natural sizes before layout, which setupTabAnimations
     * needs to read subtitle heights.
     */
    private void measureView(View view) {
        if (view == null) {
            return;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * Builds two reusable animator sets over every tab's custom view: collapse slides each title
     * down and fades its subtitle out, and restore reverses both. Each tab's custom view must
     * contain R.id.ll_tab_title and R.id.tv_tab_subtitle. With zero tabs the fields are still
     * stored but both sets stay null, and animateTabSwitch then only fades primaryView and
     * secondaryView.
     */
    public void setupTabAnimations(TabLayout tabLayout, View primaryView, View secondaryView) {
        this.tabLayout = tabLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        int tabCount = this.tabLayout.getTabCount();
        if (tabCount == 0) {
            return;
        }
        restoreAnimatorSet = new AnimatorSet();
        restoreAnimatorSet.setInterpolator(new LinearInterpolator());
        restoreAnimatorSet.setDuration(300);

        // 主标题和副标题消失动画
        collapseAnimatorSet = new AnimatorSet();
        collapseAnimatorSet.setInterpolator(new LinearInterpolator());
        collapseAnimatorSet.setDuration(300);
        // Slot 2*i holds tab i's title translation and slot 2*i+1 its subtitle alpha, so each
        // array holds exactly two animators per tab.
        ObjectAnimator[] animatorPrimary = new ObjectAnimator[2 * tabCount];
        ObjectAnimator[] animatorSecondary = new ObjectAnimator[2 * tabCount];
        for (int i = 0; i < tabCount; ++i) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            View view = tab.getCustomView();
            View primaryTextView = view.findViewById(R.id.ll_tab_title);
            View secondaryTextView = view.findViewById(R.id.tv_tab_subtitle);
            measureView(view);

            // Example: a subtitle measured at 40 px with dip2px(7.5f) returning 15 moves the title
            // down by 20 + 15 = 35 px.
            int translationYForPrimary = (secondaryTextView.getMeasuredHeight() / 2) + DisplayUtil.dip2px(7.5f);
            ObjectAnimator animatorPrimaryTextY = ObjectAnimator.ofFloat(primaryTextView, "translationY", 0f, translationYForPrimary);
            ObjectAnimator animatorSecondaryAlpha1 = ObjectAnimator.ofFloat(secondaryTextView, "alpha", 1f, 0.0f);
            animatorPrimary[2 * i] = animatorPrimaryTextY;
            animatorPrimary[2 * i + 1] = animatorSecondaryAlpha1;

            // 主标题和副标题复原动画
            ObjectAnimator animatorPrimaryTextY2 = ObjectAnimator.ofFloat(primaryTextView, "translationY", translationYForPrimary, 0f);
            ObjectAnimator animatorSecondaryAlpha2 = ObjectAnimator.ofFloat(secondaryTextView, "alpha", 0f, 1f);
            animatorSecondary[2 * i] = animatorPrimaryTextY2;
            animatorSecondary[2 * i + 1] = animatorSecondaryAlpha2;
        }

        collapseAnimatorSet.playTogether(animatorPrimary);
        restoreAnimatorSet.playTogether(animatorSecondary);
    }

    /**
     * Teaches the refresh layout when this view counts as at its top or bottom. It runs from
     * onSizeChanged, so heights are known by then.
     */
    private void installScrollBoundary() {
        if (decidersInstalled) {
            return;
        }
        // Requires the grandparent to be a SmartRefreshLayout; any other parent chain fails this
        // cast.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) getParent().getParent();
        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return getScrollY() == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                // When the recommend area exists but is empty, hidden, or has no visible feed,
                // load-more depends only on this view's own content reaching its bottom.
                if (recommendView != null && (
                        recommendView.getHeight() == 0
                                || recommendView.getVisibility() != View.VISIBLE
                                || recyclerView == null
                                || recyclerView.getVisibility() != View.VISIBLE)) {
                    // Example: child height 2000, viewport 800 and scrollY 1200 gives 2000 <=
                    // 2000, so loading more is allowed.
                    return getChildAt(0).getMeasuredHeight() <= getScrollY() + getHeight();
                }
                // Otherwise load-more needs the tabs pinned and the feed scrolled to its last
                // item.
                return getScrollY() >= getTopOffset() && recyclerView != null && isBottomReached();
            }
        });
        decidersInstalled = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // getTopOffset reads this view on every call, so the layout must contain
        // R.id.layout_recommend_d.
        recommendView = findViewById(R.id.layout_recommend_d);
    }

    public void setOnScrollListener(ScrollViewWithScrollListener.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Also calls installTouchListener, which replaces any OnTouchListener set on this view
     * earlier.
     */
    public void setOnScrollStopListener(ScrollViewWithScrollListener.OnScrollStopListener listener) {
        this.scrollStopListener = listener;
        installTouchListener();
    }

    public void setOnScrollChangeListener(ScrollViewWithScrollListener.OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    /**
     * 触摸抬起或取消后轮询scrollY，滚动停止时通知监听并根据位置切换Tab状态
     */
    @SuppressLint("ClickableViewAccessibility")
    public void installTouchListener() {
        // Each call builds a new listener with its own handler and lastScrollY.
        setOnTouchListener(new OnTouchListener() {

            // Starts at 0, so when the view is at 0 on the first release, the 5 ms check already
            // counts the scroll as stopped.
            private int lastScrollY = 0;
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View view = (View) msg.obj;
                    if (msg.what == scrollCheckWhat) {
                        // The position must hold for one 80 ms poll before the scroll counts as
                        // stopped. Pinned or expanded is then decided from that final position.
                        if (lastScrollY == view.getScrollY()) {
                            if (null != scrollStopListener) {
                                scrollStopListener.onScrollStop();
                            }
                            // At or past the pin threshold the tabs collapse; above it they
                            // expand. The tabState checks keep the same animation from restarting.
                            if (getTopOffset() <= lastScrollY) {
                                if (tabState == 0) {
                                    animateTabSwitch(true);
                                }
                            } else {
                                if (tabState == 1) {
                                    animateTabSwitch(false);
                                }
                            }
                        } else {
                            // The position moved since the last poll, so check again in 80 ms and
                            // remember the new position.
                            handler.sendMessageDelayed(handler.obtainMessage(scrollCheckWhat, view), 80);
                            lastScrollY = view.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        if (null != handler) {
                            // A 5 ms delay lets the release settle before the first comparison.
                            handler.sendMessageDelayed(handler.obtainMessage(scrollCheckWhat, view), 5);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // On cancel the tab state follows the current position at once, and the
                        // poll then confirms it after the scroll stops.
                        if (getTopOffset() <= getScrollY()) {
                            if (tabState == 0) {
                                animateTabSwitch(true);
                            }
                        } else {
                            if (tabState == 1) {
                                animateTabSwitch(false);
                            }
                        }
                        if (null != handler) {
                            handler.sendMessageDelayed(handler.obtainMessage(scrollCheckWhat, view), 5);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the view's own touch handling, so scrolling
                // and flinging still work.
                return false;
            }
        });
    }

    /**
     * Repeated states are dropped, so the exposure listener hears only real transitions; it gets a
     * null view argument.
     */
    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (exposureListener != null) {
            exposureListener.onScrollStateChanged(null, scrollState);
        }
    }

    /**
     * Removing the pending message first keeps a single poll queued, so frequent calls only push
     * the next check 80 ms later.
     */
    private void scheduleScrollCheck() {
        scrollHandler.removeMessages(SCROLL_STATE_DRAGGING);
        scrollHandler.sendEmptyMessageDelayed(SCROLL_STATE_DRAGGING, 80);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollListener) {
            scrollListener.onScroll(getScrollY());
        }
        if (null != scrollChangeListener) {
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
        // A scroll change with a finger down counts as dragging; otherwise it is settling, such as
        // a fling or animation, and the idle poll is started.
        if (dragging) {
            setScrollState(SCROLL_STATE_DRAGGING);
        } else {
            setScrollState(SCROLL_STATE_SETTLING);
            scheduleScrollCheck();
        }
        if (exposureListener != null) {
            exposureListener.onScrolled(null, dragging, l, t, oldl, oldt);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 大小确定后再设置滚动边界判定
        installScrollBoundary();
    }

    // 吸顶阈值，ScrollView滚动超过此值则Tab进入吸顶；值为推荐区域顶部位置减去假头部高度
    private int getTopOffset() {
        // Pin threshold in scroll pixels: the recommend area's top within the scroll content.
        // getFakeHeadHeight returns 0, so this equals recommendView.getTop().
        return recommendView.getTop() - getFakeHeadHeight();
    }

    // 重置Tab状态
    public void resetTabState() {
        // Only the field changes; the views keep whatever alpha and translation the last animation
        // left.
        tabState = 0;
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed) {
        // Unconsumed negative dy means the child is being pulled down past its own top. At scrollY
        // 0, returning before super skips both this view's scroll and the forwarding of the
        // remainder to its own nested-scrolling parent.
        if (dyConsumed == 0 && dyUnconsumed < 0 && target instanceof NestedScrollingChild2) {
            // target是recyclerview，dyConsumed为0，滑动未消费，且在顶部0位置时继续下滑时，停止滑动处理
            if (getScrollY() == 0) {
                ((NestedScrollingChild2) target).stopNestedScroll();
                return;
            }
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    private int maximumVelocity, minimumVelocity;

    private void initScroller() {
        Context context = getContext();
        overScroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // Every nested child must be a RecyclerView, or this cast fails; the cast also makes it
        // the feed used by flings and bottom checks.
        recyclerView = (RecyclerView) target;
        int scrollY = getScrollY();
        int topOffset = getTopOffset();
        // scroller要滚动的阈值
        boolean scrollable = dy > 0 && scrollY <= topOffset;
        // A downward pull that the child can no longer follow upward goes to this view, so the
        // header comes back before the refresh layout sees the gesture.
        boolean toRefresh = dy < 0 && scrollY >= 0 && !ViewCompat.canScrollVertically(target, -1);
        // 滑动到吸顶
        if (dy > 0 && (scrollY + dy) >= topOffset) {
            // Pin as soon as this step would reach the threshold, before the scroll itself runs.
            if (tabState != 1) {
                animateTabSwitch(true);
            }
        } else if (toRefresh) {
            if (tabState != 0) {
                animateTabSwitch(false);
            }
        }

        boolean scrolled = false;
        if (scrollable || toRefresh) {
            // A finger drag takes over from any fling animation still moving this view.
            if (scrollAnimator != null) {
                scrollAnimator.cancel();
            }
            // 避免直接滚到底部
            if (scrollY + dy > topOffset) {
                // Example: threshold 600, scrollY 550 and dy 80 clamps dy to 50, so this view
                // stops exactly at 600 and the other 30 px reach the feed.
                dy = topOffset - scrollY;
            }
            if (dy != 0) {
                scrollBy(0, dy);
                scrolled = true;
                // Consumption is measured from the actual scrollY change, because NestedScrollView
                // keeps scrollY within its range. From scrollY 20 with dy -50, the view stops at 0
                // and reports -20.
                consumed[1] = getScrollY() - scrollY;
            }
        }

        // Pinned with the feed at its end: nothing more to move, only logged.
        if (dy > 0 && getScrollY() >= topOffset && isBottomReached()) {
            Log.e(logTagPre, "REACH bottom");
        } else if (!scrolled && scrollListener != null) {
            // When this view did not move, listeners still get the position, at most about every
            // 150 ms; the absolute value keeps a backward clock step from stopping the reports.
            if (Math.abs(lastScrollLogTime - System.currentTimeMillis()) > 150) {
                Log.e(logTagPre, " onScrollListener  onnestScroll");
                lastScrollLogTime = System.currentTimeMillis();
                scrollListener.onScroll(getScrollY());
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // 垂直滚动时消费scrollY
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Pinned with the feed at its end, the fling is left to the child and the refresh layout.
        int topOffset = getTopOffset();
        if (getScrollY() >= topOffset && isBottomReached() /* 正常滑动*/) {
            return false;
        }

        // consumed改为是否滚动到首位，为了滑动中时ScrollView没有Fling效果，只有停止后才有，否则有bug
        boolean scrolledToFirst = consumed;
        // For a downward fling, what counts is whether the feed still shows items past
        // itemThreshold; getChildAdapterPosition of the first child gives that position.
        if (target instanceof RecyclerView && velocityY < 0) {
            int firstVisibleItem = ((RecyclerView) target).getChildAdapterPosition(((RecyclerView) target).getChildAt(0));
            if (firstVisibleItem > itemThreshold) { // 滚动未到第一个
                scrolledToFirst = true;
            } else {
                scrolledToFirst = false;
            }
        }
        // When the feed is near its first item, the duration comes from the auto-up target;
        // otherwise it comes from the fling velocity. Either way the fling is reported as
        // consumed.
        if (!scrolledToFirst) {
            int duration = computeFlingDuration(getAutoUpDistance());
            animateFling(velocityY, duration, scrolledToFirst);
        } else {
            int flingDuration = computeFlingDuration(velocityY);
            animateFling(velocityY, flingDuration, scrolledToFirst);
        }
        return true;
    }

    // 向上回弹的目标位置：当前scrollY上移230dp，不小于0
    private int getAutoUpDistance() {
        // Example: scrollY 1000 with 230 dp equal to 690 px gives 310; from scrollY 500 the result
        // clamps to 0.
        int target = getScrollY() - DisplayUtil.dip2px(230f);
        if (target < 0) {
            target = 0;
        }
        return target;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        Log.e(logTagPre, "onNestedPreFling");
        // Returning false lets the child fling first; onNestedFling then decides what this view
        // does.
        return false;
    }

    /**
     * Estimates an animation length from the distance to the threshold and the speed, tripled for
     * a slower settle, with a height-based fallback for zero speed.
     */
    private int computeFlingDuration(float velocityY) {
        int duration;
        int topOffset = getTopOffset();
        int distanceY;
        if (velocityY > 0) {
            distanceY = Math.abs(topOffset - getScrollY());
        } else {
            // Algebraically this is the absolute current scrollY, so an upward fling measures its
            // distance back to the top.
            distanceY = Math.abs(topOffset - (topOffset - getScrollY()));
        }

        if (Math.abs(velocityY) > 0) {
            // Example: distance 600 px at 3000 px/s gives 0.2 s, then 200 ms, tripled to 600 ms;
            // animateFling caps all durations at 600 ms.
            duration = Math.round(distanceY / Math.abs(velocityY) * 1000) * 3;
        } else {
            float distanceRatio = (float) distanceY / getHeight();
            duration = (int) ((distanceRatio + 1) * 150);
        }
        return duration == 0 ? 200 : duration; // 避免为0时惯性无法执行
    }

    public boolean isPinned() {
        // Same threshold test that drives pinning in onNestedPreScroll and the touch listener.
        return getScrollY() >= getTopOffset();
    }

    private Interpolator interpolator;

    private void animateFling(float velocityY, int duration, boolean scrolledToFirst) {
        int scrollY = getScrollY();
        int topOffset = getTopOffset();
        // A flat or upward fling when already pinned has nothing to animate.
        if (velocityY >= 0 && topOffset <= scrollY) {
            return;
        }

        // One animator is created on first use and reused; its listener scrolls the view to each
        // animated integer value.
        if (scrollAnimator == null) {
            scrollAnimator = new ValueAnimator();
            scrollAnimator.setInterpolator(interpolator);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Integer) {
                        scrollTo(0, (Integer) animation.getAnimatedValue());
                    }
                }
            });
        } else {
            scrollAnimator.cancel();
        }
        // Capped at 600 ms, so long distances still finish quickly.
        scrollAnimator.setDuration(Math.min(duration, 600));
        // A zero or upward fling always settles exactly at the threshold and pins the tabs.
        if (velocityY >= 0) {
            scrollAnimator.setIntValues(scrollY, topOffset);
            scrollAnimator.start();
            if (tabState != 1) {
                animateTabSwitch(true);
            }
        } else if (!scrolledToFirst && Math.abs(velocityY) > 2000) {
            // Only a downward fling faster than 2000 px/s with scrolledToFirst false scrolls back
            // up; it also jumps the feed to position 0 and expands the tabs. Slower downward
            // flings animate nothing.
            int autoUpDistance = getAutoUpDistance();
            scrollAnimator.setIntValues(scrollY, autoUpDistance);
            scrollAnimator.start();
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            if (tabState != 0) {
                animateTabSwitch(false);
            }
        }
    }


    /**
     * Only the feed jumps to its first item; this view's own scrollY is not changed.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Cancels whichever set is running so the two never fight over the same properties, then
     * starts the requested one and crossfades primaryView and secondaryView over 100 ms. Callers
     * check tabState first to avoid restarting the same direction.
     */
    private void animateTabSwitch(boolean toFixed) {
        if (null != collapseAnimatorSet && collapseAnimatorSet.isRunning()) {
            collapseAnimatorSet.cancel();
        }
        if (null != restoreAnimatorSet && restoreAnimatorSet.isRunning()) {
            restoreAnimatorSet.cancel();
        }
        if (toFixed) {
            if (null != collapseAnimatorSet) {
                collapseAnimatorSet.start();
            }
            if (null != primaryView) {
                ObjectAnimator primaryAlphaAnim = ObjectAnimator.ofFloat(primaryView, "alpha", 1f, 0f);
                primaryAlphaAnim.setDuration(100);
                primaryAlphaAnim.setInterpolator(new LinearInterpolator());
                primaryAlphaAnim.start();
            }

            if (null != secondaryView) {
                ObjectAnimator secondaryAlphaAnim = ObjectAnimator.ofFloat(secondaryView, "alpha", 0f, 1f);
                secondaryAlphaAnim.setDuration(100);
                secondaryAlphaAnim.setInterpolator(new LinearInterpolator());
                secondaryAlphaAnim.start();
            }
        } else {
            if (null != restoreAnimatorSet) {
                restoreAnimatorSet.start();
            }
            if (null != primaryView) {
                ObjectAnimator primaryAlphaAnim = ObjectAnimator.ofFloat(primaryView, "alpha", 0f, 1f);
                primaryAlphaAnim.setDuration(100);
                primaryAlphaAnim.setInterpolator(new LinearInterpolator());
                primaryAlphaAnim.start();
            }

            if (null != secondaryView) {
                ObjectAnimator secondaryAlphaAnim = ObjectAnimator.ofFloat(secondaryView, "alpha", 1f, 0f);
                secondaryAlphaAnim.setDuration(100);
                secondaryAlphaAnim.setInterpolator(new LinearInterpolator());
                secondaryAlphaAnim.start();
            }
        }
        // Updated even when the animator sets are null, so the next switch still compares against
        // the intended state.
        tabState = toFixed ? 1 : 0;
    }

    /**
     * Allocated once from the span count on first use and then reused.
     */
    int[] lastCompletelyVisibleItemPositions;

    /**
     * The array must be non-empty; spans with no complete item hold -1.
     */
    private int maxValue(int[] datas) {
        int max = datas[0];
        for (int i = 1; i < datas.length; i++) {
            if (datas[i] > max) {
                max = datas[i];
            }
        }
        return max;
    }

    /**
     * The feed counts as at its bottom only when its scroll extent plus offset reaches its range
     * and the last completely visible adapter position is the final item.
     */
    private boolean isBottomReached() {
        if (null == recyclerView) {
            return false;
        }
        // it might happen for 1 px
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            // The layout manager checks only run once the scroll-range test passes, so any result
            // other than false needs the feed fully scrolled.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // The array keeps the span count read on the first call.
                if (null == lastCompletelyVisibleItemPositions) {
                    lastCompletelyVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastCompletelyVisibleItemPositions);
                lastVisibleItem = maxValue(lastCompletelyVisibleItemPositions);
                int[] lastCompletelyVisibleItems1 = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastCompletelyVisibleItems1);
                // footview判断误差；会把一整行都适配上
                if (lastCompletelyVisibleItemPositions.length > 1) {
                    // Example with two columns: complete positions [18, 21] and visible positions
                    // [20, 21] differ by 3, and column 0 still shows a partial item 20, so the
                    // bottom is not yet reached.
                    if (lastCompletelyVisibleItemPositions[0] != -1 && lastCompletelyVisibleItemPositions[1] != -1) {
                        if (Math.abs(lastCompletelyVisibleItemPositions[1] - lastCompletelyVisibleItemPositions[0]) > 1) {
                            // 列之间的item位置差超过1，则说明一行中至少存在一个列有不完整item
                            if (lastCompletelyVisibleItems1.length > 1) {
                                if (lastCompletelyVisibleItems1[0] != lastCompletelyVisibleItemPositions[0] || lastCompletelyVisibleItems1[1] != lastCompletelyVisibleItemPositions[1]) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            } else if (layoutManager instanceof GridLayoutManager) {
                // GridLayoutManager extends LinearLayoutManager, so it must be tested first to
                // take this branch.
                lastVisibleItem = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            }
            int visibleItemCount = layoutManager.getChildCount(); // Girded = Columns * Rows
            int totalItemCount = layoutManager.getItemCount();
            // Example: 30 items with last complete position 29 gives true; with no attached
            // children the answer is false.
            return visibleItemCount > 0 && lastVisibleItem >= (totalItemCount - 1);
        } else {
            return false;
        }
    }

    /**
     * Returns 0, so getTopOffset gets no extra header height subtracted.
     */
    private int getFakeHeadHeight() {
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The drag flag is updated before super, so scroll changes caused by this event see the
        // new value; releasing or cancelling starts the idle poll.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            dragging = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            scheduleScrollCheck();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any touch outside the current close layer hides it and drops the reference; touches
        // inside keep it.
        if (closeLayer != null && !closeLayer.isTouchInside(ev)) {
            closeLayer.hideFeedback();
            closeLayer = null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setCloseLayer(CarItemCloseLayer carItemCloseLayer) {

        this.closeLayer = carItemCloseLayer;
    }

    /**
     * Hides and releases the layer, and does nothing when none is set.
     */
    public void dismissCloseLayer() {
        if (closeLayer != null) {
            closeLayer.hideFeedback();
            closeLayer = null;
        }
    }
}
