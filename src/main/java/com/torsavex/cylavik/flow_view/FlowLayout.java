package com.torsavex.cylavik.flow_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right, and starts a new row when the next child does not
 * fit. While folded (the folded flag) it shows at most foldLines rows. After each rebuild of its
 * children it tells the listener once whether rows were cut, the index of the last child shown and
 * the width left after it on its row, so a subclass can put an unfold button there.
 */
public class FlowLayout extends ViewGroup {

    protected boolean folded = true;
    protected int foldLines = 2;

    private OnFoldChangedListener onFoldChangedListener;
    private boolean foldReported;
    private int shownCount;
    private boolean canFold;
    private int lastShownIndex = -1;
    private int surplusWidth;

    public interface OnFoldChangedListener {
        void onFoldChange(boolean folded, boolean foldable, int lastLineIndex, int lastLineWidth);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFoldChangedListener(OnFoldChangedListener listener) {
        this.onFoldChangedListener = listener;
    }

    public void setFold(boolean folded) {
        this.folded = folded;
        foldReported = false;
        requestLayout();
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // The children are being rebuilt, so the fold state is reported again for the new ones.
        foldReported = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        int lines = 1;
        canFold = false;
        lastShownIndex = -1;
        surplusWidth = maxWidth;
        shownCount = getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            if (x > 0 && x + childWidth > maxWidth) {
                lines++;
                totalHeight += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            if (folded && lines > foldLines) {
                canFold = true;
                shownCount = i;
                break;
            }
            x += childWidth;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            widest = Math.max(widest, x);
            lastShownIndex = i;
            surplusWidth = maxWidth - x;
        }
        totalHeight += rowHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i >= shownCount) {
                // Rows cut by folding take no room.
                child.layout(0, 0, 0, 0);
                continue;
            }
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        if (onFoldChangedListener != null && !foldReported) {
            foldReported = true;
            final boolean cut = canFold;
            final boolean foldedNow = folded;
            final int index = lastShownIndex;
            final int width = surplusWidth;
            // Posted, because the listener may add views, which must not happen inside a layout
            // pass.
            post(() -> onFoldChangedListener.onFoldChange(foldedNow, cut, index, width));
        }
    }
}
