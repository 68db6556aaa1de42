/*
 * Layout manager that measures a RecyclerView big enough to hold every item, instead of only the
 * visible ones. onMeasure fetches each position from the recycler, measures it with an unspecified
 * spec, adds up the sizes along the scroll axis, and takes the cross size from the first item
 * only. Example: a vertical list whose items are 40, 50 and 60 tall with their margins, and whose
 * first item is 300 wide, measures 300x150 unless a spec is EXACTLY. Each measured view is given
 * back to the recycler straight away.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Scratch array that measureItem fills with width and height, margins included; it is reused
     * for every item.
     */
    private int[] measuredSize = new int[2];

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {
            // Both specs carry the position i in their size field with mode UNSPECIFIED, so
            // measureItem can recover the position.
            measureItem(recycler, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                width += measuredSize[0];
                // Along the scroll axis, sizes add up; across it, only the first item's size is
                // used.
                if (i == 0) {
                    height = measuredSize[1];
                }
            } else {
                height += measuredSize[1];
                if (i == 0) {
                    width = measuredSize[0];
                }
            }
        }
        int finalWidth, finalHeight;
        // EXACTLY uses the given size. Any other mode takes the summed content size, which is not
        // clamped to the spec size.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            finalWidth = widthSize;
        } else {
            finalWidth = width;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        } else {
            finalHeight = height;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    private void measureItem(RecyclerView.Recycler recycler, int widthSpec, int heightSpec, int[] measuredSize) {
        try {
            // the item position is carried as the size part of the spec
            View view = recycler.getViewForPosition(View.MeasureSpec.getSize(widthSpec));
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                // Margins are added so that the totals include the space between items.
                measuredSize[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // The view goes back to the recycler so that the real layout pass can reuse it.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
