/*
 * Lets a RecyclerView size itself to its whole content. onMeasure fetches every adapter position
 * from the recycler and measures it with unconstrained specs. It adds the sizes along the layout
 * orientation and takes the cross-axis size from position 0. measureFirstChild writes each result,
 * margins included, into the shared two-slot measuredSizes buffer as width then height, and an
 * EXACTLY spec overrides the sum on its axis.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Reused for every item; it keeps the last sizes measured successfully.
     */
    private int[] measuredSizes;

    public FullyLinearLayoutManager(Context context) {
        super(context);
        measuredSizes = new int[2];
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        measuredSizes = new int[2];
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        // Slot 0 holds the width and slot 1 the height being built up.
        int rowsized[] = {0, 0};

        for (int i = 0; i < getItemCount(); i++) {
            // Every pass measures the view for position i, carried as the size of specs whose mode
            // is UNSPECIFIED, so the size has no effect on the measure.
            measureFirstChild(recycler, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredSizes);
            // A horizontal list sums item widths and takes its height from the first item; a
            // vertical list does the reverse.
            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                rowsized[0] += measuredSizes[0];
                if (i == 0) {
                    rowsized[1] = measuredSizes[1];
                }
            } else {
                rowsized[1] += measuredSizes[1];
                if (i == 0) {
                    rowsized[0] = measuredSizes[0];
                }
            }
        }

        // Wrap or unspecified modes get the summed content size, not clamped to the spec size;
        // EXACTLY keeps the given size.
        int width = widthMode != View.MeasureSpec.EXACTLY ? rowsized[0] : widthSize;
        int height = heightMode != View.MeasureSpec.EXACTLY ? rowsized[1] : heightSize;
        setMeasuredDimension(width, height);
    }

    private void measureFirstChild(RecyclerView.Recycler recycler, int widthSpec, int heightSpec, int[] data) {
        try {
            // The view at the position carried in the spec is fetched, measured, and recycled
            // again. Any exception is logged and leaves data unchanged, so the last sizes are reused.
            View itemView = recycler.getViewForPosition(View.MeasureSpec.getSize(widthSpec));
            if (itemView != null) {
                // RecyclerView.LayoutParams carries the margins added to the result below.
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                int hPadding = getPaddingLeft() + getPaddingRight();
                int vPadding = getPaddingTop() + getPaddingBottom();
                // A fixed pixel size in the item's params yields an exact spec; wrap or match
                // sizes stay UNSPECIFIED here.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, hPadding, p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, vPadding, p.height);

                itemView.measure(childWidthSpec, childHeightSpec);
                data[0] = itemView.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                data[1] = itemView.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Returns the view to the recycler so the later layout pass can reuse it.
                recycler.recycleView(itemView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
