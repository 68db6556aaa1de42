/*
 * Tracks which list items are substantially on screen and hands their positions to an
 * ExpListItemContainer. Each constructor creates the container and registers a scroll listener.
 * The listener forwards every scroll state to the container and, once scrolling goes idle, calls
 * touchTrack2 with a 300 ms delay. touchTrack2 stops if the view is hidden. Otherwise getRange
 * measures the first and last visible children with getVisibleRatio, drops either end that is
 * under 70% visible, and the remaining positions are posted to the container. onShow and onHide
 * switch tracking on and off, and fling scales velocities by per-axis multipliers.
 */
package com.torsavex.galaxy.exposure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.galaxy.exposure.DLog;
import com.torsavex.galaxy.exposure.bussiness.ExpListItemContainer;

public class ExpRecyclerView extends RecyclerView {
    public static String TAG = ExpRecyclerView.class.getSimpleName();

    /**
     * Multipliers applied to fling velocities on each axis; 1.0 leaves a fling unchanged.
     */
    private double flingSpeedX = 1.0d;
    private double flingSpeedY = 1.0d;
    ExpListItemContainer mExpListItemContainer;

    /**
     * An edge item counts only when its visible ratio is at least this value, so 70% of its height
     * (or width) must be inside the list.
     */
    private float mPixVisibleThreshold = (float) 0.7;

    /**
     * Read and written under the class-wide lock, so every instance shares one monitor; onHide
     * clears it and onShow sets it.
     */
    private boolean visible = true;

    /**
     * True until the first task is posted; onShow does not reset it.
     */
    private boolean mFirstTouch = true;

    public ExpRecyclerView(Context context) {
        super(context);
        initContainer();
    }

