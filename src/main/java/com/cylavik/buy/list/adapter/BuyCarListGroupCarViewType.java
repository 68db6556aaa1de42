/*
 * Binds dealer multi-car cards. It takes list items whose horizontal car info has card type 0, 1
 * or 2 and a non-empty car list, and hands that info to the horizontal car list view in the item's
 * data binding. The view bound most recently is kept in a field, so that release can ask it to
 * track exposure later.
 */
package com.cylavik.buy.list.adapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListDealCarItemBinding;
import com.cylavik.buy.view.HorizontalCarListView;

/**
 * 经销商多车卡片
 */
public class BuyCarListGroupCarViewType implements ItemViewType<CarModel> {

    /**
     * This field is overwritten on every convert, so it refers to the view of the card bound last.
     * It stays null until the first bind.
     */
    private HorizontalCarListView horizontalCarListView;

    @Override
    public int getLayoutId() {
        return R.layout.list_deal_car_item;
    }

    @Override
    public boolean isForViewType(CarModel carInfoModel, int position) {
        // Card types 3 and 4 belong to the discount and rank group types, so the three group types
        // never claim the same item. For example, type 2 with an empty car list matches none of
        // them.
        return carInfoModel != null
                && carInfoModel.horizontalCarListInfo != null
                && (carInfoModel.horizontalCarListInfo.cardType == 2
                || carInfoModel.horizontalCarListInfo.cardType == 0
                || carInfoModel.horizontalCarListInfo.cardType == 1)
                && !EmptyUtil.isEmpty(carInfoModel.horizontalCarListInfo.horizontalCars);
    }

    @Override
    public void convert(ViewHolder viewHolder, CarModel carInfoModel, int position) {
        if (viewHolder == null || carInfoModel == null) {
            return;
        }
        viewHolder.setItem(carInfoModel);
        ListDealCarItemBinding binding = (ListDealCarItemBinding) viewHolder.getBinding();
        ListCarCardModel.HorizontalCarListInfo horizontalCarListInfo = carInfoModel.horizontalCarListInfo;
        horizontalCarListView = binding.horizontalCarListView;
        horizontalCarListView.setData(horizontalCarListInfo);
        // Applies the pending binding changes now, so the row holds its content when it is
        // measured.
        binding.executePendingBindings();
    }

    /**
     * Does nothing before the first convert. After that, only the last bound list view is asked to
     * track exposure.
     */
    public void release() {
        if (horizontalCarListView != null) {
            horizontalCarListView.trackExposure();
        }
    }
}
