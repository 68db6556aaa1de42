/*
 * Binds the ordinary subscribe card. It takes items with a subscribe card when the
 * listRecommendWord switch is off, or when it is on and addReason is above 1. The card view gets
 * the card and position, the click listener from construction, and the item's subscribe state.
 */
package com.cylavik.buy.list.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.mp.api.ABService;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ItemBuyCarListSubscribeCardBinding;
import com.cylavik.buy.list.listener.SubscribeCardClickListener;

/**
 * 订阅车卡片
 */
public class SubscribeCardItemViewType implements ItemViewType<CarModel> {

    private SubscribeCardClickListener subscribeClickListener;

    public SubscribeCardItemViewType(SubscribeCardClickListener subscribeClickListener) {
        this.subscribeClickListener = subscribeClickListener;
    }

    @Override
    public boolean isForViewType(CarModel carInfoModel, int position) {
        // For example, with the switch on, addReason 1 gives false and the seen-card type takes
        // it, while addReason 3 gives true. With the switch off, any addReason gives true.
        return carInfoModel != null
                && carInfoModel.subscribeCard != null
                && (!Common.getInstance().getService(ABService.class).isEnabled("listRecommendWord")
                || carInfoModel.subscribeCard.addReason > 1);
    }

    @Override
    public void convert(ViewHolder viewHolder, CarModel carInfoModel, int position) {
        if (viewHolder == null || carInfoModel == null) {
            return;
        }
        viewHolder.setItem(carInfoModel);
        ItemBuyCarListSubscribeCardBinding binding = (ItemBuyCarListSubscribeCardBinding) viewHolder.getBinding();
        binding.cardView.setData(carInfoModel.subscribeCard, position);
        binding.cardView.setSubscribeCardClickListener(subscribeClickListener);
        // The state is read from the list item rather than the card, so a changed state shows on
        // the next bind.
        binding.cardView.setSubscribeState(carInfoModel.subscribeState);
        binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_subscribe_card;
    }

}
