/*
 * A RecyclerView that records which items are mostly on screen whenever scrolling stops. A scroll
 * listener forwards each scroll state to an ExpListItemContainer. On idle, trackTouch asks
 * getRange for the visible positions, trimming an end item that is less than 70% visible by
 * default. It then passes those positions to the container. Fling velocities can also be scaled
 * per axis.
 */
package com.torsavex.awesome.exposure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.exposure.DLog;
import com.torsavex.awesome.exposure.bussiness.ExpListItemContainer;

public class ExpRecyclerView extends RecyclerView {
    public static String sTag = "ExpRecyclerView";

    /**
     * Multipliers applied to fling velocities; 1.0 leaves flings unchanged.
     */
    private double flingSpeedX = 1.0D;
    private double flingSpeedY = 1.0D;
    /**
     * 默认曝光控件可见为高度的70%，才记录
     */
    private float visibleThreshold = 0.7f;

    /**
     * Created in initExposure; it receives scroll states and the visible position ranges.
     */
    ExpListItemContainer listItemContainer;

    private boolean exposureEnabled = true;
    /**
     * True only until the first range is handed to the container, then cleared for good.
     */
    private boolean shouldTrack = true;

    public ExpRecyclerView(Context context) {
        super(context);
        this.initExposure();
    }

