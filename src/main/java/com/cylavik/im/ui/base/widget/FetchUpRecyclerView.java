/*
 * RecyclerView with two add-ons. The first is a pull-down-to-fetch gesture that grows a
 * FetchUpHeaderView while the list is at its top and calls the fetch listener on release. The
 * second re-renders visible items after scrolling ends by calling refresh on every IRefresh view
 * in the tree. The gesture runs in an internal touch listener that reads header, resetAnimator and
 * readyToFetch, so setFetchHeader must come first. Scroll state is shared with the hosting screen
 * through an IScrollable found from the context.
 */
package com.cylavik.im.ui.base.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.im.ui.R;
import com.cylavik.im.ui.base.iscroll.IRefresh;
import com.cylavik.im.ui.base.iscroll.IScrollable;
import com.cylavik.im.ui.base.iscroll.IScrollableHelper;

public class FetchUpRecyclerView extends RecyclerView {

    public interface IFetchListener {
        void onFetch();
    }

    private boolean hasHeader = false;
    private FetchUpHeaderView header;
    private View.OnTouchListener touchListener;
    private float startY;
    private ValueAnimator resetAnimator;
    private boolean readyToFetch;
    private IFetchListener fetchListener;
    private IScrollable scrollable;

    public FetchUpRecyclerView(Context context) {
        super(context);
        init();
    }

    public FetchUpRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FetchUpRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        // Looks the IScrollable up lazily and retries while it is null. Without one, scroll
        // changes trigger no refresh.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollable == null) {
                    scrollable = IScrollableHelper.asScrollable(getContext());
                }
                if (scrollable != null) {
                    // While the state is 2, any pending refresh is cancelled and the shared flag
                    // is set. On the next state change after that, the flag is cleared and a
                    // refresh is posted 100 ms later.
                    if (newState == 2) {
                        removeCallbacks(scrollRefreshRunnable);
                        scrollable.setIsScroll(true);
                        return;
                    }

                    if (scrollable.isScroll()) {
                        scrollable.setIsScroll(false);
                        removeCallbacks(scrollRefreshRunnable);
                        postDelayed(scrollRefreshRunnable, 100);
                    }

                }
            }
        });
        // Registered through super, because the overridden setOnTouchListener only stores an
        // external listener. Without that, the gesture code would be replaced.
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 检测是否为下拉刷新动作
                if (hasHeader && header != null) {
                    switch (motionEvent.getAction()) {
                        // Falls through to ACTION_MOVE on purpose. With startY just set, the first
                        // delta is 0, so the header keeps its height and readyToFetch is
                        // recomputed.
                        case MotionEvent.ACTION_DOWN:
                            startY = motionEvent.getRawY();
                        case MotionEvent.ACTION_MOVE:
                            // Resizes only when the list cannot scroll further up, that is, when
                            // it is at its top.
                            if (!canScrollVertically(-1)) {
                                // 显示刷新块
                                int startHeight = header.getHeight();
                                ViewGroup.LayoutParams params = header.getLayoutParams();
                                // The cast applies to the finger delta, and integer division by 3
                                // follows. For example, with a 30px header, a 12px drag gives
                                // 34px, and a 2px drag adds nothing.
                                int height = (int) (motionEvent.getRawY() - startY) / 3 + startHeight;
                                // Past 50dp the height stays where it was instead of being clamped
                                // to 50dp, so growth stops.
                                if (height > getResources().getDimension(R.dimen.dimen_50dp)) {
                                    height = startHeight;
                                }
                                if (height <= 0) {
                                    // 高度至少为 1
                                    height = 1;
                                }
                                params.height = height;
                                header.setLayoutParams(params);
                                // A release only starts a fetch if the header was taller than 15dp
                                // at the last move.
                                if (height > getResources().getDimension(R.dimen.dimen_15dp)) {
                                    // 标示准备刷新
                                    readyToFetch = true;
                                } else {
                                    readyToFetch = false;
                                }
                            }
                            // Reset on every event, so each move applies only the delta since the
                            // previous event.
                            startY = motionEvent.getRawY();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            startY = 0;
                            header.startLoading();
                            if (readyToFetch) {
                                // setFetchListener must have been called before a release that
                                // arms a fetch; otherwise this call throws NullPointerException.
                                fetchListener.onFetch();
                                readyToFetch = false;
                                // The loading view fades out after 100 ms, and the header
                                // collapses after 300 ms over a further 300 ms.
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        header.hideLoading();
                                    }
                                }, 100);
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 收起
                                        resetAnimator.setIntValues(header.getHeight(), (int) getResources().getDimension(R.dimen.dimen_1dp));
                                        resetAnimator.start();
                                    }
                                }, 300);
                            } else {
                                // 收起
                                resetAnimator.setIntValues(header.getHeight(), (int) getResources().getDimension(R.dimen.dimen_1dp));
                                resetAnimator.start();
                            }
                            break;

                    }
                }
                // Returning false when there is no external listener lets RecyclerView's own touch
                // handling scroll the list.
                if (touchListener != null) {
                    return touchListener.onTouch(view, motionEvent);
                }
                return false;
            }
        });
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    /**
     * Must be called before any touch reaches the gesture code, because resetAnimator is created
     * here. The start height is taken from the header each time the collapse begins.
     */
    public void setFetchHeader(FetchUpHeaderView view) {
        header = view;
        //收起时的动画
        resetAnimator = ValueAnimator.ofInt(header.getHeight(), (int) getResources().getDimension(R.dimen.dimen_1dp));
        resetAnimator.setDuration(300);
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) animation.getAnimatedValue();
                // Writes each animated height straight into the header's layout params and
                // requests a new layout.
                header.getLayoutParams().height = height;
                header.requestLayout();
            }
        });
        resetAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops the loading view only once the header has collapsed.
                header.stopLoading();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Enables the gesture code only after the animator exists.
        hasHeader = true;
    }

    public void setFetchListener(IFetchListener fetchListener) {
        this.fetchListener = fetchListener;
    }

    /**
     * The field initialiser runs before init(), so the scroll listener never sees this field as
     * null.
     */
    private Runnable scrollRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                refreshView(getChildAt(i));
            }
        }

        // Depth-first walk. A ViewGroup that implements IRefresh is refreshed and then its
        // children are visited too.
        private void refreshView(View view) {
            if (view == null) {
                return;
            }
            if (view instanceof IRefresh) {
                IRefresh refresh = (IRefresh) view;
                refresh.refresh();
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    refreshView(viewGroup.getChildAt(i));
                }
            }
        }
    };
}
