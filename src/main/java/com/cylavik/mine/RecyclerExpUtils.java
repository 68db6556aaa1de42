/*
 * Works out which adapter positions of a RecyclerView count as exposed. getVisiblePositions takes
 * the first and last visible positions from a LinearLayoutManager. It measures how much of each
 * edge child lies on screen inside the RecyclerView with getVisibleRatio, and drops an edge whose
 * ratio is below threshold. The remaining range comes back as an int array, with inner children
 * counted without measurement.
 */
package com.cylavik.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.galaxy.exposure.DLog;

/**
 * 使用recyclerview时对曝光的判断工具类
 */
public class RecyclerExpUtils {

    /**
     * Package-visible and set only by the constructor; a null value makes getVisiblePositions
     * return null.
     */
    RecyclerView recyclerView;
    //子视图可见比例达到该阈值才算作曝光
    private float threshold = 0.7f;
    private String logTag = RecyclerExpUtils.class.getSimpleName();

    public RecyclerExpUtils(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 获取曝光的postions
     * 根据重叠比例判断是否算作曝光
     * 曝光阈值为0.7
     * 先找到recyclerview展示的子视图的第一个和最后一个,然后根据比值判断是否要顺移或前移
     */
    public int[] getVisiblePositions() {
        if (recyclerView == null) {
            return null;
        }
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        //第一个和最后一个可见项的索引
        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        int lastIndex = layoutManager.findLastVisibleItemPosition();


        if (firstIndex == RecyclerView.NO_POSITION || lastIndex == RecyclerView.NO_POSITION) {
            return null;
        }

        // Child index 0 holds firstIndex, so the last visible item is child lastIndex -
        // firstIndex; for example, positions 3..7 map to children 0..4.
        View firstView = layoutManager.getChildAt(0);
        View lastView = layoutManager.getChildAt(lastIndex - firstIndex);
        DLog.debug(logTag, String.format("original first index is %d,last index is %d", firstIndex, lastIndex));
        float rateFirst = getVisibleRatio(layoutManager.getOrientation() == OrientationHelper.VERTICAL, firstView);
        float rateLast = getVisibleRatio(layoutManager.getOrientation() == OrientationHelper.VERTICAL, lastView);


        // The comparison is strict, so exactly 0.7 still counts. Example: positions 3..7, with the
        // first child 50% shown and the last 90% shown, give 4..7.
        if (rateFirst < threshold) {
            firstIndex++;
        }
        if (rateLast < threshold) {
            lastIndex--;
        }

        // Reached when a single, partly shown item is dropped from both ends, for example 5..5
        // becoming 6..4; callers get null rather than an empty array.
        if (firstIndex > lastIndex) {
            return null;
        }

        return rangeToArray(firstIndex, lastIndex);

    }

    /**
     * Fills start..end inclusive; for example, 4..7 gives {4,5,6,7} and logs ",4,5,6,7".
     */
    private int[] rangeToArray(int start, int end) {
        int length = end - start + 1;
        int[] arr = new int[length];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            arr[i] = start + i;
            sb.append(",").append(arr[i]);

        }
        DLog.info(logTag, "getFinalIntArray result is " + sb.toString());
        return arr;
    }


    /**
     * The child's height is stored as viewRealWidth and its width as viewRealHeight, each then
     * used as the extent along the scroll axis. Vertical example: a child 200 tall at y=100, with
     * the list top at y=160, gives (200-60)/200 = 0.7. A list spanning 0 to 1000 with the child at
     * 900 gives 100/200 = 0.5. A child wholly inside returns 1, a null child 0.
     */
    public float getVisibleRatio(boolean V, View child) {
        if (child == null) {
            return 0;
        }
        int viewRealWidth = child.getHeight();
        int viewRealHeight = child.getWidth();

        int virtualHeight = recyclerView.getHeight();
        int virtualWidth = recyclerView.getWidth();


        int[] recyclerLoc = new int[2];
        recyclerView.getLocationOnScreen(recyclerLoc);


        int[] childLoc = new int[2];
        child.getLocationOnScreen(childLoc);

        if (V) {

            if (childLoc[1] < recyclerLoc[1]) {
                return (viewRealWidth - Math.abs(recyclerLoc[1] - childLoc[1]) * 1.0f) / viewRealWidth;
            } else if (childLoc[1] + viewRealWidth > recyclerLoc[1] + virtualHeight) {
                return Math.abs(recyclerLoc[1] + virtualHeight - childLoc[1]) * 1.0f / viewRealWidth;
            }
        } else {

            // The horizontal case mirrors the vertical one, using x coordinates and the value held
            // in viewRealHeight.
            if (childLoc[0] < recyclerLoc[0]) {
                return (viewRealHeight - Math.abs(recyclerLoc[0] - childLoc[0]) * 1.0f) / viewRealHeight;
            } else if (childLoc[0] + viewRealHeight > recyclerLoc[0] + virtualWidth) {
                return Math.abs(recyclerLoc[0] + virtualWidth - childLoc[0]) * 1.0f / viewRealHeight;
            }
        }
        return 1;
    }
}
