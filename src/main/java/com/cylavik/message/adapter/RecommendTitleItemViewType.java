/*
 * Renders a recommendation-list heading for RecommendTitle items and passes the item's top margin
 * to the row's binding.
 */
package com.cylavik.message.adapter;

import androidx.annotation.NonNull;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.message.R;
import com.cylavik.message.databinding.ItemRecommendTitleBinding;
import com.cylavik.message.model.RecommendTitle;

public class RecommendTitleItemViewType implements com.torsavex.galaxy.common.adapter.ItemViewType {

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_title;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item != null && item instanceof RecommendTitle;
    }

    @Override
    public void convert(@NonNull ViewHolder holder, @NonNull Object item, int position) {
        ItemRecommendTitleBinding recommendTitleBinding = (ItemRecommendTitleBinding) holder.getBinding();
        // A row without a binding is left unchanged. The cast to RecommendTitle depends on
        // isForViewType having matched this item.
        if (recommendTitleBinding != null) {
            recommendTitleBinding.setMargin(((RecommendTitle)item).marginTop);
        }
    }
}
