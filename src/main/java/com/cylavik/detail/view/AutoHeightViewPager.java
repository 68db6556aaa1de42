/*
 * A ViewPager whose height follows the current page. On each measure it asks the adapter for the
 * current page, measures that page's view with no height limit, and sets its own height to that
 * height plus vertical padding. Scrolling re-runs layout, so the height keeps up as the page
 * changes.
 */
package com.cylavik.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int index = getCurrentItem();
        Object fragment = null;
        // instantiateItem is called only for an index the adapter reports as in range.
        if (getAdapter() != null && index < getAdapter().getCount()) {
            fragment = getAdapter().instantiateItem(this, index);
        }

        View child = null;
        if (fragment instanceof Fragment) {
            // A fragment whose view has not been created yet gives null here, which leaves the
            // height at 0.
            child = ((Fragment) fragment).getView();
        } else if (fragment instanceof View) {
            child = (View) fragment;
        }

        // without a current child the pager is measured with a height of 0
        int h = 0;
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A page measuring 300px, with 8px padding at the top and the bottom, gives an exact
            // pager height of 316px.
            h = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        // Each scroll step requests a new layout so that onMeasure picks up the new current page.
        requestLayout();
    }
}
