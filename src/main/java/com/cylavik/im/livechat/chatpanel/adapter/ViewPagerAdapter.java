/*
 * Pages through a list of prebuilt views. Each view is added to the container when its page is
 * created and removed when it is destroyed. The view itself serves as the page key.
 */
package com.cylavik.im.livechat.chatpanel.adapter;

import android.view.View;
import android.view.ViewGroup;

import android.support.v4.view.PagerAdapter;

import java.util.List;

/**
 * Same as PanelPagerAdapter but without append. A null list makes getCount throw.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> pageViews ;
    public ViewPagerAdapter(List<View> pageViews){
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Defers to PagerAdapter, which reports every page as unchanged, so notifyDataSetChanged
        // does not rebuild the pages that are already shown.
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it attached.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the stored view rather than a new one, so a page must be destroyed before the same
        // view is instantiated again.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
