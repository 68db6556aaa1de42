/*
 * Binds price-drop multi-car cards. It accepts items whose horizontal car info has card type 3 and
 * a non-empty car list, and passes that info to the discount list view from the binding. Each bind
 * replaces the stored view, and release later triggers exposure tracking on whichever view was
 * stored last.
 */
package com.cylavik.buy.list.adapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListDiscountCarItemBinding;
import com.cylavik.buy.view.HorizontalDiscountCarListView;

/**
 * 降价车多车卡片
 */
public class BuyCarListGroupForDiscountCarViewType implements ItemViewType<CarModel> {

    /**
     * This field is null until convert runs, and afterwards it holds the view from the latest bind
     * only.
     */
    private HorizontalDiscountCarListView horizontalDiscountCarListView;

    @Override
    public int getLayoutId() {
        return R.layout.list_discount_car_item;
    }

    @Override
    public boolean isForViewType(CarModel carInfoModel, int position) {
        // Only card type 3 matches here. Types 0 to 2 go to the dealer group type and type 4 goes
        // to the rank type.
        return carInfoModel != null
                && carInfoModel.horizontalCarListInfo != null
                && carInfoModel.horizontalCarListInfo.cardType == 3
                && !EmptyUtil.isEmpty(carInfoModel.horizontalCarListInfo.horizontalCars);
    }

    @Override
    public void convert(ViewHolder viewHolder, CarModel carInfoModel, int position) {
        if (viewHolder == null || carInfoModel == null) {
            return;
        }
        viewHolder.setItem(carInfoModel);
        ListDiscountCarItemBinding binding = (ListDiscountCarItemBinding) viewHolder.getBinding();
        ListCarCardModel.HorizontalCarListInfo horizontalCarListInfo = carInfoModel.horizontalCarListInfo;
        horizontalDiscountCarListView = binding.horizontalCarListView;
        horizontalDiscountCarListView.setData(horizontalCarListInfo);
        binding.executePendingBindings();
    }

    /**
     * Safe to call before any bind because of the null check; in that case it does nothing.
     */
    public void release() {
        if (horizontalDiscountCarListView != null) {
            horizontalDiscountCarListView.trackExposure();
        }
    }

}
