/*
 * Shows the title row of the recommendation block for list items that report themselves as a
 * recommend title, binding the title text taken from the item.
 */
package com.cylavik.buy.list.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListRecommendTitleLayoutBinding;

/**
 * 推荐模块标题
 */
public class RecommendTitleViewType implements ItemViewType<CarModel> {

    @Override
    public int getLayoutId() {
        return R.layout.list_recommend_title_layout;
    }

    @Override
    public boolean isForViewType(CarModel carInfoModel, int position) {
        // The match depends on the model's isRecommendTitle, not on a card field test like the
        // card view types use.
        return carInfoModel != null && carInfoModel.isRecommendTitle();
    }

    @Override
    public void convert(ViewHolder viewHolder, CarModel carInfoModel, int position) {
        if (viewHolder == null || carInfoModel == null) {
            return;
        }

        viewHolder.setItem(carInfoModel);

        ListRecommendTitleLayoutBinding binding = (ListRecommendTitleLayoutBinding) viewHolder.getBinding();
        // When the binding is null, the item is set but no title is shown.
        if (binding == null) {
            return;
        }
        binding.setTitle(carInfoModel.getRecommendTitle());
        binding.executePendingBindings();
    }

}
