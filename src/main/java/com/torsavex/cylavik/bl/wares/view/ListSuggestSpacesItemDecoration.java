/*
 * Adds horizontal spacing to items of a horizontal LinearLayoutManager list: 16dp before the first
 * item and after the last item, and 10dp after each other item.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.android.ScreenUtil;

/**
 * @ClassName ListSuggestSpacesItemDecoration
 */
public class ListSuggestSpacesItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //设置四边的偏移量
        LinearLayoutManager ll = (LinearLayoutManager) parent.getLayoutManager();
        // Only horizontal lists get offsets. For three items the offsets are 16/10, 0/10 and 0/16
        // (left/right), and vertical lists get none.
        if (ll.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            if (parent.getChildAdapterPosition(view) == ll.getItemCount() - 1) {
                outRect.right = ScreenUtil.dp2px(16.0f);
            } else {
                outRect.right = ScreenUtil.dp2px(10.f);
            }
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = ScreenUtil.dp2px(16f);
            } else {
                outRect.left = 0;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
