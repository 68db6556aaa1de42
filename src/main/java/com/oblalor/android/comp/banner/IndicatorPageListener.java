/*
 * Recolours every dot on each page selection by comparing the dot's index with the selected one;
 * the scroll callbacks do nothing.
 */
package com.oblalor.android.comp.banner;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Moves the dot indicator of ConvenientBanner: the selected page's dot gets indicatorResIds[1],
 * every other dot indicatorResIds[0].
 */
public class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    private final ArrayList<ImageView> pointViews;
    /**
     * Must hold at least two resource ids: index 0 for unselected dots, index 1 for the selected
     * one.
     */
    private final int[] indicatorResIds;

    public IndicatorPageListener(ArrayList<ImageView> pointViews, int[] indicatorResIds) {
        this.pointViews = pointViews;
        this.indicatorResIds = indicatorResIds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        for (int i = 0; i < pointViews.size(); i++) {
            // With 3 dots and index 1, dots 0 and 2 get indicatorResIds[0] and dot 1 gets
            // indicatorResIds[1]. An index outside the list marks no dot.
            pointViews.get(i).setImageResource(i == index ? indicatorResIds[1] : indicatorResIds[0]);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
