package com.cylavik.detail.adapter.itemtype;

import android.view.View;

import android.text.TextUtils;

import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutRecommendNoMoreBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

/**
 * Footer row that shows the end-of-list text string.
 */
public class NewRecommendNoMoreViewType implements ItemViewType {
    @Override
    public boolean isForViewType(Object item, int position) {
        // Matches only this exact end-of-list text; any other string goes to a different view
        // type.
        return item instanceof String && !TextUtils.isEmpty(String.valueOf(item)) && "到底了～".equals(String.valueOf(item));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recommend_no_more;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        if (holder != null && item != null && item instanceof String && !TextUtils.isEmpty(String.valueOf(item))) {
            String s = (String) item;
            holder.setTag(s);
            ((LayoutRecommendNoMoreBinding) holder.getBinding()).setText(s);
        }
    }

    /**
     * The row is inflated from getLayoutId, so no ready-made view is given.
     */
    @Override
    public View getItemView() {
        return null;
    }

    /**
     * The adapter adds no row click; any clicks are set up on the row's own views.
     */
    @Override
    public boolean isClickable() {
        return false;
    }
}
