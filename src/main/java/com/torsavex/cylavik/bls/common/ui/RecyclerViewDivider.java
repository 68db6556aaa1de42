/*
 * Draws divider lines between RecyclerView items and reserves matching space through item offsets.
 * The lines are either horizontal, under each child, or vertical, to the right of each child. The
 * divider is a Drawable, taken from the theme's listDivider or from a given resource, or a filled
 * rectangle drawn with a Paint of a given colour and size. With the paint constructors, the theme
 * drawable loaded by the two-argument constructor is still drawn and the rectangle is painted over
 * it. Only currently attached children are drawn, placed from their bounds plus margins.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = {android.R.attr.listDivider};

    private int orientation;

    /**
     * Thickness in pixels: 2 unless a constructor sets it; the drawable constructor takes it from
     * the drawable's intrinsic height.
     */
    private int dividerSize = 2;

    private Drawable divider;

    private Paint dividerPaint;

    /**
     * leftOffset and rightOffset inset only horizontal lines from the parent's padded left and
     * right edges.
     */
    private int leftOffset;

    private int rightOffset;

    public RecyclerViewDivider(Context context, int orientation) {
        // With an orientation other than the two LinearLayout constants, the two-argument
        // constructor returns before setting anything. orientation stays 0, which equals
        // LinearLayout.HORIZONTAL, and no theme drawable is loaded.
        if (orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL) return;
        this.orientation = orientation;
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        // Releases the TypedArray once the drawable has been read.
        typedArray.recycle();
    }

    /**
     * 通过ContextCompat.getDrawable为divider设置一个描画
     */
    public RecyclerViewDivider(Context context, int orientation, @DrawableRes int drawable) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, drawable);
        // Used for both line orientations, so a vertical line is as wide as the drawable is tall.
        dividerSize = divider.getIntrinsicHeight();
    }

    /**
     * 通过设定Divider的size和颜色值创建描画divider的Paint对象
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设定Divider的size、color以及两侧偏移
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor,
                               int leftOffset, int rightOffset) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The gap is reserved to the right for vertical lines and below for horizontal lines.
        if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft() + leftOffset;
        int right = parent.getMeasuredWidth() - parent.getPaddingRight() - rightOffset;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // No line is drawn below the last attached child, while drawVertical draws one after
            // every child.
            if (i == childCount - 1) break;
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A line starts just below the child's bottom margin and is dividerSize tall, filling
            // the gap reserved in getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        // Vertical lines span the parent's full padded height rather than each child's height.
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + dividerSize;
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
