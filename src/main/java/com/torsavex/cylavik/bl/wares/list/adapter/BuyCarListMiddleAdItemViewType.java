/*
 * Binds entries whose banner style is "app_list_strict_selection_middle" to a middle ad view. On
 * each bind the view receives the current list scope key and the entry's banner.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.view.View;
import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListMiddleAdBinding;
import com.torsavex.cylavik.bls.common.model.CarModel;

public class BuyCarListMiddleAdItemViewType implements ItemViewType<CarModel> {
    /**
     * Null until setListScopeKey is called. It is read at bind time, so a change only reaches
     * items bound afterwards.
     */
    private String listScopeKey;

    @Override
    public boolean isForViewType(CarModel carModel, int position) {
        return carModel != null && "app_list_strict_selection_middle".equals(carModel.mBannerStyleType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_middle_ad;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CarModel carModel, int position) {
        if (holder == null || carModel == null) {
            return;
        }
        holder.setData(carModel);
        ItemBuyCarListMiddleAdBinding mBinding = (ItemBuyCarListMiddleAdBinding) holder.getBinding();
        mBinding.middleAd.setListScopeKey(listScopeKey);
        mBinding.middleAd.setAdInfo(carModel.mAdBanner);
        mBinding.executePendingBindings();
    }

    public void setListScopeKey(String listScopeKey) {
        this.listScopeKey = listScopeKey;
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public View getItemView() {
        return null;
    }
}
