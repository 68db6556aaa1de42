/*
 * Serves a fixed list of prebuilt views to a pager. The view at a position is attached when the
 * pager asks for it and detached when the pager drops it. Each view is also the key object the
 * pager tracks.
 */
package com.cylavik.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager适配器
 */

public class ViewPagerAdapter extends PagerAdapter {

    private final List<View> pageViews = new ArrayList<>();

    public ViewPagerAdapter(List<View> pageViews) {
        // A null or empty list leaves the adapter with a count of 0.
        if (!Utils.isEmpty(pageViews)) {
            this.pageViews.clear();
            this.pageViews.addAll(pageViews);
        }
    }

    @Override
    public int getCount() {
        return  pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view itself as its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,Object object) {
        // Only detaches the view; it stays in pageViews and is added again when its position comes
        // back.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same View instance is reused, and Android lets a view have only one parent, so
        // destroyItem must have removed it before it is added again.
        final View view= pageViews.get(position);
        container.addView(view);
        return view;
    }

}
