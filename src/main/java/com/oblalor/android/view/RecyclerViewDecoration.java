/*
 * Sets item spacing for a RecyclerView. getItemOffsets picks a linear or a grid scheme from the
 * layout manager, putting edge spacing at the two ends of the list and spacing between items. For
 * grids it also spreads the outer padding and the gaps across the columns so every cell loses the
 * same total width. The item count comes from the adapter and the position from each child, so
 * offsets follow adapter positions, not what is on screen.
 */
package com.oblalor.android.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView分割线装饰类
 */

public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    /**
     * Applied before the first and after the last item or row along the scroll axis.
     */
    private int edgeSpacing;
    /**
     * Grid only: the outer inset at the first and last column.
     */
    private int padding;
    /**
     * Gap between neighbouring linear items, and between columns in a grid.
     */
    private int spacing;
    /**
     * Grid only: the gap after each row except the last.
     */
    private int lastSpacing;

    public RecyclerViewDecoration(int edgeSpacing, int padding, int spacing, int lastSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.padding = padding;
        this.spacing = spacing;
        this.lastSpacing = lastSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        int childCount = parent.getAdapter().getItemCount();

        if (null == layoutManager) {
            return;
        }

        // GridLayoutManager is tested first because it extends LinearLayoutManager; any other
        // layout manager leaves outRect unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int ori = gridLayoutManager.getOrientation();
            int spanCount = gridLayoutManager.getSpanCount();
            getGridItemOffsets(ori, spanCount, outRect, position, childCount);
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int ori = linearLayoutManager.getOrientation();
            getLinearItemOffsets(ori, outRect, position, childCount);
        }
    }

    private void getLinearItemOffsets(int ori, Rect outRect, int position, int childCount) {
        // A lone item gets only the leading edge spacing; otherwise the first item gets the
        // leading edge plus spacing after it, the last gets only the trailing edge, and middle
        // items get spacing after them.
        if (ori == RecyclerView.HORIZONTAL) {
            if (position == 0 && position == childCount - 1) {
                outRect.set(edgeSpacing, 0, 0, 0);
            } else {
                if (position == 0) {
                    outRect.set(edgeSpacing, 0, spacing, 0);
                } else if (position == childCount - 1) {
                    outRect.set(0, 0, edgeSpacing, 0);
                } else {
                    outRect.set(0, 0, spacing, 0);
                }
            }
        } else {
            if (position == 0 && position == childCount - 1) {
                outRect.set(0, edgeSpacing, 0, 0);
            } else {
                if (position == 0) {
                    outRect.set(0, edgeSpacing, 0, spacing);
                } else if (position == childCount - 1) {
                    outRect.set(0, 0, 0, edgeSpacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }

        }
    }

    private void getGridItemOffsets(int ori, int spanCount, Rect outRect, int position, int childCount) {
        if(spanCount <= 0){
            return;
        }
        // 根据每列宽度一致，总的宽度不变这两个条件求解

        int rowCount = getRowCount(spanCount, childCount);
        int modolus = position % spanCount;
        int divisor = position / spanCount;
        // Each cell's two cross-axis offsets add up to cellWidth, so all cells shrink equally
        // while inner gaps equal spacing and outer margins equal padding. Example: span 3, spacing
        // 10 and padding 16 give cellWidth 52/3 = 17.33; lefts are 16, 8.67 and 1.33, rights are
        // 1.33, 8.67 and 16, so each gap is 10.
        float cellWidth = (spacing * (spanCount - 1) + padding * 2) / (float) spanCount;

        float left = 0;
        float top = 0;
        float right = 0;
        float bottom = 0;

        if (ori == RecyclerView.VERTICAL) {
            // The row is position / spanCount. A single row gets edge spacing above and nothing
            // below; the first row gets the edge above and lastSpacing below; the last row gets
            // the edge below; every other row gets lastSpacing below.
            if (position < spanCount && rowCount - 1 == divisor) {
                top = edgeSpacing;
                bottom = 0;
            } else if (position < spanCount) {
                top = edgeSpacing;
                bottom = lastSpacing;
            } else if (rowCount - 1 == divisor) {
                top = 0;
                bottom = edgeSpacing;
            } else {
                top = 0;
                bottom = lastSpacing;
            }

            left = modolus * (cellWidth - padding - padding) / (float) (spanCount - 1) + padding;
            right = cellWidth - left;

        } else {
            if (position < spanCount && rowCount - 1 == divisor) {
                left = edgeSpacing;
                right = 0;
            } else if (position < spanCount) {
                left = edgeSpacing;
                right = lastSpacing;
            } else if (rowCount - 1 == divisor) {
                left = 0;
                right = edgeSpacing;
            } else {
                left = 0;
                right = lastSpacing;
            }
            // Same column split as the vertical case, applied along the other axis.
            top = modolus * (cellWidth - padding - padding) / (float) (spanCount - 1) + padding;
            bottom = cellWidth - top;
        }
        // Offsets are truncated to whole pixels, so gaps can differ by a pixel.
        outRect.set((int) left, (int) top, (int) right, (int) bottom);
    }

    /**
     * Ceiling division, so 7 items over 3 spans gives 3 rows; returns 0 when there are no spans or
     * no items.
     */
    private int getRowCount(int spanCount, int childCount) {
        if (0 == spanCount || 0 == childCount) {
            return 0;
        }
        int rowCount = childCount / spanCount;

        if (childCount % spanCount != 0) {
            rowCount += 1;
        }

        return rowCount;
    }

}
