/*
 * Matches a CarModel that carries a non-empty list of deal cars and renders it by passing the
 * whole DealCarInfo to the row's dealCarList view. A model whose dealCarInfo is set but holds no
 * deal cars matches neither this type nor BuyCarListItemViewType.
 */
package com.cylavik.buy.list.adapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.ListPageModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListDealCarItemBinding;

/**
 * 成交车列表Item
 */
public class BuyCarListDealCarViewType implements ItemViewType<CarModel> {

    @Override
    public int getLayoutId() {
        return R.layout.list_deal_car_item;
    }

    @Override
    public boolean isForViewType(CarModel t, int position) {
        return t != null && t.dealCarInfo != null && !EmptyUtil.isEmpty(t.dealCarInfo.dealCars);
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
        ListDealCarItemBinding binding = (ListDealCarItemBinding) holder.getBinding();
        ListPageModel.DealCarInfo dealCarInfo = t.dealCarInfo;
        binding.dealCarList.setData(dealCarInfo);
        // Applies the new data at once so a reused row shows this model's deal cars.
        binding.executePendingBindings();
    }
}
