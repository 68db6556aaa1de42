/*
 * Computes per-item spacing for a RecyclerView: getItemOffsets picks a grid or linear rule from
 * the layout manager and fills outRect according to the item's position. In a grid, the outer rows
 * or columns get edgeSpacing and the inner ones get lastSpacing, while the cross-axis offsets are
 * split so that every cell reserves the same total and keeps an equal size. In a list of two or
 * more items, items are separated by itemSpacing with edgeSpacing at both ends.
 */
package com.cylavik.home.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 */
public class SurveyCollectDecoration extends RecyclerView.ItemDecoration {

    private int edgeSpacing;
    private int edgePadding;
    private int itemSpacing;
    private int lastSpacing;

    /**
     * @param edgeSpacing  外边界
     * @param edgePadding  内边界
     * @param itemSpacing  item间隔
     * @param lastSpacing  行间隔
     */
    public SurveyCollectDecoration(int edgeSpacing, int edgePadding, int itemSpacing, int lastSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.edgePadding = edgePadding;
        this.itemSpacing = itemSpacing;
        this.lastSpacing = lastSpacing;
    }

    private void setGridOffsets(int orientation, int spanCount, Rect outRect, int position, int itemCount) {
        if (spanCount <= 0) {
            return;
        }
        int rowCount = computeRowCount(spanCount, itemCount);
        // This is the share of the cross-axis gaps that each cell reserves. For example, 3 spans
        // with itemSpacing 12 and edgePadding 0 give 24 / 3 = 8.
        float itemWidth = (itemSpacing * (spanCount - 1) + edgePadding * 2) / (float) spanCount;
        float paddingTop;
        float paddingBottom;
        float paddingLeft;
        float paddingRight;

        // Row and column assume that each item fills exactly one span.
        int column = position % spanCount;
        int row = position / spanCount;


        if (orientation == LinearLayoutManager.VERTICAL) {
            // By default the gap below a row is lastSpacing. The first row adds edgeSpacing above,
            // the last row replaces the bottom gap with edgeSpacing, and a single row gets
            // edgeSpacing above only.
            paddingBottom = lastSpacing;
            if (position < spanCount && rowCount - 1 == row) {
                // 只有一行时
                paddingTop = edgeSpacing;
                paddingBottom = 0;
            } else if (position < spanCount) {
                // 第一行
                paddingTop = edgeSpacing;
            } else if (rowCount - 1 == row) {
                // 最后一行
                paddingBottom = edgeSpacing;
                paddingTop = 0;
            } else {
                paddingTop = 0;
            }
            // item左右留白边界
            paddingLeft = edgePadding + column * (itemWidth - edgePadding - edgePadding) / (spanCount - 1);
            // The left offset grows linearly with the column and the right offset takes the
            // remainder. With the numbers above, columns 0, 1 and 2 get left 0, 4, 8 and right 8,
            // 4, 0, so each inner gap is 8 + 4 = 12.
            paddingRight = itemWidth - paddingLeft;
            // A last item alone in its row sits in column 0, so it keeps edgePadding on the left
            // and gets no right offset, which matches a span lookup that stretches it across the
            // row.
            if (spanCount > 1 && position == itemCount - 1 && itemCount % spanCount == 1) {
                paddingRight = 0;
            }
        } else {
            // Horizontal grids use the same rules with the axes swapped: row here counts columns
            // along the scroll direction, and the edge and row gaps move to the left and right.
            paddingRight = lastSpacing;
            if (position < spanCount && rowCount - 1 == row) {
                // 只有一行时
                paddingLeft = edgeSpacing;
                paddingRight = 0;
            } else if (position < spanCount) {
                // 第一列
                paddingLeft = edgeSpacing;
            } else if (rowCount - 1 == row) {
                // 最后一列
                paddingRight = edgeSpacing;
                paddingLeft = 0;
            } else {
                paddingLeft = 0;
            }
            // item上下留白
            paddingTop = edgePadding + column * (itemWidth - edgePadding - edgePadding) / (spanCount - 1);
            paddingBottom = itemWidth - paddingTop;
        }
        outRect.set((int) paddingLeft,
                (int) paddingTop,
                (int) paddingRight,
                (int) paddingBottom);
    }

    private void setLinearOffsets(int orientation, Rect outRect, int position, int itemCount) {
        // The first item gets edgeSpacing at its leading edge plus itemSpacing after it. Middle
        // items get only itemSpacing after them, and the last item gets edgeSpacing after it. A
        // single item gets only the leading edgeSpacing.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            if (position == 0 && position == itemCount - 1) {
                // only one
                outRect.set(edgeSpacing, 0, 0, 0);
            } else if (position == 0) {
                outRect.set(edgeSpacing, 0, itemSpacing, 0);
            } else if (position == itemCount - 1) {
                outRect.set(0, 0, edgeSpacing, 0);
            } else {
                outRect.set(0, 0, itemSpacing, 0);
            }
        } else {
            if (position == 0 && position == itemCount - 1) {
                // only one
                outRect.set(0, edgeSpacing, 0, 0);
            } else if (position == 0) {
                outRect.set(0, edgeSpacing, 0, itemSpacing);
            } else if (position == itemCount - 1) {
                outRect.set(0, 0, 0, edgeSpacing);
            } else {
                outRect.set(0, 0, 0, itemSpacing);
            }
        }
    }

    private int computeRowCount(int spanCount, int itemCount) {
        // This is ceiling division: 7 items in 3 spans give 2 rows plus 1 for the remainder, so 3
        // rows. Zero spans or zero items give 0.
        if (spanCount == 0 || itemCount == 0) {
            return 0;
        }
        int rowCount = itemCount / spanCount;
        if (itemCount % spanCount != 0) {
            rowCount++;
        }
        return rowCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        if (layoutManager == null) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first. Any other
        // layout manager leaves outRect untouched.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int orientation = gridLayoutManager.getOrientation();
            int spanCount = gridLayoutManager.getSpanCount();
            setGridOffsets(orientation, spanCount, outRect, itemPosition, itemCount);
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int orientation = linearLayoutManager.getOrientation();
            setLinearOffsets(orientation, outRect, itemPosition, itemCount);
        }

    }

}