    public ExpRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    public ExpRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContainer();
    }

    /**
     * @Description 返回ExpListItemContainer对象
     */
    public ExpListItemContainer getExpListItemContainer() {
        return mExpListItemContainer;
    }

    /**
     * @param delay touch操作后开始track的时间间隔 单位ms
     */
    public void touchTrack2(int delay) {
        //不可见时不track
        synchronized (ExpRecyclerView.class) {
            if (!visible) {
                DLog.info(TAG, "touchTrack() visiblie is false");
                return;
            }
        }
        // Null when no item is laid out or when no edge item passes the threshold.
        int[] visibleItemPos = getRange();
        if (visibleItemPos == null) {
            DLog.info(TAG, "touchTrack() range is empty");
            return;
        }
        if (mExpListItemContainer != null) {
            mExpListItemContainer.postTask(mFirstTouch, visibleItemPos, delay);
            mFirstTouch = false;
        }
    }

    public void initContainer() {
        mExpListItemContainer = new ExpListItemContainer();

        //为RecyclerView添加滚动监听，以判断当前的滚动状态，滚动完毕就track
        ExpRecyclerView.this.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mExpListItemContainer != null) {
                    mExpListItemContainer.setScrollState(newState);
                } else {
                    DLog.info(TAG, "mExpListItemContainer is null");
                }
                // 0 is the idle scroll state, so tracking runs 300 ms after each scroll settles.
                if (0 == newState) {
                    touchTrack2(300);
                }
            }
        });
    }

    public void setFlingSpeedX(double speed) {
        flingSpeedX = speed;
    }

    public void setFlingSpeedY(double speed) {
        flingSpeedY = speed;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The compound assignment truncates the double product back to int, e.g. 1001 * 0.5 gives
        // 500.
        velocityX *= flingSpeedX;
        velocityY *= flingSpeedY;
        return super.fling(velocityX, velocityY);
    }

    //重新可见时恢复track，并清除上次的曝光记录
    public void onShow() {
        synchronized (ExpRecyclerView.class) {
            visible = true;
        }
        if (mExpListItemContainer != null) {
            mExpListItemContainer.clearLastExposed();
        }
        // visible is set before this call, so the check inside touchTrack2 lets it through.
        touchTrack2(300);
    }

    //调用本接口可以避免销毁view的时候继续处于track的状态，而且不会回调了
    public void onHide() {
        synchronized (ExpRecyclerView.class) {
            visible = false;
            if (mExpListItemContainer != null) {
                mExpListItemContainer.removeTask(1001);
            }
        }
    }

    private int[] getRange() {
        // Requires a LinearLayoutManager; any other layout manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();


        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        if (first == -1 || last == -1) {
            return null;
        }
        // Child 0 and child last - first are taken as the views of the first and last visible
        // positions.
        View firstView = layoutManager.getChildAt(0);
        View lastView = layoutManager.getChildAt(last - first);
        DLog.debug(TAG, String.format("original first index is %d,last index is %d", first, last));
        float firstViewRatio = getVisibleRatio(LinearLayoutManager.VERTICAL == layoutManager.getOrientation(), firstView);

        float lastViewRatio = getVisibleRatio(LinearLayoutManager.VERTICAL == layoutManager.getOrientation(), lastView);

        // Example: first 3 at ratio 0.5 and last 8 at ratio 0.9 give the range 4..8. Only the two
        // edge items are measured; items between them are assumed to be fully visible.
        if (firstViewRatio < mPixVisibleThreshold) {
            first += 1;
        }
        if (lastViewRatio < mPixVisibleThreshold) {
            last -= 1;
        }
        // Happens when one visible item is under the threshold: first 3 and last 3 become 4 and 2.
        if (first > last) {
            return null;
        } else {
            return buildRange(first, last);
        }
    }

    private int[] buildRange(int first, int last) {
        // Inclusive range, e.g. first 4 and last 8 give [4,5,6,7,8].
        int[] intArray = new int[last - first + 1];
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < intArray.length; index++) {
            intArray[index] = first + index;
            sb.append(",");
            sb.append(intArray[index]);
        }
        DLog.warning(TAG, "getFinalIntArray result is " + sb.toString());
        return intArray;
    }

    /**
     * 计算View可见比例
     */
    public float getVisibleRatio(boolean isVertical, View view) {
        //需要展示的控件
        if (view == null) {
            // A missing view scores 0, so its edge position is dropped from the range.
            return 0.0f;
        } else {
            int itemHeight = view.getHeight();
            int itemWidth = view.getWidth();

            int containerHeight = ExpRecyclerView.this.getHeight();
            int containerWidth = ExpRecyclerView.this.getWidth();

            //RecyclerView在屏幕上的位置
            int[] florScrollLoc = new int[2];
            ExpRecyclerView.this.getLocationOnScreen(florScrollLoc);

            //当前View的scrollLocation
            int[] topScrollLoc = new int[2];
            view.getLocationOnScreen(topScrollLoc);
            //开始比较
            if (isVertical) {
                //如果竖直方向Item顶部高于父控件顶部
                if (topScrollLoc[1] < florScrollLoc[1]) {
                    // Example: item height 200, list top at screen y 100, item top at y 40 gives
                    // (200 - 60) / 200 = 0.7.
                    return (itemHeight - Math.abs(florScrollLoc[1] - topScrollLoc[1]) * 1.0f) / itemHeight * 1.0f;
                } else {
                    if ((topScrollLoc[1] + itemHeight) > (florScrollLoc[1] + containerHeight)) {
                        // Example: list top 100 and height 1000 put the bottom at 1100; an item at
                        // y 980 with height 200 gives 120 / 200 = 0.6.
                        return Math.abs((florScrollLoc[1] + containerHeight) - topScrollLoc[1]) * 1.0f / itemHeight * 1.0f;
                    }
                }
            } else {
                if (topScrollLoc[0] < florScrollLoc[0]) {
                    // Mirrors the vertical cases using x coordinates and widths.
                    return (itemWidth - Math.abs(florScrollLoc[0] - topScrollLoc[0]) * 1.0f) / itemWidth * 1.0f;
                } else {
                    if ((topScrollLoc[0] + itemWidth) > (florScrollLoc[0] + containerWidth)) {
                        return Math.abs((florScrollLoc[0] + containerWidth) - topScrollLoc[0]) * 1.0f / itemWidth * 1.0f;
                    }
                }
            }
            // Neither edge sticks out, so the item counts as fully visible.
            return 1.0f;
        }
    }
}