    public ExpRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initExposure();
    }

    public ExpRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initExposure();
    }

    /**
     * Each constructor calls this. Calling it again creates a new container and adds a second
     * scroll listener.
     */
    public void initExposure() {
        this.listItemContainer = new ExpListItemContainer();
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (listItemContainer != null) {
                    listItemContainer.setScrollState(newState);
                } else {
                    DLog.b(sTag, "mExpListItemContainer is null");
                }
                // 300 is the delay that trackTouch passes on to the container when scrolling
                // settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ExpRecyclerView.this.trackTouch(300);
                }

            }
        });
    }


    /**
     * Returns the share of the view inside this list's on-screen bounds on one axis; true means
     * vertical. Container top 100, item top 60, height 200 gives (200-40)/200 = 0.8. Container
     * bottom 600, item top 500, height 200 gives 100/200 = 0.5. A view clipped at the start is
     * measured only by that branch. A view inside the bounds gives 1, and a null view gives 0.
     */
    public float getVisibleRatio(boolean topOrLeft, View view) {
        if (view == null) {
            return 0.0F;
        } else {
            int viewHeight = view.getHeight();
            int viewWidth = view.getWidth();
            int autoClipContainerHeight = this.getHeight();
            int autoClipContainerWidth = this.getWidth();
            int[] containerPositions = new int[2];
            this.getLocationOnScreen(containerPositions);
            int[] itemPositions = new int[2];
            view.getLocationOnScreen(itemPositions);
            if (topOrLeft) {
                if (itemPositions[1] < containerPositions[1]) {
                    return ((float) viewHeight - (float) Math.abs(containerPositions[1] - itemPositions[1]) * 1.0F) / (float) viewHeight;
                }

                if (itemPositions[1] + viewHeight > containerPositions[1] + autoClipContainerHeight) {
                    return (float) Math.abs(containerPositions[1] + autoClipContainerHeight - itemPositions[1]) * 1.0F / (float) viewHeight;
                }
            } else if (itemPositions[0] < containerPositions[0]) {
                return ((float) viewWidth - (float) Math.abs(containerPositions[0] - itemPositions[0]) * 1.0F) / (float) viewWidth;
            } else if (itemPositions[0] + viewWidth > containerPositions[0] + autoClipContainerWidth) {
                return (float) Math.abs(containerPositions[0] + autoClipContainerWidth - itemPositions[0]) * 1.0F / (float) viewWidth;
            }

            return 1.0F;
        }
    }


    /**
     * Builds the inclusive positions first..last, e.g. 4,6 gives {4,5,6}. Needs first <= last.
     */
    private int[] buildRange(int first, int last) {
        int length = last - first + 1;
        int[] arr = new int[length];

        // The joined string is used only for the log line below.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            arr[i] = first + i;
            sb.append(",");
            sb.append(arr[i]);
        }
        DLog.c(sTag, "getFinalIntArray result is " + sb.toString());
        return arr;
    }

    /**
     * Needs a LinearLayoutManager, because the cast fails for any other layout manager. Returns
     * null when nothing is visible or the trimmed range is empty.
     */
    private int[] getRange() {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) this.getLayoutManager();
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
        if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {
            int index = 0;

            int p1 = firstVisibleItemPosition + index;
            // Here p2 is only the child index of the last visible item, counted from child 0; both
            // values are reset just below.
            int p2 = lastVisibleItemPosition - firstVisibleItemPosition;

            View firstView = mLayoutManager.getChildAt(index);
            View lastView = mLayoutManager.getChildAt(p2);
            String message = String.format("original first index is %d,last index is %d", firstVisibleItemPosition, lastVisibleItemPosition);
            DLog.a(sTag, message);
            p1 = firstVisibleItemPosition;
            p2 = lastVisibleItemPosition;
            float firstVisibleRatio;
            float lastVisibleRatio;
            // A vertical list measures the heights.
            if (mLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                firstVisibleRatio = this.getVisibleRatio(true, firstView);
                lastVisibleRatio = this.getVisibleRatio(true, lastView);
                // The first visible position is 4 and the last is 8. If their ratios are 0.5 and
                // 0.9, p1 becomes 5 and the result is {5,6,7,8}. A single item that is only half
                // shown makes p1 greater than p2, so the method returns null.
                if (firstVisibleRatio < this.visibleThreshold) {
                    p1 = firstVisibleItemPosition + 1;
                }

                if (lastVisibleRatio < this.visibleThreshold) {
                    p2 = lastVisibleItemPosition - 1;
                }

                if (p1 > p2) {
                    return null;
                }
                return buildRange(p1, p2);
            } else {
                // A horizontal list measures widths in the same way.
                firstVisibleRatio = this.getVisibleRatio(false, firstView);
                lastVisibleRatio = this.getVisibleRatio(false, lastView);
                if (firstVisibleRatio < this.visibleThreshold) {
                    p1 = firstVisibleItemPosition + 1;
                }

                if (lastVisibleRatio < this.visibleThreshold) {
                    p2 = lastVisibleItemPosition - 1;
                }

                if (p1 > p2) {
                    return null;
                }
                return buildRange(p1, p2);
            }
        } else {
            return null;
        }
    }

    public void trackTouch(int delayAddDelay) {
        // The lock guards only the read of exposureEnabled. Range lookup and appending happen
        // outside it.
        synchronized (ExpRecyclerView.class) {
            if (!this.exposureEnabled) {
                DLog.b(sTag, "touchTrack() visiblie is false");
                return;
            }
        }

        int[] finalRange = this.getRange();
        if (finalRange == null) {
            DLog.b(sTag, "touchTrack() range is empty");
            return;
        }
        if (this.listItemContainer != null) {
            // Only the first successful call passes true; later calls pass false.
            this.listItemContainer.appendExpItems(this.shouldTrack, finalRange, delayAddDelay);
            this.shouldTrack = false;
        }

    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Casting truncates toward zero: a velocity of 3000 at speed 0.5 gives 1500, and 5 at 0.1
        // gives 0.
        velocityX = (int) ((double) velocityX * this.flingSpeedX);
        velocityY = (int) ((double) velocityY * this.flingSpeedY);
        return super.fling(velocityX, velocityY);
    }

    public ExpListItemContainer getExpListItemContainer() {
        return this.listItemContainer;
    }

    public void setFlingSpeedX(double speedX) {
        this.flingSpeedX = speedX;
    }

    public void setFlingSpeedY(double speedY) {
        this.flingSpeedY = speedY;
    }
}
