/*
 * Works out which adapter positions of a RecyclerView count as exposed. getVisiblePositions takes
 * the first and last visible positions, measures each edge child with getVisibleRatio, drops an
 * edge item below visibleThreshold, and expands what remains with buildIndexRange; it returns null
 * when nothing qualifies.
 */
package com.torsavex.cylavik.bl.customer.history;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;

/**
 * @description RecyclerView曝光帮助类
 */

public class RecyclerExpUtils {

    RecyclerView recyclerView;

    /**
     * An item counts as exposed when at least 70% of its height, or its width in horizontal lists,
     * lies inside the RecyclerView.
     */
    private float visibleThreshold = 0.7f;

    private String logTag = RecyclerExpUtils.class.getSimpleName();

    public RecyclerExpUtils(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 生成一个两者之间完整的数组
     */
    private int[] buildIndexRange(int minVisiblePosition, int maxVisiblePostion) {
        // Both ends are inclusive: 2 and 4 give [2, 3, 4], logged as ",2,3,4".
        int [] finalExposedIndexes = new int[maxVisiblePostion - minVisiblePosition + 1];

        StringBuilder logBuilder = new StringBuilder();
        for(int i = 0; i < maxVisiblePostion - minVisiblePosition + 1; i ++) {
            finalExposedIndexes[i] = minVisiblePosition + i;
            logBuilder.append(",");
            logBuilder.append(finalExposedIndexes[i]);
        }
        LogHelper.withTag(logTag).debug("getFinalIntArray result is " + logBuilder.toString());

        return finalExposedIndexes;
    }

    /**
     * 获取真正曝光了位置区间
     * @return 区间内的全部位置，没有可见项时为 null
     */
    public int[] getVisiblePositions() {
        if (recyclerView == null) {
            return null;
        }
        // Requires a LinearLayoutManager or a subclass to be set; any other type makes the cast
        // throw.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int minVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int maxVisiblePostion = layoutManager.findLastVisibleItemPosition();

        // -1 is what the layout manager reports when no item is visible.
        if (minVisiblePosition == -1 || maxVisiblePostion == -1) {
            return null;
        }

        View minVisisbleChild = layoutManager.getChildAt(0);
        View maxVisibleChild = layoutManager.getChildAt(maxVisiblePostion - minVisiblePosition);

        DLog.log(logTag, String.format("original first index is %d,last index is %d", minVisiblePosition, maxVisiblePostion));
        float minVisiblePercent = getVisibleRatio(layoutManager.getOrientation() == RecyclerView.VERTICAL, minVisisbleChild);
        float maxVisiblePercent = getVisibleRatio(layoutManager.getOrientation() == RecyclerView.VERTICAL, maxVisibleChild);

        // For example, positions 3 to 8 with the first item 40% shown and the last 90% become 4 to
        // 8; only the two edge items are measured.
        if (minVisiblePercent < visibleThreshold) {
            minVisiblePosition += 1;
        }
        if (maxVisiblePercent < visibleThreshold) {
            maxVisiblePostion -= 1;
        }

        // A lone visible item below the threshold moves min up and max down, so 5 to 5 becomes 6
        // to 4 and returns null.
        if (minVisiblePosition > maxVisiblePostion) {
            return null;
        }

        return buildIndexRange(minVisiblePosition, maxVisiblePostion);
    }

    /**
     * 获取view在recyclerview展示的百分比
     * @param isVertical 是否是垂直方向
     * @param childView 子view
     */
    public float getVisibleRatio(boolean isVertical, View childView) {
        if (childView == null) {
            return 0.0f;
        }
        final int h1 = childView.getHeight();
        final int w1 = childView.getWidth();
        final int h2 = recyclerView.getHeight();
        final int w2 = recyclerView.getWidth();

        int[] rvPoints = new int[2];
        recyclerView.getLocationOnScreen(rvPoints);//获取点坐标

        int[] itemPoints = new int[2];
        childView.getLocationOnScreen(itemPoints);//获取点坐标
        float visiblePercent = 1.0f;
        if (isVertical) {
            // An item starting 50 px above the RecyclerView's top with height 200 gives (200 - 50)
            // / 200 = 0.75; one with its top at 800 inside a RecyclerView spanning 100 to 900
            // gives (900 - 800) / 200 = 0.5.
            if (itemPoints[1] < rvPoints[1]){
                visiblePercent = (h1 - Math.abs((rvPoints[1] - itemPoints[1])) * 1.f) / h1;
            } else if (itemPoints[1] + h1 > (rvPoints[1]+ h2)) {
                visiblePercent = (Math.abs((rvPoints[1] + h2) - itemPoints[1]) * 1.f) / h1;
            }
        } else {
            if (itemPoints[0] < rvPoints[0]) {
                visiblePercent = (w1 - Math.abs((rvPoints[0]- itemPoints[0])) * 1.f) / w1;
            } else if (itemPoints[0] + w1 > rvPoints[0] + w2) {
                visiblePercent = (Math.abs((rvPoints[0] + w2) - itemPoints[0]) * 1.0f) / w1;
            }
        }
        return visiblePercent;
    }
}
