/*
 * Reports which list items are substantially on screen to an ExpListItemContainer that the list
 * creates itself. When scrolling settles, and on resume, touchTrack2 asks getRange for the adapter
 * positions from the first to the last visible child. An end item is dropped when getVisibleRatio
 * finds less than the threshold of it inside the list. The range goes to the container with a flag
 * that is true only for the first hand-off. pause and resume toggle a flag, kept under a lock on
 * the class object, that blocks tracking while paused, and fling scales velocities by settable
 * factors.
 */
package com.cylavik.track.exposure.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.cylavik.track.exposure.DLog;
import com.cylavik.track.exposure.bussiness.ExpListItemContainer;

/**
 * Needs a LinearLayoutManager, because getRange casts the layout manager without checking; any
 * other manager throws ClassCastException and a missing one throws NullPointerException.
 */
public class ExpRecyclerView extends RecyclerView {
    ExpListItemContainer expListItemContainer;
    public static String TAG = ExpRecyclerView.class.getSimpleName();
    private double flingSpeedX = 1.0;
    private double flingSpeedY = 1.0;

    /**
     * An end item counts only if at least this fraction of it, 70% by default, lies inside the
     * list; items between the two ends are not measured.
     */
    private float visibilityThreshold = 0.7f;

    /**
     * False between pause and resume; it is guarded by the ExpRecyclerView.class lock, which every
     * instance shares.
     */
    private boolean visible = true;

    private boolean firstTrack = true;

    public ExpRecyclerView(Context context) {
        super(context);
        init();
    }

    public ExpRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns consecutive adapter positions, or null when nothing is laid out or trimming leaves
     * nothing. Example: positions 5 to 9 are visible, item 5 is 50% shown and item 9 is fully
     * shown, which gives 6..9.
     */
    private int[] getRange() {
        int firstIndex;
        int lastIndex;
        LinearLayoutManager manager = ((LinearLayoutManager) getLayoutManager());
        firstIndex = manager.findFirstVisibleItemPosition();
        lastIndex = manager.findLastVisibleItemPosition();

        if (firstIndex == -1 || lastIndex == -1) {
            return null;
        }
        // Child 0 is the first visible item, so the last one sits lastIndex - firstIndex children
        // later; for positions 5..9 that is child 4.
        View firstView = manager.getChildAt(0);
        View lastView = manager.getChildAt(lastIndex - firstIndex);
        DLog.d(TAG, String.format("original first index is %d,last index is %d", firstIndex, lastIndex));

        boolean vertical = (((LinearLayoutManager) getLayoutManager()).getOrientation() == OrientationHelper.VERTICAL);
        float ratio;
        ratio = getVisibleRatio(vertical, firstView);
        if (ratio < visibilityThreshold) {
            firstIndex = firstIndex + 1;
        }
        ratio = getVisibleRatio(vertical, lastView);
        if (ratio < visibilityThreshold) {
            lastIndex = lastIndex - 1;
        }

        // With a single visible item below the threshold both ends move, so 5..5 becomes 6..4 and
        // the range is reported as null.
        if (firstIndex > lastIndex) {
            return null;
        }

        int[] indexs = buildIndexArray(firstIndex, lastIndex);
        return indexs;
    }

    private int[] buildIndexArray(int firstIndex, int lastIndex) {
        int length = lastIndex - firstIndex + 1;
        int[] result = new int[length];

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            result[i] = firstIndex + i;
            builder.append(",");
            builder.append(result[i]);
        }
        DLog.i(TAG, "getFinalIntArray result is " + builder.toString());
        return result;
    }

    public void touchTrack2(int delay) {
        int[] range;
        // Only the flag check holds the lock; the range is computed and sent outside it, so a
        // pause that arrives after the check does not stop this hand-off.
        synchronized (ExpRecyclerView.class) {
            if (!visible) {
                DLog.w(TAG, "touchTrack() visiblie is false");
                return;
            }
        }
        range = getRange();
        if (range == null) {

            DLog.w(TAG, "touchTrack() range is empty");
            return;
        }
        if (expListItemContainer != null) {
            expListItemContainer.appendExpItems(firstTrack, range, delay);
            firstTrack = false;
        }

    }

    public void resume() {
        synchronized (ExpRecyclerView.class) {
            visible = true;
        }
        if (expListItemContainer != null) {
            expListItemContainer.clearVisibleItems();
        }
        touchTrack2(300);
    }

    public void pause() {
        synchronized (ExpRecyclerView.class) {
            visible = false;
            if (expListItemContainer != null) {
                expListItemContainer.cancelDispatch(1001);
            }
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {

        // Compound assignment multiplies as double and truncates back to int: 1000 with factor
        // 0.75 gives 750, and 3 with 0.5 gives 1.
        velocityX *= flingSpeedX;
        velocityY *= flingSpeedY;

        return super.fling(velocityX, velocityY);
    }

    public ExpListItemContainer getExpListItemContainer() {
        return expListItemContainer;
    }

    public void setFlingSpeedX(double flingFactorX) {
        this.flingSpeedX = flingFactorX;
    }

    public void setFlingSpeedY(double flingFactorY) {
        this.flingSpeedY = flingFactorY;
    }

    /**
     * Public and run by every constructor; each extra call creates a new container and registers
     * another scroll listener.
     */
    public void init() {
        expListItemContainer = new ExpListItemContainer();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (expListItemContainer != null) {
                    expListItemContainer.setState(newState);
                } else {
                    DLog.w(TAG,"mExpListItemContainer is null");
                }
                if (newState == SCROLL_STATE_IDLE) {
                    touchTrack2(300);
                }
            }
        });
    }

    // Fraction of the child view that lies inside this list along the scroll axis.
    public float getVisibleRatio(boolean verticalDirection, View view) {
        if (view == null) {
            return 0.0f;
        }

        int viewHeight = view.getHeight();
        int viewWidth = view.getWidth();
        int containerHeight = getHeight();
        int containerWidth = getWidth();
        int[] containerLocationOnScreen = new int[2];
        getLocationOnScreen(containerLocationOnScreen);
        int[] viewLocationOnScreen = new int[2];
        view.getLocationOnScreen(viewLocationOnScreen);

        // Vertical example: the list top is at y=100 with height 1000. A 200-high child at y=60 is
        // cut by 40, giving (200-40)/200 = 0.8; one at y=1000 ends at 1200, past the bottom at
        // 1100, giving 100/200 = 0.5.
        if (verticalDirection) {
            if (viewLocationOnScreen[1] < containerLocationOnScreen[1]) {
                return 1.0f * (viewHeight - 1.0f * Math.abs(containerLocationOnScreen[1] - viewLocationOnScreen[1])) / viewHeight;
            } else if (viewLocationOnScreen[1] + viewHeight > containerLocationOnScreen[1] + containerHeight) {
                return 1.0f * Math.abs((containerLocationOnScreen[1] + containerHeight) - viewLocationOnScreen[1]) / viewHeight;
            }
        } else {
            if (viewLocationOnScreen[0] < containerLocationOnScreen[0]) {
                return 1.0f * (viewWidth - 1.0f * Math.abs(containerLocationOnScreen[0] - viewLocationOnScreen[0])) / viewWidth;
            } else if (viewLocationOnScreen[0] + viewWidth > containerLocationOnScreen[0] + containerWidth) {
                return 1.0f * Math.abs((containerLocationOnScreen[0] + containerWidth) - viewLocationOnScreen[0]) / viewWidth;
            }
        }

        // Reached when the child crosses neither edge; a child that sticks out at both ends is
        // measured only by its leading overhang.
        return 1.0f;
    }
}
