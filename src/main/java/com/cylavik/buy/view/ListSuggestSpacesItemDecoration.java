/*
 * Adds horizontal spacing around the items of a list laid out by a horizontal LinearLayoutManager,
 * with wider margins at both ends; vertical lists get no offsets.
 */
package com.cylavik.buy.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.android.ScreenUtil;

public class ListSuggestSpacesItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * Each item gets 10dp on its right and none on its left, except that the first gets 20dp on
     * its left and the last 20dp on its right. Example with three items, as left|right: 20|10,
     * 0|10, 0|20. A single item is both first and last, so it gets 20|20.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = ScreenUtil.dp2px(20);
            } else {
                outRect.right = ScreenUtil.dp2px(10);
            }
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left =  ScreenUtil.dp2px(20);
            } else {
                outRect.left = 0;
            }
        }
    }
}
