/*
 * Draws dividers between RecyclerView children. getItemOffsets reserves dividerSize pixels beside
 * each item, and onDraw paints into that space before the children are drawn. The theme's
 * listDivider drawable, and the solid colour paint set by the four-argument constructor, are each
 * drawn when present, with the paint on top. With VERTICAL the lines are vertical and sit right of
 * each child; otherwise they are horizontal and sit below every child except the last one on
 * screen.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read on each construction to get the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private int orientation;
    /**
     * Thickness in pixels, used for both the reserved space and the drawn line; it is 2 unless the
     * four-argument constructor sets it.
     */
    private int dividerSize = 2;
    private Paint dividerPaint;

    /**
     * Left and right insets for horizontal lines; with both at 0 the lines span the parent's width
     * inside its padding.
     */
    private int diff1 = 0;
    private int diff2 = 0;

    public RecyclerViewDivider(Context context, int orientation) {
        // Any other orientation returns early, leaving orientation at 0 and divider null.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            return;
        }
        this.orientation = orientation;
        // The TypedArray is recycled as soon as the drawable has been read.
        TypedArray ta = context.obtainStyledAttributes(ATTRS);
        this.divider = ta.getDrawable(0);
        ta.recycle();
    }

    public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves space to the right for vertical lines and below for horizontal lines.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    //垂直分割线（画竖线）
    private void drawVertical(Canvas c, RecyclerView parent) {
        // Lines span the parent's height inside its padding and start at each child's right margin
        // edge.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    //水平分割线（画横线）
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + diff1;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - diff2;

        // getChildCount counts only attached children, so the child skipped below is the last one
        // on screen, not necessarily the adapter's last item.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {

            // 最后一个子View下方不画分割线
            if (i == count - 1) {
                break;
            }

            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }

        }

    }

}
