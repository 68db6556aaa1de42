/*
 * Keeps the dot indicators and the last-page layout of a big-mode car item in step with its
 * ViewPager. It also opens the car detail screen when a drag ends on the last page. onPageScrolled
 * records the position only while dragging, and onPageScrollStateChanged checks that position once
 * scrolling turns idle. Because of this, the two ViewPager callbacks work as a pair.
 * indicatorResIds[0] is the normal icon and indicatorResIds[1] is the selected icon.
 */
package com.cylavik.buy.list;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.oblalor.android.haoche_c.databinding.LayoutBigModeItemBinding;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;

import java.util.ArrayList;
import java.util.List;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    private LayoutBigModeItemBinding binding;
    private List<ImageView> indicators;
    private String pageSource;// 页面来源
    private int[] indicatorResIds; //指示器ids
    private Context context;
    private int scrollState; //页面滑动状态
    private int pageCount;   //页总数
    private int currentPosition; //当前页位置
    private String infoId;

    public PageChangeListener(Context context, LayoutBigModeItemBinding binding, String pageSource, ArrayList<ImageView> indicators, int[] ints, String infoId) {
        this.context = context;
        this.binding = binding;
        this.pageSource = pageSource;
        this.indicators = indicators;
        this.indicatorResIds = ints;
        // The page count comes from the indicator list, so it needs one ImageView per page.
        this.pageCount = indicators.size();
        this.infoId = infoId;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        //滑动至最后一条的处理
        if (state == ViewPager.SCROLL_STATE_IDLE && currentPosition == pageCount - 1) {
            DetailUtil.openCarDetail(context, infoId, pageSource);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //拖动时记录当前页位置
        if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            currentPosition = position;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Each pass sets the selected dot again and resets every other dot, so only the selected
        // page's dot ends up highlighted.
        for (int i = 0; i < pageCount; i++) {
            //选中页的指示器
            indicators.get(position).setImageResource(indicatorResIds[1]);
            //其他指示器
            if (position != i) {
                indicators.get(i).setImageResource(indicatorResIds[0]);
            }
        }
        //最后一页时显示
        if (position == pageCount - 1) {
            binding.lastPageLayout.setVisibility(View.VISIBLE);
        } else {
            binding.lastPageLayout.setVisibility(View.GONE);
        }
    }

}
