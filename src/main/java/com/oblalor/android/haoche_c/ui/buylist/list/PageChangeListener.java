/*
 * Drives the dot indicators of a car photo pager and opens the car's details when the user swipes
 * past the end. onPageSelected lights the selected dot and shows rlContinueSlide only on the last
 * page. onPageScrolled records the page index only while a drag is in progress. When scrolling
 * settles with that recorded index on the last page, CarDetailsActivity is started for the car.
 */
package com.oblalor.android.haoche_c.ui.buylist.list;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.oblalor.android.haoche_c.databinding.LayoutBigModeItemBinding;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private Context context;
    private LayoutBigModeItemBinding binding;
    private String carId;
    private int pageCount;
    private List<ImageView> dots;
    private int[] dotResources;
    private int scrollState;
    private int pendingPosition;

    public PageChangeListener(Context context, LayoutBigModeItemBinding binding,
                              String carId, ArrayList<ImageView> dots, int[] dotResources) {

        this.context = context;
        this.binding = binding;
        this.carId = carId;
        this.dots = dots;
        this.dotResources = dotResources;
        // The page count comes from the dots, so the pager needs exactly one dot per page.
        this.pageCount = dots.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Example: with 5 pages, dragging beyond page 4 reports position 4, so going idle
            // opens details. With a single page, the initial 0 already equals the last index.
            if (pendingPosition == pageCount - 1) {
                CarDetailsActivity.start(context, carId);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            pendingPosition = position;
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < pageCount; i++) {
            // dotResources[1] is the selected dot image and dotResources[0] is used for every
            // other dot.
            dots.get(position).setImageResource(dotResources[1]);
            if (position != i) {
                dots.get(i).setImageResource(dotResources[0]);
            }
        }
        if (position == pageCount - 1) {
            binding.rlContinueSlide.setVisibility(View.VISIBLE);
        } else {
            binding.rlContinueSlide.setVisibility(View.GONE);
        }
    }
}
