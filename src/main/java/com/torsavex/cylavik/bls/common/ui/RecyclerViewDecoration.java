/*
 * Sets item offsets for a RecyclerView so lists and grids get edge spacing at their start and end
 * and even spacing between items. getItemOffsets picks grid or linear handling from the layout
 * manager. The grid path splits one row's total side offset equally among spans, so every span
 * gets the same offset sum. The linear path puts edge spacing before the first item, item spacing
 * after each item but the last, and edge spacing after the last item.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    private int edgeSpacing;
    private int sideMargin;
    private int itemSpacing;
    private int endSpacing;

    public RecyclerViewDecoration(int edgeSpacing, int sideMargin, int itemSpacing, int spacing) {
        this.edgeSpacing = edgeSpacing;
        this.sideMargin = sideMargin;
        this.itemSpacing = itemSpacing;
        this.endSpacing = spacing;
    }

    private void setGridOffsets(int orientation, int spanCount, Rect outRect, int position, int size) {
        if (spanCount <= 0) return;

        int rowNumber = computeRowCount(spanCount, size);
        // Total side offset of one row is two outer margins plus the gaps between spans, shared
        // equally as avgSpanWidth per span. Example with spanCount 3, sideMargin 10 and
        // itemSpacing 8: the total is 36 and the average 12. Span 0 gets left 10 and right 2, span
        // 1 gets 6 and 6, span 2 gets 2 and 10, so the outer edges are 10 and each gap is 2+6 or
        // 6+2 = 8.
        int totalSpanWidth = 2 * sideMargin + (spanCount - 1) * itemSpacing;

        float avgSpanWidth = ((float) (totalSpanWidth)) / spanCount;

        // Column within the row and row index, assuming every item takes one span.
        int g = position % spanCount;
        int r = position / spanCount;

        float left = 0;
        float top = 0;
        float right;
        float bottom;

        if (GridLayoutManager.VERTICAL == orientation) {
            // Inner rows get endSpacing below. The first row also gets edgeSpacing above, the last
            // row gets edgeSpacing below, and a single row gets edgeSpacing above and nothing
            // below.
            bottom = endSpacing;

            // 只有一行
            if (position < spanCount && rowNumber - 1 == r) {
                top = edgeSpacing;
                bottom = 0;
            } else if (position < spanCount) { // 第一行
                top = edgeSpacing;
            } else if (rowNumber - 1 == r) { // 最后一行
                bottom = edgeSpacing;
            }
            left = g * (avgSpanWidth - sideMargin - sideMargin) / (spanCount - 1) + sideMargin;
            right = avgSpanWidth - left;
        } else {
            right = endSpacing;

            // 只有一列
            if (position < spanCount && rowNumber - 1 == r) {
                left = edgeSpacing;
                right = 0;
            } else if (position < spanCount) { // 第一列
                left = edgeSpacing;
            } else if (rowNumber - 1 == r) { // 最后一列
                right = edgeSpacing;
            }

            top = g * (avgSpanWidth - sideMargin - sideMargin) / (spanCount - 1) + sideMargin;
            bottom = avgSpanWidth - top;
        }

        outRect.set((int) left, (int) top, (int) right, (int) bottom);
    }

    private void setLinearOffsets(int orientation, Rect outRect, int position, int size) {
        if (LinearLayoutManager.HORIZONTAL == orientation) {
            if (position == 0 && position == size - 1) {
                outRect.set(edgeSpacing, 0, 0, 0);
            } else if (position == 0) {
                outRect.set(edgeSpacing, 0, itemSpacing, 0);
            } else if (position == size - 1) {
                outRect.set(0, 0, edgeSpacing, 0);
            } else {
                outRect.set(0, 0, itemSpacing, 0);
            }
        } else {
            if (position == 0 && position == size - 1) {
                outRect.set(0, edgeSpacing, 0, 0);
            } else if (position == 0) {
                outRect.set(0, edgeSpacing, 0, itemSpacing);
            } else if (position == size - 1) {
                outRect.set(0, 0, 0, edgeSpacing);
            } else {
                outRect.set(0, 0, 0, itemSpacing);
            }
        }
    }

    /**
     * Ceiling division: 7 items in 3 spans give 2 full rows plus a partial one, so 3; zero spans
     * or zero items give 0.
     */
    private int computeRowCount(int lineSize, int size) {
        if (lineSize == 0 || size == 0) return 0;
        int mo = size / lineSize;
        int ce = size % lineSize;
        return ce == 0 ? mo : mo + 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        int size = parent.getAdapter().getItemCount();

        if (manager != null) {
            // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids
            // would get linear offsets; other managers leave outRect unchanged.
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) manager;
                int orientation = layoutManager.getOrientation();
                int spanCount = layoutManager.getSpanCount();
                setGridOffsets(orientation, spanCount, outRect, position, size);
            } else if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                int orientation = layoutManager.getOrientation();
                setLinearOffsets(orientation, outRect, position, size);
            }
        }
    }
}
