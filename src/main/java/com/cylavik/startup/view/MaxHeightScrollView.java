/*
 * Limits a ScrollView's height to a maximum read from the maxHeight XML attribute or set in code,
 * leaving measurement unchanged when the limit is not positive.
 */
package com.cylavik.startup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.cylavik.startup.R;

/**
 * 可滑动高度限制ScrollView
 */
public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        readAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // When the attribute is absent, the current value is kept, which is 0 on first read and
        // means no limit.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        // A positive limit replaces the parent's height spec with an AT_MOST cap; if the parent
        // allows 800px and maxHeight is 300px, the view measures at most 300px.
        if (maxHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } else {
            height = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, height);
    }

    public void setMaxHeight(final int maxHeight) {
        // Layout must be requested again so onMeasure runs with the new limit.
        this.maxHeight = maxHeight;
        invalidate();
        requestLayout();
    }
}
