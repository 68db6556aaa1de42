/*
 * Links a MyViewPager to a row of equal-sized dots, where only the image marks the selected page.
 * setPages stores the views and builds the dots. It then installs a ViewPagerAdapter, registers
 * this listener and opens on item 1. onPageSelected records the item and swaps the dot images.
 * onPageScrollStateChanged reads that record and jumps off the edge copies at items 0 and
 * pageCount + 1, so paging wraps around.
 */
package com.torsavex.cylavik.bls.common.ui.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.ui.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {
    private final Context context;
    private final MyViewPager viewPager;
    private final ViewGroup container;

    /**
     * Dot index i stands for pager item i + 1.
     */
    private final List<ImageView> indicatorViews = new ArrayList<>();
    private final List<View> pageViews = new ArrayList<>();

    private int pageCount;
    /**
     * Last item passed to selectIndicator, edge copies included, which onPageScrollStateChanged
     * reads.
     */
    private int currentPage = 1;
    private int lastPage = 1;

    public ViewPagerIndicator(Context context, MyViewPager viewPager, ViewGroup indicatorContainer) {
        this.context = context;
        this.viewPager = viewPager;
        this.container = indicatorContainer;
    }

    private void refreshIndicators() {
        boolean needIndicator = pageCount > 1;
        // INVISIBLE keeps the row's space in the layout when there is one page or none.
        container.setVisibility(needIndicator ? View.VISIBLE : View.INVISIBLE);

        if (!needIndicator) {
            return;
        }

        indicatorViews.clear();
        container.removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Every dot is 5 by 5 with a margin of 3 on each side, so selecting a page never
            // changes the row's width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.a(5.0F), ScreenUtil.a(5.0F));
            lp.leftMargin = ScreenUtil.a(3.0F);
            lp.rightMargin = ScreenUtil.a(3.0F);

            // The first dot starts green, because setPages opens on item 1, which maps to index 0.
            if (i == 0) {
                image.setImageResource(R.drawable.banner_greenl_point);
            } else {
                image.setImageResource(R.drawable.banner_gray_point);
            }

            indicatorViews.add(image);
            container.addView(image, lp);
        }
    }

    private void selectIndicator(int position) {
        // Set before the guard, so an edge copy is still recorded even when no dot changes.
        currentPage = position;
        // With pageCount 3, position 4 returns here, and the following jump to item 1 then
        // highlights dot 0.
        if (EmptyUtil.b(indicatorViews) || position < 0 || position > indicatorViews.size()) {
            return;
        }

        // With pageCount 3, item 0 maps to dot 2, and items 1 to 3 map to dots 0 to 2.
        indicatorViews.get((lastPage-1 + pageCount) % pageCount).setImageResource(R.drawable.banner_gray_point);
        indicatorViews.get((position-1 + pageCount) % pageCount).setImageResource(R.drawable.banner_greenl_point);
        lastPage = position;
    }

    public void setPages(int count, List<View> pages) {
        pageCount = count;

        // If pages fails the check, views from an earlier call are reused.
        if (!EmptyUtil.b(pages)) {
            pageViews.clear();
            pageViews.addAll(pages);
        }

        this.refreshIndicators();

        // The adapter receives every stored view, copies included, and count is not checked
        // against that list.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setScrollable(pageCount > 1);
        viewPager.setFocusable(true);
        // Opens on the first real page rather than the copy at item 0.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectIndicator(position);
    }

    // Pages 0 and pageCount + 1 are edge copies; jump to the real page to loop.
    @Override
    public void onPageScrollStateChanged(int state) {
        if (viewPager == null) return;
        switch (state) {
            // After settling onto a copy, the pager jumps without animation: with pageCount 3,
            // item 0 goes to 3 and item 4 goes to 1.
            case ViewPager.SCROLL_STATE_IDLE:
                if (currentPage == 0) {
                    viewPager.setCurrentItem(pageCount, false);
                } else if (currentPage == pageCount+1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;

            // Handles a drag that begins while the pager still rests on a copy.
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (currentPage == pageCount+1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentPage == 0) {
                    viewPager.setCurrentItem(pageCount, false);
                }
                break;

            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }
}
