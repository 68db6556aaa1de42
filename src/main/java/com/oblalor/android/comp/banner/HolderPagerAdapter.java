package com.oblalor.android.comp.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Real page adapter of ConvenientBanner: one page per data item, each built and filled by a holder
 * from the HolderCreator.
 */
public class HolderPagerAdapter<T> extends PagerAdapter {

    private final HolderCreator holderCreator;
    private final List<T> dataList;

    public HolderPagerAdapter(HolderCreator holderCreator, List<T> dataList) {
        this.holderCreator = holderCreator;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        Holder<T> holder = holderCreator.createHolder();
        View view = holder.createView(container.getContext());
        holder.UpdateUI(container.getContext(), position, dataList.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Builds the view of one page and fills it with that page's data.
     */
    public interface Holder<T> {
        View createView(Context context);

        void UpdateUI(Context context, int position, T data);
    }
}
