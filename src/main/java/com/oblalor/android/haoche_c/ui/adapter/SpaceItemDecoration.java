/*
 * Item offsets for a RecyclerView laid out four per row. Every item gets an 8dp top gap and no
 * bottom gap. Columns 0 to 2 get a 6dp right gap, and column 3 gets none.
 */
package com.oblalor.android.haoche_c.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblalor.android.utils.DisplayUtil;

/**
 * 列表条目的间隔，每行4个
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Column comes from the adapter position: position 9 gives 1. NO_POSITION (-1) gives -1
        // and falls to default, where left and right stay as super set them.
        int position = parent.getChildAdapterPosition(view) % 4;
        outRect.top = DisplayUtil.dip2px(8.0F);
        outRect.bottom = 0;
        switch (position) {
            case 0:
                setHorizontalOffsets(outRect, 0, 6);
                break;
            case 1:
                setHorizontalOffsets(outRect, 0, 6);
                break;
            case 2:
                setHorizontalOffsets(outRect, 0, 6);
                break;
            case 3:
                setHorizontalOffsets(outRect, 0, 0);
                break;
            default:
                break;
        }
    }

    private void setHorizontalOffsets(Rect outRect, int offSetLeft, int offSetRight) {
        if (outRect == null) {
            return;
        }
        // Offsets are given in dp and converted to pixels here.
        outRect.left = DisplayUtil.dip2px(offSetLeft);
        outRect.right = DisplayUtil.dip2px(offSetRight);
    }
}
