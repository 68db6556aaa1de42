/*
 * Scrolls queued child views from right to left at one shared speed, which is set so that crossing
 * the full width takes CROSS_DURATION. Wider items therefore stay on screen longer. The Controller
 * keeps a FIFO queue and a single posted runnable. addItemView enqueues an item and reschedules.
 * launchNext adds the head item just past the right edge, animates it until it is fully past the
 * left edge, removes it, and records the earliest time the next item may start. Detaching from the
 * window empties the queue and cancels the pending launch.
 */
package com.torsavex.cylavik.bls.common.ui.danmu.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.LinkedList;

/**
 * 弹幕视图: 加入的条目视图从右向左匀速滚过，前后两条之间至少隔 span(dp) 的距离和 spanTime(ms) 的时间
 */
public class DMTextureView extends FrameLayout {

    /**
     * 条目滚过整个视图宽度所用的时间
     */
    private static final long CROSS_DURATION = 6000L;

    private final Controller controller = new Controller();

    public DMTextureView(Context context) {
        this(context, null);
    }

    public DMTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Items translated past either edge are not drawn outside the frame.
        setClipChildren(true);
    }

    public Controller getController() {
        return controller;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Touches only the queue and the posted runnable, not views that were already added.
        controller.clear();
    }

    /**
     * 弹幕的排队与发射
     */
    public class Controller {
        private final LinkedList<View> pending = new LinkedList<>();
        private int spanDp;
        private int spanTime;
        /**
         * Uptime in ms before which the next item may not launch; 0 lets it launch at once.
         */
        private long nextLaunchTime;
        /**
         * A single instance, so removeCallbacks can cancel the one pending launch.
         */
        private final Runnable launchRunnable = this::launchNext;

        /**
         * 相邻两条弹幕的最小间距(dp)
         */
        public void setSpan(int span) {
            this.spanDp = Math.max(0, span);
        }

        /**
         * 相邻两条弹幕的最小间隔时间(ms)
         */
        public void setSpanTime(int time) {
            this.spanTime = Math.max(0, time);
        }

        public void addItemView(View view) {
            if (view == null) {
                return;
            }
            pending.add(view);
            scheduleNext();
        }

        void clear() {
            removeCallbacks(launchRunnable);
            pending.clear();
            nextLaunchTime = 0;
        }

        private void scheduleNext() {
            // Removing first keeps no more than one launch posted, however many items are added.
            removeCallbacks(launchRunnable);
            if (pending.isEmpty()) {
                return;
            }
            // A launch time already past is clamped to no delay.
            long delay = Math.max(0, nextLaunchTime - SystemClock.uptimeMillis());
            postDelayed(launchRunnable, delay);
        }

        private void launchNext() {
            if (pending.isEmpty()) {
                return;
            }
            int width = getWidth();
            if (width <= 0) {
                // Not laid out yet: try again shortly.
                postDelayed(launchRunnable, 100);
                return;
            }
            final View item = pending.removeFirst();
            // addView throws for a view that still has a parent, so the view is detached first.
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            // Measured without bounds, so itemWidth is the full natural width used for the travel
            // distance.
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int itemWidth = item.getMeasuredWidth();
            addView(item, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            item.setTranslationX(width);
            float speed = width / (float) CROSS_DURATION;
            // Example: a width of 1080px gives a speed of 0.18 px/ms; a 360px item travels 1440px
            // in 8000ms and ends at -360, fully off the left edge.
            long duration = (long) ((width + itemWidth) / speed);
            item.animate()
                    .translationX(-itemWidth)
                    .setDuration(duration)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            removeView(item);
                        }
                    })
                    .start();
            int spanPx = (int) (spanDp * getResources().getDisplayMetrics().density);
            long clearTime = (long) ((itemWidth + spanPx) / speed);
            // Example at density 3 with span 10dp: spanPx is 30 and clearTime is (360+30)/0.18,
            // about 2166ms. The next item waits for the later of that time and spanTime, by which
            // point this item's tail is spanPx clear of the right edge. Because every item moves
            // at the same speed, the gap stays the same.
            nextLaunchTime = SystemClock.uptimeMillis() + Math.max(clearTime, spanTime);
            // Posts the next launch or stops when the queue is empty; addItemView starts it again.
            scheduleNext();
        }
    }
}
