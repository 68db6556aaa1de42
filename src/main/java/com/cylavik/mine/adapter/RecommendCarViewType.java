/*
 * Renders a favorites list entry that carries recommended cars as a card with two slots.
 * isForViewType accepts any bean with a non-empty recommendCarList. bindViewHolder fills the first
 * slot, fills the second when a second car exists, and routes a tap on either slot to the
 * RecommendCarClickListener given at construction.
 */
package com.cylavik.mine.adapter;

import android.view.View;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.network.model.owner.FavoriteRecommendItemModel;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FavoriteRecommendCarLayoutBinding;

import java.util.List;

/**
 * 推荐车源
 */

public class RecommendCarViewType implements ItemViewType<NewFavoritesModel.DataBean> {
    /**
     * May be null, in which case car taps are ignored.
     */
    private RecommendCarClickListener clickListener;

    public RecommendCarViewType(RecommendCarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.favorite_recommend_car_layout;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean bean, int position) {
        return bean != null && !EmptyUtil.isEmpty(bean.recommendCarList);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, NewFavoritesModel.DataBean bean, int position) {
        if (holder == null || bean == null) {
            return;
        }
        holder.setItem(bean);
        FavoriteRecommendCarLayoutBinding binding = (FavoriteRecommendCarLayoutBinding) holder.getBinding();
        List<FavoriteRecommendItemModel> recommendCarList = bean.recommendCarList;
        // Safe because isForViewType accepts only beans with a non-empty list; cars after the
        // second are not shown.
        FavoriteRecommendItemModel firstItem = recommendCarList.get(0);
        binding.firstItem.setModel(firstItem);
        // Each lambda captures its own item, so a tap reports the car bound in this call.
        binding.firstItem.getRoot().setOnClickListener((View v) -> onFirstCarClick(firstItem, v));

        if (recommendCarList.size() > 1) {
            FavoriteRecommendItemModel secItem = recommendCarList.get(1);
            binding.secondItem.setModel(secItem);
            binding.secondItem.getRoot().setOnClickListener((View v) -> onSecondCarClick(secItem, v));
        } else {
            // With one car, the second slot's model is cleared so a recycled card does not keep
            // showing an old car.
            binding.secondItem.setModel(null);
        }
        // Applies the bindings immediately instead of waiting for the next frame, so a recycled
        // row shows its new models before layout.
        binding.executePendingBindings();
    }

    private void onFirstCarClick(FavoriteRecommendItemModel firstItem, View view) {
        if (clickListener != null) {
            clickListener.onCarClick(firstItem);
        }
    }

    private void onSecondCarClick(FavoriteRecommendItemModel secItem, View view) {
        if (clickListener != null) {
            clickListener.onCarClick(secItem);
        }
    }

    public interface RecommendCarClickListener {
        void onCarClick(FavoriteRecommendItemModel item);
    }
}
