/*
 * Splits horizontal spacing among grid columns so every column gets the same total width of
 * offsets, with the outer edges padded or flush depending on includeEdge.
 */
package com.cylavik.home.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * item间隔装饰
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final int topSpacing;

    public ItemSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int topSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Each item is assumed to take one span; a spanCount of 0 throws ArithmeticException here.
        int column = position % spanCount; // item column
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: left/right come out 30/10, 20/20 and 10/30,
            // so every gap and both edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = topSpacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // The same numbers without edges give 0/20, 10/10 and 20/0: 30 between columns and
            // none outside.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount; // 计算item right
            if (position >= spanCount) {
                outRect.top = topSpacing; // item top
            }
        }
    }
}
