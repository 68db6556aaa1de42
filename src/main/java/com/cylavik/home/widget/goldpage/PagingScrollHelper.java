/*
 * Turns free scrolling of an attached RecyclerView into whole-page steps. A touch listener takes a
 * snapshot of the scroll position when a gesture starts and turns snapping back on when the
 * gesture ends. The scroll listener adds every onScrolled delta to scrollX/scrollY; when scrolling
 * goes idle, it compares the distance moved with half a page and turns that into a synthetic
 * fling. The fling listener, which also receives real flings, animates scrollBy from the current
 * position to the target page boundary. When the animation ends, it reports the page and takes a
 * new snapshot. attachToRecyclerView must be called before any of this runs.
 */
package com.cylavik.home.widget.goldpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView进行分页滚动的实现类
 *
 */
public class PagingScrollHelper {

    /**
     * 滚动的方向，HORIZONTAL水平，VERTICAL垂直
     */
    enum ORIENTATION {
        HORIZONTAL, VERTICAL, NULL
    }

    RecyclerView recyclerView = null;
    private final MyOnScrollListener scrollListener = new MyOnScrollListener();
    private final MyOnFlingListener flingListener = new MyOnFlingListener();
    /**
     * 滚动Y轴距离
     */
    private int scrollY = 0;
    /**
     * 滚动X轴距离
     */
    private int scrollX = 0;
    /**
     * Scroll position snapshot taken at the start of each gesture and after each settle; fling
     * page math starts from it, while scrollX/scrollY track the live position.
     */
    int lastScrollY = 0;
    int lastScrollX = 0;
    int maxFlingPages = 2;
    private ORIENTATION orientation = ORIENTATION.HORIZONTAL;
    ValueAnimator settleAnimator = null;
    private final MyOnTouchListener touchListener = new MyOnTouchListener();
    /**
     * True between gestures; the touch listener clears it on the first event of a gesture and sets
     * it again on ACTION_UP or ACTION_CANCEL.
     */
    private boolean snapEnabled = true;
    onPageChangeListener pageChangeListener;

    /**
     * 重新计算当前的页数
     * @return
     */
    private int computeCurrentPage() {
        // Uses the snapshot, not the live position, so a fling counts from where the gesture
        // began. Horizontally it rounds to the nearest page: lastScrollX 1700 over width 1080 is
        // 1.57, giving page 2. Vertically it truncates instead.
        if(recyclerView.getHeight() == 0 || recyclerView.getWidth() == 0) {
            // recyclerview是WRAP_CONTENT, AT_MOST，下面算页面，不能除0
            return 0;
        }
        if (orientation == ORIENTATION.VERTICAL) {
            return lastScrollY / recyclerView.getHeight();
        } else {
            float page = 1f * lastScrollX / recyclerView.getWidth();
            return (int)(page + 0.5f);
        }
    }

    public int getPageCount() {
        if (recyclerView != null && orientation != ORIENTATION.NULL) {
            float pages = 0f;
            // Content length divided by visible length, rounded: a range of 3240 over an extent of
            // 1080 gives 3. A zero horizontal extent returns 0 rather than dividing.
            if (orientation == ORIENTATION.VERTICAL && recyclerView.computeVerticalScrollExtent() != 0) {
                pages = recyclerView.computeVerticalScrollRange() * 1f / recyclerView.computeVerticalScrollExtent();
            } else if (recyclerView.computeHorizontalScrollExtent() == 0) {
                return 0;
            } else {
                pages = recyclerView.computeHorizontalScrollRange() * 1f / recyclerView.computeHorizontalScrollExtent();
            }

            return (int)(pages + 0.5f);
        }
        return 0;
    }

    public int getCurrentPage() {
        // recyclerview是WRAP_CONTENT, AT_MOST，下面算页面，不能除0
        if(recyclerView.getHeight() == 0 || recyclerView.getWidth() == 0) {
            return 0;
        }
        // Same rounding as computeCurrentPage but from the live scroll position, so the value
        // changes mid-swipe.
        final float page = orientation == ORIENTATION.VERTICAL ?
                (scrollY * 1f) / recyclerView.getHeight() : (scrollX * 1f) / recyclerView.getWidth();
        return (int)(page + 0.5f);
    }

    public interface onPageChangeListener {
        void onPageChanged(int index);
    }

