/*
 * Gives each RecyclerView item an 8dp top gap, no bottom gap and a right gap of 0 or 6dp chosen
 * from its layout position. setTwoColumn switches between an odd-position rule and an
 * every-fourth-position rule.
 */
package com.cylavik.detail.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblalor.android.utils.DisplayUtil;

public class SpaceItemDecoration extends RecyclerView
        .ItemDecoration {
    private boolean twoColumn;
    /**
     * Converts dp to pixels and sets only left and right; top and bottom are set by
     * getItemOffsets.
     */
    private void setOffsets(Rect rect, int left, int right) {
        if (rect == null) {
            return;
        }
        rect.left = DisplayUtil.dip2px(left);
        rect.right = DisplayUtil.dip2px(right);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = DisplayUtil.dip2px(8.0F);
        outRect.bottom = 0;
        // Two-column mode: odd positions (1, 3, 5…) get a 6dp right gap; position 0 and other even
        // positions get none.
        if (twoColumn) {
            final int position = parent.getChildLayoutPosition(view);
            if (position == 0) {
                setOffsets(outRect, 0, 0);
            } else if (position % 2 == 1) {
                setOffsets(outRect, 0, 6);
            } else {
                setOffsets(outRect, 0, 0);
            }
        } else {
            final int position = parent.getChildLayoutPosition(view);
            // Otherwise every fourth position (3, 7, 11…) gets no right gap and all others get
            // 6dp; for example position 6 gives 6 % 4 = 2, so 6dp.
            if (position % 4 == 3) {
                setOffsets(outRect, 0, 0);
            } else {
                setOffsets(outRect, 0, 6);
            }
        }
    }

    public void setTwoColumn(boolean twoColumn) {
        this.twoColumn = twoColumn;
    }
}
