/*
 * Renders the pinned top ad row, chosen when the banner style type is
 * app_list_strict_selection_fix_top, by passing the model's ad banner to topAdView.
 */
package com.cylavik.buy.list.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.CarModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ItemBuyCarListTopAdBinding;

/**
 * 二手车列表置顶广告Item
 */
public class BuyCarListTopAdItemViewType implements ItemViewType<CarModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_top_ad;
    }

    @Override
    public boolean isForViewType(CarModel t, int position) {
        return t != null && "app_list_strict_selection_fix_top".equals(t.mBannerStyleType);
    }

    @Override
    public void convert(ViewHolder holder, CarModel t, int position) {
        if (holder == null) {
            return;
        }
        if (t == null) {
            return;
        }
        holder.setItem(t);
        ItemBuyCarListTopAdBinding binding = (ItemBuyCarListTopAdBinding) holder.getBinding();
        // No null check on mAdBanner happens here; executePendingBindings then applies the binding
        // before the row is drawn.
        binding.topAdView.setAdInfo(t.mAdBanner);
        binding.executePendingBindings();
    }
}
