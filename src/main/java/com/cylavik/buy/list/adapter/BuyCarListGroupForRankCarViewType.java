/*
 * Binds ranking multi-car cards. It claims items whose horizontal car info has card type 4 and at
 * least one car, and sets that info on the rank list view in the row binding. The stored view is
 * replaced on each bind, so release tracks exposure only for the card bound last.
 */
package com.cylavik.buy.list.adapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListRankCarItemBinding;
import com.cylavik.buy.view.HorizontalRankCarListView;

/**
 * 排行车多车卡片
 */
public class BuyCarListGroupForRankCarViewType implements ItemViewType<CarModel> {

    /**
     * This field is null until convert runs, and afterwards it holds the rank list view from the
     * latest bind.
     */
    private HorizontalRankCarListView horizontalRankCarListView;

    @Override
    public int getLayoutId() {
        return R.layout.list_rank_car_item;
    }

    @Override
    public boolean isForViewType(CarModel carInfoModel, int position) {
        // Only card type 4 matches here. Types 0 to 3 belong to the other two group card types.
        return carInfoModel != null
                && carInfoModel.horizontalCarListInfo != null
                && carInfoModel.horizontalCarListInfo.cardType == 4
                && !EmptyUtil.isEmpty(carInfoModel.horizontalCarListInfo.horizontalCars);
    }

    @Override
    public void convert(ViewHolder viewHolder, CarModel carInfoModel, int position) {
        if (viewHolder == null || carInfoModel == null) {
            return;
        }
        viewHolder.setItem(carInfoModel);
        ListRankCarItemBinding binding = (ListRankCarItemBinding) viewHolder.getBinding();
        ListCarCardModel.HorizontalCarListInfo horizontalCarListInfo = carInfoModel.horizontalCarListInfo;
        horizontalRankCarListView = binding.horizontalCarListView;
        horizontalRankCarListView.setData(horizontalCarListInfo);
        binding.executePendingBindings();
    }

    /**
     * Does nothing if no card has been bound yet.
     */
    public void release() {
        if (horizontalRankCarListView != null) {
            horizontalRankCarListView.trackExposure();
        }
    }

}
