/*
 * Wraps any PagerAdapter in a LoopPagerAdapter and converts positions between the caller's real
 * indexes and the adapter's inner ones, so the pager can scroll in a loop. Both constructors
 * attach one internal page-change listener straight to ViewPager. Later calls to
 * setOnPageChangeListener only store the caller's listener in the package-visible userPageListener
 * field, so the internal one is never replaced. Boundary caching is remembered in a field so it
 * also applies to an adapter set later, and setScanScroll(false) makes scrollTo do nothing.
 */
package com.oblalor.android.comp.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 继承ViewPager，实现可以循环滚动
 */
public class CBLoopViewPager extends ViewPager {

    LoopPagerAdapter loopAdapter;

    /**
     * Kept here so a value chosen before setAdapter still reaches the loop adapter that setAdapter
     * creates.
     */
    private boolean boundaryCaching = false;
    private boolean scanScrollEnabled = true;
    ViewPager.OnPageChangeListener userPageListener;
    private ViewPager.OnPageChangeListener internalPageListener = new LoopPageChangeListener(this);

    public CBLoopViewPager(Context context) {
        super(context);
        attachInternalListener();
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachInternalListener();
    }

    public void setBoundaryCaching(boolean value) {
        boundaryCaching = value;
        if (loopAdapter != null) {
            loopAdapter.setBoundaryCaching(value);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Each call builds a new wrapper, and getAdapter hands back the unwrapped adapter rather
        // than this one.
        loopAdapter = new LoopPagerAdapter(adapter);
        loopAdapter.setBoundaryCaching(boundaryCaching);
        super.setAdapter(loopAdapter);
        // Jumps without animation to real page 0, which the override below converts to an inner
        // position.
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return (loopAdapter != null) ? loopAdapter.getRealAdapter() : null;
    }

    @Override
    public int getCurrentItem() {
        // Converts the inner position back to a real index, and gives 0 while no adapter is set.
        return (loopAdapter != null) ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Must run after setAdapter, because loopAdapter is only assigned there.
        super.setCurrentItem(loopAdapter.toInnerPosition(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Both sides are real indexes, so asking for the page already shown does nothing; any
        // other page scrolls smoothly.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    public void setScanScroll(boolean scanScroll) {
        scanScrollEnabled = scanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        // 禁止滑动时忽略所有滚动
        if (scanScrollEnabled)
            super.scrollTo(x, y);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // 只保存外部监听器，ViewPager上始终挂的是内部监听器
        userPageListener = listener;
    }

    private void attachInternalListener() {
        // Calls super directly, because this class's override only stores the listener.
        super.setOnPageChangeListener(internalPageListener);
    }
}
