/*
 * Serves a fixed list of existing views to a ViewPager. Each page's key object is its own view.
 * instantiateItem adds that view to the container, and destroyItem removes it again.
 */
package com.torsavex.cylavik.bls.common.ui.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private final List<View> views = new ArrayList<>();

    /**
     * Pages are copied into the adapter's own list; an input that fails the check leaves the
     * adapter with no pages.
     */
    public ViewPagerAdapter(List pages){
        if (!EmptyUtil.b(pages)) {
            views.clear();
            views.addAll(pages);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Because each key is the page view itself, comparing identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View child = views.get(position);
        // The same view objects are reused rather than created, so each must be detached from the
        // container before it is shown again.
        container.addView(child);
        return child;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
