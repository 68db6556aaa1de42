/*
 * Pager adapter over a fixed list of ready-made views. Each page's key object is the view itself:
 * instantiateItem adds it to the container and returns it, and destroyItem removes it again. The
 * list is copied at construction, so later changes to the caller's list do not change the pages.
 */
package com.cylavik.discovery.detail.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CarCardFragmentPageAdapter extends PagerAdapter {

    private final List<View> pageViews = new ArrayList<>();

    public CarCardFragmentPageAdapter(List<View> viewList) {
        // Copies the elements so the page set stays fixed even if the caller changes its list.
        pageViews.addAll(viewList);
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        // The same view object is reused for a position, so it has to be removed in destroyItem
        // before it can be added again; adding a view that still has a parent throws
        // IllegalStateException.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough here because instantiateItem returns the page view itself as
        // its key.
        return view == object;
    }
}
