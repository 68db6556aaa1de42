/*
 * Pages a ViewPager over a list of ready-made views. Each page's key object is the View itself, so
 * isViewFromObject compares identity, and creating or destroying a page just adds the view to the
 * container or removes it.
 */
package com.cylavik.im.livechat.chatpanel.adapter;

import android.view.View;
import android.view.ViewGroup;

import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PanelPagerAdapter extends PagerAdapter {
    private List<View> pageViews ;
    public PanelPagerAdapter() {
        pageViews = new ArrayList<>();
    }

    /**
     * The given list is used as is; a null list makes getCount throw.
     */
    public PanelPagerAdapter(List<View> pageViews){
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The default answer means existing pages are never rebuilt after notifyDataSetChanged,
        // which is enough because appendView only adds pages at the end.
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void appendView(View view){
        pageViews.add(view);
        notifyDataSetChanged();
    }
}
