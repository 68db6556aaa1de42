/*
 * RecyclerView whose measured height is capped in pixels, by the maxHeight attribute of the
 * MaxHeightScrollView styleable or by setMaxHeight. onMeasure turns the height spec into AT_MOST
 * the cap before normal measuring, so content shorter than the cap still wraps. The one-argument
 * constructor reads no attributes and leaves the cap at 0, which means no cap.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that is never measured taller than its max height; a max height of 0 or less
 * means no cap.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // A missing attribute gives 0, which means no cap.
        maxHeight = typedArray.getDimensionPixelOffset(R.styleable.MaxHeightScrollView_maxHeight, 0);
        typedArray.recycle();
    }

    /**
     * @param maxHeight cap in pixels; 0 or less removes the cap
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Remeasures so that the new cap applies on the next layout pass.
        requestLayout();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightSpec);
            int mode = MeasureSpec.getMode(heightSpec);
            // Example with a cap of 300: EXACTLY 500 or AT_MOST 500 becomes AT_MOST 300, EXACTLY
            // 200 is kept, and UNSPECIFIED, as inside a scrolling parent, becomes AT_MOST 300.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
