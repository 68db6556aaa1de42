/*
 * Renders the list's middle ad row, chosen when the model's banner style type is
 * app_list_strict_selection_middle, by passing the model's ad banner to adView.
 */
package com.cylavik.buy.list.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.CarModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ItemBuyCarListMiddleAdBinding;

/**
 * 二手车列表中部广告Item
 */
public class BuyCarListMiddleAdItemViewType implements ItemViewType<CarModel> {

    public BuyCarListMiddleAdItemViewType() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_middle_ad;
    }

    @Override
    public boolean isForViewType(CarModel t, int position) {
        return t != null && "app_list_strict_selection_middle".equals(t.mBannerStyleType);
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
        ItemBuyCarListMiddleAdBinding binding = (ItemBuyCarListMiddleAdBinding) holder.getBinding();
        // The banner is passed as stored, with no null check here; executePendingBindings right
        // after makes a reused row show the new ad before drawing.
        binding.adView.setAdInfo(t.mAdBanner);
        binding.executePendingBindings();
    }
}
