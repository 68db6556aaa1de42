/*
 * Drives a looping banner on a MyViewPager and keeps a row of dot indicators in step with it.
 * setData copies the page views, builds one dot per real page, installs an adapter over the views
 * and listens for page changes, then starts at pager item 1. Pager positions are offset by one
 * from dot indexes, so position p lights dot (p - 1 + pageCount) % pageCount. When scrolling goes
 * idle or a drag starts on position 0 or pageCount + 1, the pager jumps without animation to
 * pageCount or 1. For that to work, the page view list must have items at 0 and pageCount + 1
 * around the real pages.
 */
package com.cylavik.home;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.MyViewPager;
import com.torsavex.cylavik.bls.common.ui.viewpager.ViewPagerAdapter;

import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播+指示器
 */

public class ViewIndictor implements ViewPager.OnPageChangeListener {

    private final List<ImageView> indicatorViews = new ArrayList<>();
    private final List<View> pageViews = new ArrayList<>();
    // 横幅个数
    private int pageCount;
    /**
     * Raw pager position of the last selected page; it starts at 1 because setData opens on pager
     * item 1.
     */
    private int currentPosition = 1;
    /**
     * Pager position whose dot is currently green; 1 matches dot 0, which buildIndicators draws
     * green.
     */
    private int lastPosition = 1;
    private final Context context;
    private final MyViewPager viewPager;
    private final ViewGroup indicatorContainer;

    public ViewIndictor(Context context, MyViewPager viewPager, ViewGroup container) {
        this.context = context;
        this.viewPager = viewPager;
        this.indicatorContainer = container;
    }

    public void setData(int pageCount, List<View> pageViews) {
        this.pageCount = pageCount;
        // When Utils.isEmpty reports the list empty, views from any earlier call stay in place and
        // are handed to the new adapter.
        if (!Utils.isEmpty(pageViews)) {
            this.pageViews.clear();
            this.pageViews.addAll(pageViews);
        }
        buildIndicators();
        ViewPagerAdapter adapter = new ViewPagerAdapter(this.pageViews);
        viewPager.setAdapter(adapter); // 设置适配器
        viewPager.addOnPageChangeListener(this);
        // With a single banner, swiping is turned off, so the loop jumps never happen.
        viewPager.setScrollable(this.pageCount > 1);
        viewPager.setFocusable(true);
        // Pager item 1 maps to dot 0, matching the green dot set in buildIndicators.
        viewPager.setCurrentItem(1); // 初始化显示实际的第一张图片
    }

    /**
     * 构造指示器
     */
    private void buildIndicators() {
        // With one page or none the indicator row is hidden and no indicator views are built, so
        // indicatorViews is emptied.
        boolean indicatorVisiblity = this.pageCount > 1;
        // INVISIBLE rather than GONE, so the row keeps its layout space when hidden.
        indicatorContainer.setVisibility(indicatorVisiblity ? View.VISIBLE : View.INVISIBLE);
        if (!indicatorVisiblity){
            indicatorViews.clear();
            return;
        }
        indicatorViews.clear();
        // Old dots are removed only on this branch; when hidden, the container keeps its old
        // children but is not shown.
        indicatorContainer.removeAllViews();
        for (int i = 0; i < this.pageCount; i++) {
            ImageView indicatorView = new ImageView(context);
            indicatorView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each dot is 5dp square with 3dp on each side, so it takes 11dp of row width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dp2px(5.0F), UiUtils.dp2px(5.0F));
            params.leftMargin = params.rightMargin = UiUtils.dp2px(3.0F);
            //默认选中第一项
            if (i == 0) {
                indicatorView.setImageResource(com.oblalor.android.haoche_c.R.drawable.banner_greenl_point);
            } else {
                indicatorView.setImageResource(com.oblalor.android.haoche_c.R.drawable.banner_gray_point);
            }
            indicatorViews.add(indicatorView);
            // 增加指示器
            indicatorContainer.addView(indicatorView, params);
        }
    }

    /**
     * 选中状态更新
     */
    private void selectIndicator(int position) {
        // Stored before the bounds check, so onPageScrollStateChanged sees the raw position even
        // when no dots exist or the position is rejected.
        this.currentPosition = position;
        // Position pageCount + 1 is larger than the dot count and returns here, so the dots only
        // update after the jump back to item 1 fires onPageSelected again.
        if ( Utils.isEmpty(indicatorViews)|| position < 0 || position > indicatorViews.size()) { //下标越界检查
            return;
        }
        // 上一次的位置：设置为非选中状态
        ImageView lastView = indicatorViews.get((lastPosition -1 + pageCount) % pageCount);
        lastView.setImageResource(com.oblalor.android.haoche_c.R.drawable.banner_gray_point);
        // 当前位置：设置为选中状态
        ImageView currentView = indicatorViews.get((position -1 + pageCount) % pageCount);
        currentView.setImageResource(com.oblalor.android.haoche_c.R.drawable.banner_greenl_point);
        // Remembers the pager position, not the dot index, so the next call can grey out the dot
        // it lit here.
        lastPosition = position;
    }

    @Override
    public void onPageSelected(int position) {
        selectIndicator(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

        if (viewPager == null) {
            return;
        }

        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Example with pageCount 3: resting on 0 jumps to item 3, and resting on 4 jumps
                // to item 1; the jump has no animation, so the swap between matching pages is not
                // seen.
                if (currentPosition == 0) {
                    // 如果显示的是位置0的view，下标切换到count，即实际的最后一项（无动画）
                    viewPager.setCurrentItem(pageCount, false);
                } else if (currentPosition == pageCount + 1) {
                    // 如果当前显示的是最后一项，需要设置当前要显示位置为第二张图片（实际的第一张图片）
                    viewPager.setCurrentItem(1, false);
                }
                break;
            // The same jump is done when a drag begins, so a swipe that starts on an edge copy
            // continues from the real page.
            case ViewPager.SCROLL_STATE_DRAGGING:
                // 图片是无限轮播
                if (currentPosition == pageCount + 1) {
                    // 切换到实际的第一张图片
                    viewPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    // 切换到实际的最后一张图片
                    viewPager.setCurrentItem(pageCount, false);
                }
                break;
            default:
                break;
        }
    }

}
