/*
 * Before the normal ViewPager measure, it measures the attached pages when the height is not
 * fixed. The tallest page's height then becomes an exact height spec.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, given a wrap_content height, takes the height of its tallest page.
 */
public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is used unchanged; only AT_MOST or UNSPECIFIED heights
        // are computed.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An UNSPECIFIED height lets each page report its natural height; only pages
                // currently attached as children count.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no children, or only zero-height ones, the original spec is passed on
            // unchanged.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        // Pages of 120 px and 300 px, for example, result in an exact 300 px spec here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
