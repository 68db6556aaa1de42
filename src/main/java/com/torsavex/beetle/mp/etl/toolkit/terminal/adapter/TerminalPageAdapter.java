/*
 * Supplies the three pages of a ViewPager, one per entry in tabs, built as LogcatInfoView,
 * NetworkInfoView and TrackInfoView. instantiateItem creates a fresh view for the position, adds
 * it to the container and returns that view as the page key. isViewFromObject compares that key by
 * identity, and destroyItem removes it from the container.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torsavex.beetle.mp.etl.toolkit.terminal.view.LogcatInfoView;
import com.torsavex.beetle.mp.etl.toolkit.terminal.view.NetworkInfoView;
import com.torsavex.beetle.mp.etl.toolkit.terminal.view.TrackInfoView;

import kotlin.Pair;

public class TerminalPageAdapter extends PagerAdapter {

    /**
     * The first value in each pair is the id switched on in instantiateItem, the second a text
     * label; page order follows array order, so position 1 gives id 18 and a NetworkInfoView.
     */
    private final Pair<Integer, String>[] tabs = new Pair[]{
            new Pair<>(17, "日志"),
            new Pair<>(18, "网络"),
            new Pair<>(19, "埋点")
    };

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View subView;
        switch (tabs[position].getFirst()) {
            case 17:
                subView = new LogcatInfoView(container.getContext());
                break;
            case 18:
                subView = new NetworkInfoView(container.getContext());
                break;
            case 19:
                subView = new TrackInfoView(container.getContext());
                break;
            default:
                // An id with no case still gets a page, as an empty plain View.
                subView = new View(container.getContext());
         }
        container.addView(subView);
        return subView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
