/*
 * Renders the heading row above the recommended cars. The row is chosen when the item's viewType
 * equals TYPE_RECOMMEND_TITLE, and bind writes the item's recommendTitle into the title view, or a
 * fixed default text when that title is null or empty. The row is not enabled for adapter item
 * clicks.
 */
package com.cylavik.collect.viewtype;

import android.view.View;

import android.text.TextUtils;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.collect.R;
import com.cylavik.collect.databinding.CollectRecommendTitleLayoutBinding;
import com.cylavik.collect.model.CollectCarItemModel;

/**
 * "为您推荐"文字的显示样式
 */
public class RecommendTitleViewType implements ItemViewType<CollectCarItemModel> {


    @Override
    public int getLayoutRes() {
        return R.layout.collect_recommend_title_layout;
    }

    @Override
    public boolean isForItem(CollectCarItemModel item, int position) {
        // The match uses the viewType flag, not the item's content, so an item with an empty title
        // still gets this row.
        return item != null && item.viewType == CollectCarItemModel.TYPE_RECOMMEND_TITLE;
    }

    @Override
    public void bind(ViewHolder holder, CollectCarItemModel rootItem, int position) {
        if (holder == null || rootItem == null) {
            return;
        }
        holder.setItem(rootItem);
        CollectRecommendTitleLayoutBinding binding = (CollectRecommendTitleLayoutBinding) holder.getBinding();
        // TextUtils.isEmpty treats null and "" alike, and both fall back to the default heading.
        binding.titleView.setText(TextUtils.isEmpty(rootItem.recommendTitle) ? "为您推荐" : rootItem.recommendTitle);
        // Applies the text now so the row is complete before it is laid out.
        binding.executePendingBindings();
    }

    /**
     * Rows of this type handle their own clicks, so the adapter attaches no item click listener.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * The row is inflated from getLayoutRes, so no ready-made view is supplied.
     */
    @Override
    public View createView() {
        return null;
    }
}
