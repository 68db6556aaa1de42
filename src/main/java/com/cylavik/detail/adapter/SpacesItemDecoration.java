/*
 * Adds fixed spacing around each item of a RecyclerView that uses a LinearLayoutManager, choosing
 * the sides by orientation. Each item gets spacing on its leading edge and both cross-axis sides,
 * and only the last item also gets it on its trailing edge, so neighbours are separated by a
 * single gap.
 */
package com.cylavik.detail.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的间距装饰
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing;
    private int verticalSpacing;

    public SpacesItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The parent's layout manager must be a LinearLayoutManager; any other kind fails this
        // cast.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            // Example: vertical list, spacings 10 and 20, three items: items 0 and 1 get top 20
            // and left and right 10, and item 2 also gets bottom 20.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = verticalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
        } else {
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = horizontalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
