/*
 * Adds spacing between items of a two-column grid, with the top gap by row and the side gap by
 * column.
 */
package com.cylavik.startup.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblalor.android.utils.DisplayUtil;

/**
 * 两列网格item的间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        // Positions 0 and 1 form the first row in two columns and get no top gap; later rows get
        // 15dp.
        if (position == 0 || position == 1) {
            outRect.top = DisplayUtil.dip2px(0.0F);
        } else {
            outRect.top = DisplayUtil.dip2px(15.0F);
        }
        outRect.bottom = 0;

        //相差15按单双判断相差
        if (position % 2 == 0) {
            setHorizontalSpacing(outRect, 0, 15);
        } else {
            setHorizontalSpacing(outRect, 0, 0);
        }
    }

    private void setHorizontalSpacing(Rect outRect, int left, int right) {
        if (null == outRect) {
            return;
        }
        outRect.left = DisplayUtil.dip2px(left);
        outRect.right = DisplayUtil.dip2px(right);
    }
}
