/*
 * Links a MyViewPager to a row of indicator images, where the selected page shows as a wide green
 * bar and the others as small grey dots. setPages stores the views and builds the indicators. It
 * then installs a ViewPagerAdapter, registers this listener and opens on item 1. onPageSelected
 * records the item and moves the highlight. onPageScrollStateChanged reads that record and jumps
 * off the edge copies at items 0 and pageCount + 1, so paging wraps around.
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

public class NewViewPagerIndicator implements ViewPager.OnPageChangeListener{
    private final Context context;
    private final MyViewPager viewPager;
    private final ViewGroup container;

    /**
     * One image per real page; index i stands for pager item i + 1.
     */
    private final List<ImageView> indicatorViews = new ArrayList<>();
    private final List<View> pageViews = new ArrayList<>();

    private int pageCount;
    /**
     * Last item passed to selectIndicator, including the edge copies, which
     * onPageScrollStateChanged reads.
     */
    private int currentPage = 1;
    /**
     * Item whose bar is currently highlighted; starts at 1 to match setCurrentItem(1).
     */
    private int lastPage = 1;

    public NewViewPagerIndicator(Context context, MyViewPager viewPager, ViewGroup indicatorContainer) {
        this.context = context;
        this.viewPager = viewPager;
        this.container = indicatorContainer;
    }

    private void refreshIndicators() {
        boolean needIndicator = pageCount > 1;
        // INVISIBLE rather than GONE keeps the row's space in the layout when there is one page or
        // none.
        container.setVisibility(needIndicator ? View.VISIBLE : View.INVISIBLE);

        if (!needIndicator) {
            return;
        }

        indicatorViews.clear();
        // Clearing both the list and the container first keeps a repeated setPages from stacking
        // old images.
        container.removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams lp;

            // The first bar starts highlighted at 9 by 3, because setPages opens on item 1, which
            // maps to index 0; the rest are 3 by 3.
            if (i == 0) {
                lp = new LinearLayout.LayoutParams(ScreenUtil.a(9.0F),
                        ScreenUtil.a(3.0F));
                image.setImageResource(R.drawable.new_banner_greenl_point);
            } else {
                lp = new LinearLayout.LayoutParams(ScreenUtil.a(3.0F),
                        ScreenUtil.a(3.0F));
                image.setImageResource(R.drawable.new_banner_gray_point);
            }

            lp.leftMargin = ScreenUtil.a(4.0F);
            lp.rightMargin = ScreenUtil.a(4.0F);
            indicatorViews.add(image);
            container.addView(image, lp);
        }
    }

    private void selectIndicator(int position) {
        // Set before the guard, so an edge copy is still recorded even when no image changes.
        currentPage = position;
        // With pageCount 3 there are three images, so position 4 returns here. The following jump
        // to item 1 then highlights index 0.
        if (EmptyUtil.b(indicatorViews) || position < 0 || position > indicatorViews.size()) {
            return;
        }

        // (position - 1 + pageCount) % pageCount maps items to images: with pageCount 3, item 0
        // gives index 2, and items 1 to 3 give indexes 0 to 2.
        ImageView imgLast = indicatorViews.get((lastPage-1 + pageCount) % pageCount);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgLast.getLayoutParams();
        lp.width = ScreenUtil.a(3.0F);
        lp.height = ScreenUtil.a(3.0F);
        imgLast.setLayoutParams(lp);
        imgLast.setImageResource(R.drawable.new_banner_gray_point);
        // The params object is changed in place and set again so that the new size takes effect.
        lp = (LinearLayout.LayoutParams) indicatorViews.get((position-1 + pageCount) % pageCount).getLayoutParams();
        ImageView image = indicatorViews.get((position-1 + pageCount) % pageCount);
        lp.width = ScreenUtil.a(9.0F);
        lp.height = ScreenUtil.a(3.0F);
        image.setLayoutParams(lp);
        image.setImageResource(R.drawable.new_banner_greenl_point);
        lastPage = position;
    }

    public void setPages(int count, List<View> pages) {
        // count is used as given and is not checked against pages.size(). The adapter receives
        // every stored view, while items 0 and count + 1 are treated as copies.
        pageCount = count;

        // If pages fails the check, the views stored by an earlier call are kept and reused.
        if (!EmptyUtil.b(pages)) {
            pageViews.clear();
            pageViews.addAll(pages);
        }

        this.refreshIndicators();

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // With a single page, swiping is turned off on the pager.
        viewPager.setScrollable(pageCount > 1);
        viewPager.setFocusable(true);
        // Opens on item 1, the first real page, not the copy at item 0.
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

            // Covers a drag that begins while the pager still rests on a copy, so the drag
            // continues from the matching real page.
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
