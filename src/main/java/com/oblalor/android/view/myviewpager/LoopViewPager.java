/*
 * A thin ViewPager subclass whose scrollToItem calls forward to setCurrentItem.
 */
package com.oblalor.android.view.myviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The car photo pager; scrollToItem moves to a page, animated or not.
 */
public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The one-argument form animates the move.
     */
    public void scrollToItem(int position) {
        scrollToItem(position, true);
    }

    public void scrollToItem(int position, boolean smoothScroll) {
        setCurrentItem(position, smoothScroll);
    }
}
