/*
 * Sets item offsets for a RecyclerView grid of spanCount columns so every column gets the same
 * total horizontal offset. includeEdge adds spacing on the outer edges; without it, only the gaps
 * between items are spaced.
 */
package com.torsavex.cylavik.bls.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example with includeEdge, spanCount 3 and spacing 30: columns 0, 1 and 2 get left/right
        // 30/10, 20/20 and 10/30. Every adjacent gap is then 30, and each column loses 40. The
        // arithmetic uses integer division.
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // With edges, only the first row gets top spacing and every row gets bottom spacing.
            // Without edges, every row except the first gets top spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }

    }
}
