/*
 * Pages a room view across 1000 positions, starting callers in the middle through getPageOffset so
 * there is room to swipe both ways. Each page view is given its position as its id and tag, which
 * destroyItem uses to find it again, and setPrimaryItem records the page that is currently shown.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torsavex.cylavik.bl.content.rtc.R;

public class RoomPageAdapter extends PagerAdapter {

    private ViewGroup currentView;

    public ViewGroup getCurrentView() {
        return currentView;
    }

    /**
     * 位置偏移
     */
    public int getPageOffset() {
        // Half of the 1000 pages, so position 500 leaves 500 pages before it and 499 after it.
        return 1000 / 2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Finds the page by the id set in instantiateItem. This works because each id equals its
        // page position.
        View view = container.findViewById(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return 1000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.rtc_room_view_item, null);
        view.setId(position);
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The page last made primary is the one getCurrentView returns. It is null until the pager
        // first calls setPrimaryItem.
        currentView = (ViewGroup) object;
    }
}