    public void setPageChangeListener(onPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new IllegalArgumentException("recycleView must be not null");
        } else {
            this.recyclerView = recyclerView;
            // Takes over the fling, scroll and touch listeners; setOnTouchListener replaces any
            // touch listener the view already had.
            this.recyclerView.setOnFlingListener(this.flingListener);
            this.recyclerView.addOnScrollListener(this.scrollListener);
            this.recyclerView.setOnTouchListener(this.touchListener);
            this.updateOrientation();
        }
    }

    public void updateOrientation() {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager.canScrollVertically()) {
                this.orientation = ORIENTATION.VERTICAL;
            } else if (layoutManager.canScrollHorizontally()) {
                this.orientation = ORIENTATION.HORIZONTAL;
            } else {
                this.orientation = ORIENTATION.NULL;
            }

            // Without a layout manager nothing changes, not even the orientation; otherwise any
            // running settle is cancelled and all counters restart at 0.
            if (this.settleAnimator != null) {
                this.settleAnimator.cancel();
            }

            this.lastScrollX = 0;
            this.lastScrollY = 0;
            this.scrollX = 0;
            this.scrollY = 0;
        }

    }

    public class MyOnFlingListener extends RecyclerView.OnFlingListener {
        /**
         * 自定义onFling动画
         * @param velocityX x轴速度，小于0上一页，大于0下一页
         * @param velocityY y轴速度，小于0上一页，大于0下一页
         * @return
         */
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            // Only the sign of the velocity matters: it moves the page from the snapshot one step
            // back or forward, and zero keeps it.
            if (orientation == ORIENTATION.NULL) {
                return false;
            } else {
                int startscroll;
                int targetScroll;
                int page = computeCurrentPage();
                if (orientation == ORIENTATION.VERTICAL) {
                    startscroll = scrollY;
                    if (velocityY < 0) {
                        page--;
                    } else if (velocityY > 0) {
                        page++;
                    }

                    targetScroll = page * recyclerView.getHeight();
                } else {
                    startscroll = scrollX;
                    if (velocityX < 0) {
                        page--;
                    } else if (velocityX > 0) {
                        page++;
                    }

                    targetScroll = page * recyclerView.getWidth();
                }

                // A backward fling from page 0 gives page -1, which is clamped here to offset 0.
                if (targetScroll < 0) {
                    targetScroll = 0;
                }

                // One animator is created on first use and reused; a later fling cancels it and
                // restarts it from the current position.
                if (settleAnimator == null) {
                    settleAnimator = ValueAnimator.ofInt(startscroll, targetScroll);
                    settleAnimator.setDuration(300L);
                    MyOnFlingListener listener = this;
                    settleAnimator.addUpdateListener((ValueAnimator anima) -> listener.onAnimationUpdate(anima));
                    settleAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // After the 300 ms settle, the page is read from the live position,
                            // any leftover scrolling is stopped and the snapshot moves to the
                            // settled offset, so the next gesture counts from there.
                            if (pageChangeListener != null) {
                                pageChangeListener.onPageChanged(getCurrentPage());
                            }
                            recyclerView.stopScroll();
                            lastScrollY = scrollY;
                            lastScrollX = scrollX;
                        }
                    });
                } else {
                    settleAnimator.cancel();
                    settleAnimator.setIntValues(startscroll, targetScroll);
                }

                settleAnimator.start();
                return true;
            }
        }

        private void onAnimationUpdate(ValueAnimator animation) {
            // Scrolls by the gap between the animated value and the live position. scrollBy feeds
            // back through onScrolled into scrollX/scrollY, so each step is relative to where the
            // previous one ended.
            int newProgress = (Integer)animation.getAnimatedValue();
            if (orientation == ORIENTATION.VERTICAL) {
                int dy = newProgress - scrollY;
                recyclerView.scrollBy(0, dy);
            } else {
                int dx = newProgress - scrollX;
                recyclerView.scrollBy(dx, 0);
            }

        }
        public MyOnFlingListener() {
        }
    }

    public class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // State 0 is SCROLL_STATE_IDLE: once movement stops, the distance since the snapshot
            // decides the page. With width 1080 and lastScrollX 1080, a scrollX of 1700 has moved
            // 620, which exceeds 540, so velocity 1000 settles on 2160; at scrollX 1400 the
            // velocity is 0 and the view settles back to 1080.
            if (newState == 0 && orientation != ORIENTATION.NULL) {
                boolean isSetSettleVelocity = false;
                int velocityX;
                int velocityY;
                int halfValue;
                if (orientation == ORIENTATION.VERTICAL) {
                    // 上下是否翻一页
                    halfValue = recyclerView.getHeight() / 2;
                    isSetSettleVelocity = Math.abs(scrollY - lastScrollY) > halfValue;
                    if(!isSetSettleVelocity) {
                        velocityY = 0;
                    }else {
                        velocityY = scrollY - lastScrollY < 0 ? -1000 : 1000;
                    }
                    velocityX = 0;
                } else {
                    // 左右是否翻一页
                    halfValue = recyclerView.getWidth() / 2;
                    isSetSettleVelocity = Math.abs(scrollX - lastScrollX) > halfValue;
                    if (!isSetSettleVelocity) {
                        velocityX = 0;
                        velocityY = 0;
                    }else {
                        velocityX = scrollX - lastScrollX < 0 ? -1000 : 1000;
                        velocityY = 0;
                    }
                }
                flingListener.onFling(velocityX, velocityY);
            }

        }
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Every scroll is counted here, including the settle animation's own scrollBy calls.
            scrollY += dy;
            scrollX += dx;
            // During a gesture, while snapping is off, a drag of more than one page width from the
            // snapshot is stopped at once.
            if (Math.abs(scrollX - lastScrollX) > PagingScrollHelper.this.recyclerView.getWidth() && !snapEnabled) {
                // 移动距离过大，就马上停止，不能累计移动距离，对分页不利
                PagingScrollHelper.this.recyclerView.stopScroll();
            }

        }
        public MyOnScrollListener() {
        }
    }

    public class MyOnTouchListener implements View.OnTouchListener {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            // Only the first event after snapping is turned on takes the snapshot, which marks the
            // start of a gesture.
            if (PagingScrollHelper.this.snapEnabled) {
                PagingScrollHelper.this.snapEnabled = false;
                PagingScrollHelper.this.lastScrollY = scrollY;
                PagingScrollHelper.this.lastScrollX = scrollX;
            }

            // Action 1 is ACTION_UP and action 3 is ACTION_CANCEL; both end the gesture.
            if (event.getAction() == 1 || event.getAction() == 3) {
                PagingScrollHelper.this.snapEnabled = true;
            }

            // Returning false leaves the event to RecyclerView's own touch handling.
            return false;
        }
        public MyOnTouchListener() {
        }
    }
}
