/*
 * Adds horizontal gaps to items of a horizontal LinearLayoutManager list. The first item gets
 * edgeSpacing on its left, and every later item gets spacing on its left. The last item also gets
 * endSpacing on its right. Vertical lists get no offsets.
 */
package com.cylavik.mine.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class HSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int edgeSpacing;
    private int endSpacing;
    private int spacing;

    public HSpacesItemDecoration(int edgeSpacing, int endSpacing, int spacing) {
        this.edgeSpacing = edgeSpacing;
        this.endSpacing = endSpacing;
        this.spacing = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes a LinearLayoutManager; any other manager throws ClassCastException, and a
        // missing one throws NullPointerException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // The first-item check wins, so in a one-item list that item gets only edgeSpacing and
            // no endSpacing. Example with edge 16, end 16 and spacing 8 over three items: left 16,
            // left 8, then left 8 with right 16.
            if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = edgeSpacing;
            } else if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = endSpacing;
                outRect.left = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }
}
