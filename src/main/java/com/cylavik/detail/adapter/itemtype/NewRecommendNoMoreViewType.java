package com.cylavik.detail.adapter.itemtype;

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
    public void bindViewHolder(ViewHolder holder, Object item, int position) {
        if (holder != null && item != null && item instanceof String && !TextUtils.isEmpty(String.valueOf(item))) {
            String s = (String) item;
            holder.setTag(s);
            ((LayoutRecommendNoMoreBinding) holder.getBinding()).setText(s);
        }
    }
}
